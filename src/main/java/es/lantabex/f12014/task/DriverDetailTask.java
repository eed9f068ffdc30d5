/*
 * Background task that loads and shows one driver's detail. onPreExecute picks the driver from one
 * of four DataSingleton lists by type and index. doInBackground runs only when that driver has no
 * detail or Utils.isOutdate reports its date as stale: it scrapes the profile, career and photo
 * pages into a DriverDetail, stamps it with the current time and stores the driver back in the
 * same list slot. onPostExecute shows the no-data view or the header image and a pager, whose
 * adapter gets the same index and type instead of the driver object.
 */
package es.lantabex.f12014.task;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import es.lantabex.f12014.R;
import es.lantabex.f12014.adapter.DriverDetailPageAdapter;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import es.lantabex.f12014.model.Driver;
import es.lantabex.f12014.model.DriverDetail;
import es.lantabex.f12014.model.DriverSeasonResult;
import es.lantabex.f12014.model.Photo;
import es.lantabex.f12014.utils.DataSingleton;
import es.lantabex.f12014.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class DriverDetailTask extends AsyncTask<Void, Void, Void> {

	private Driver driver = null;
	private LinearLayout detail = null;
	private Context context = null;
	private FragmentManager fragmentManager = null;
	
	private int index = -1;
	/**
	 * Type 1, 2 and 3 select the tester, hall of fame and inactive lists; any other value,
	 * including the default -1, selects the main drivers list.
	 */
	private int type = -1;
	
	public DriverDetailTask(int index, int type, LinearLayout detail, FragmentManager fragmentManager, Context context) {
		this.index = index;
		this.type = type;
		this.detail = detail;
		this.context = context;
		this.fragmentManager = fragmentManager;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// An index out of range leaves driver null. doInBackground then throws on it, the catch
		// swallows that, and onPostExecute shows the no-data view.
		try {
			if (type==1) {
				driver = DataSingleton.getDriversTester().get(index);	
			} else if (type==2) {
				driver = DataSingleton.getDriversHallFame().get(index);
			} else if (type==3) {
				driver = DataSingleton.getDriversInactive().get(index);
			} else {
				driver = DataSingleton.getDrivers().get(index);
			}
		} catch (Exception e) {}
	}
	
	@Override
	protected Void doInBackground(final Void... arg0) {
		Document doc = null;
		try {
			if (driver.getDetail()==null || Utils.isOutdate(driver.getDetail().getDate())) {
				doc = Jsoup.connect(driver.getUrl()).get();				
				if (doc != null) {
					DriverDetail detail = new DriverDetail();
					String image = doc.getElementsByAttributeValue("class", "ficha").get(0).attr("style");
					// Keeps what lies between the first '(' and the first ')', e.g.
					// 'url(a/12.jpg)' gives 'a/12.jpg'. A style without parentheses makes
					// substring throw, which aborts the whole fetch.
					image = image.substring(image.indexOf("(")+1, image.indexOf(")"));
					detail.setImage(image);
					// Descartamos las imagenes por defecto (95, 96 y 97)
					if (image.endsWith("/95.jpg") || image.endsWith("/96.jpg") || image.endsWith("/97.jpg")) {
						detail.setImage(null);
					}
					// The first four paragraphs are required and are read in a fixed order. The
					// fifth (city) and sixth (web link) are optional: city falls back to an empty
					// string and web stays unset.
					Elements fields = doc.getElementsByAttributeValue("class", "ficlat").get(0).select("p");
					detail.setName(getText(fields.get(0).text()));
					detail.setSurname(getText(fields.get(1).text()));
					detail.setBirthdate(getText(fields.get(2).text()));
					detail.setCountry(getText(fields.get(3).text()));
					try {
						detail.setCity(getText(fields.get(4).text()));
					} catch (Exception e) {
						detail.setCity("");
					}
					try {
						detail.setWeb(fields.get(5).select("a").get(0).attr("href"));
					} catch (Exception e) {}
					// Each helper makes its own request and returns the rows it parsed before any
					// failure, possibly none, so neither one can abort the detail.
					detail.setPrevious(getPrevious());
					detail.setPhotos(getPhotos());
					detail.setDate(new Date().getTime());
					driver.setDetail(detail);
					// driver is the object taken from this slot in onPreExecute, so this branch
					// mirrors that lookup and stores the same instance again.
					if (type==1) {
						DataSingleton.getDriversTester().set(index, driver);	
					} else if (type==2) {
						DataSingleton.getDriversHallFame().set(index, driver);
					} else if (type==3) {
						DataSingleton.getDriversInactive().set(index, driver);
					} else {
						DataSingleton.getDrivers().set(index, driver);
					}
				}
			}
		} catch (Exception e) {}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (driver==null || driver.getDetail()==null) {
			// No hay nada que mostrar ni antiguo
			((LinearLayout)detail.findViewById(R.id.loading)).setVisibility(View.GONE);
			((LinearLayout)detail.findViewById(R.id.no_data)).setVisibility(View.VISIBLE);
		} else {
			((LinearLayout)detail.findViewById(R.id.loading)).setVisibility(View.GONE);
			ImageView image = ((ImageView)detail.findViewById(R.id.image));
			// Only type -1 with a non-empty image URL shows the header, so the placeholder picked
			// in that case is header1; every other case hides the image view.
			if (type==-1 && !TextUtils.isEmpty(driver.getDetail().getImage())) {
				UrlImageViewHelper.setUrlDrawable(image, driver.getDetail().getImage(), type==-1 ? R.drawable.default_driver_detail_header1 : R.drawable.default_driver_detail_header);
				image.setVisibility(View.VISIBLE);
			} else {
				image.setVisibility(View.GONE);
			}
			ViewPager detailScroll = ((ViewPager)detail.findViewById(R.id.pager));
			detailScroll.setVisibility(View.VISIBLE);
			detailScroll.setAdapter(new DriverDetailPageAdapter(index, type, fragmentManager, context));			
		}
		super.onPostExecute(result);
	}
	
	/**
	 * Returns the trimmed text after the first colon, skipping the colon and the one character
	 * after it, e.g. 'Label: value' gives 'value'. Text without a colon comes back unchanged, and
	 * a colon as the very last character makes substring throw, which ends the whole fetch.
	 */
	private String getText(String text) {
		int index = text.indexOf(":");
		if (index>-1) {
			text = text.substring(index+2).trim();
		}
		return text;
	}
	
	private List<DriverSeasonResult> getPrevious() {
		List<DriverSeasonResult> results = new ArrayList<DriverSeasonResult>();
		Document doc = null;
		try {
			doc = Jsoup.connect(driver.getUrl()+"trayectoria/").get();
			if (doc != null) {
				Elements races = doc.getElementsByAttributeValue("class", "ficharesto").get(0).getElementsByAttributeValue("class", "tracnt");
				// Starts at 1, so the first matching row is skipped. Divs 1 to 9 are read by
				// position: div 2 may lack an image, but any other missing cell throws and ends
				// the loop, and rows already added are kept.
				for (int i=1; i<races.size(); i++) {
					Elements fields = races.get(i).select("div");
					DriverSeasonResult result = new DriverSeasonResult();
					result.setYear(fields.get(1).text());
					try {
						result.setImage(fields.get(2).select("img").get(0).attr("src"));
					} catch (Exception e) {}
					result.setTeam(fields.get(3).text());
					result.setJob(fields.get(4).text());
					result.setRank(fields.get(5).text());
					result.setGps(fields.get(6).text());
					result.setScore(fields.get(7).text());
					result.setWins(fields.get(8).text());
					result.setPoles(fields.get(9).text());
					results.add(result);
				}
			}
		} catch (Exception e) {}
		return results;
	}
	
	private List<Photo> getPhotos() {
		List<Photo> results = new ArrayList<Photo>();
		Document doc = null;
		try {
			doc = Jsoup.connect(driver.getUrl()+"fotos/").get();
			if (doc != null) {
				Elements photos = doc.getElementsByAttributeValue("class", "ficharesto").get(0).getElementsByAttributeValue("class", "itemf1");
				// The first match is skipped here too. Each photo needs an img and an h5,
				// otherwise the loop stops there and earlier photos are kept.
				for (int i=1; i<photos.size(); i++) {
					results.add(new Photo(photos.get(i).select("img").get(0).attr("src"), photos.get(i).select("h5").get(0).text()));
				}
			}
		} catch (Exception e) {}
		return results;
	}
}
