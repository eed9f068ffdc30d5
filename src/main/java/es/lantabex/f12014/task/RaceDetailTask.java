/*
 * Loads and shows the detail screen for one race, chosen by a position in a list and a season
 * code. onPreExecute picks the Race from the DataSingleton list that matches type, and
 * doInBackground scrapes the race page and four sub-pages with Jsoup only when the race has no
 * detail yet or Utils.isOutdate flags its stamp. The scraped RaceDetail is stamped and the race is
 * put back at the same index of the same list. onPostExecute, on the UI thread, either fills the
 * header image and the ViewPager or shows the no_data view. The page adapter receives only index
 * and type, not the parsed detail.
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
import android.widget.RelativeLayout;

import es.lantabex.f12014.R;
import es.lantabex.f12014.adapter.RaceDetailPageAdapter;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import es.lantabex.f12014.model.Par;
import es.lantabex.f12014.model.Photo;
import es.lantabex.f12014.model.Race;
import es.lantabex.f12014.model.RaceClassification;
import es.lantabex.f12014.model.RaceDetail;
import es.lantabex.f12014.model.RaceRanking;
import es.lantabex.f12014.model.RaceTraining;
import es.lantabex.f12014.utils.DataSingleton;
import es.lantabex.f12014.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

public class RaceDetailTask extends AsyncTask<Void, Void, Void>  {

	/**
	 * Stays null when the lookup in onPreExecute fails, for example on an out-of-range index;
	 * doInBackground then throws on its first dereference into its empty catch, and onPostExecute
	 * shows no_data.
	 */
	private Race race = null;
	private RelativeLayout detail = null;
	private Context context = null;
	private FragmentManager fragmentManager = null;
	private int index = -1;
	/**
	 * Season code: 1 to 6 select the dedicated lists in DataSingleton, and any other value, -1
	 * included, selects the default list; only -1 also gets the video field.
	 */
	private int type = -1;

	public RaceDetailTask(int index, int type, RelativeLayout detail, FragmentManager fragmentManager, Context context) {
		this.index = index;
		this.type = type;
		this.detail = detail;
		this.context = context;
		this.fragmentManager = fragmentManager;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		try {
        	// Example: type 3 with index 5 reads getRaces2012().get(5); the same mapping is
        	// repeated when the race is written back.
        	if (this.type == 1) {
        		this.race = DataSingleton.getRaces2014().get(this.index);
        	} else if (this.type == 2) {
        		this.race = DataSingleton.getRaces2013().get(this.index);
        	} else if (this.type == 3) {
        		this.race = DataSingleton.getRaces2012().get(this.index);
        	} else if (this.type == 4) {
        		this.race = DataSingleton.getRaces2011().get(this.index);
        	} else if (this.type == 5) {
        		this.race = DataSingleton.getRaces2010().get(this.index);
        	} else if (this.type == 6) {
        		this.race = DataSingleton.getRaces2009().get(this.index);
        	} else {
        		this.race = DataSingleton.getRaces().get(this.index);
			}
        } catch(Exception e) {
        }
	}
	
	@Override
	protected Void doInBackground(Void... params) {
        try {
        	// With a current detail nothing is fetched and onPostExecute shows the stored one.
        	if (this.race.getDetail() == null || Utils.isOutdate(this.race.getDetail().getDate())) {
        		Document document = Jsoup.connect(this.race.getUrl()).get();
	        	if (document != null) {

	        		RaceDetail raceDetail = new RaceDetail();
	        		
	        		// Any missing element or index in this main page throws, and the catch drops
	        		// the whole detail, so a partial main page never reaches the race.
	        		String image = document.getElementsByAttributeValue("class", "ficha").get(0).attr("style");
	        		// Takes the text between the first "(" and the first ")" of the style, e.g.
	        		// "background:url(a.jpg) no-repeat" gives "a.jpg"; with no ")" the substring
	        		// throws.
	        		image = image.substring(image.indexOf("(") + 1, image.indexOf(")"));
	        		raceDetail.setImage(image);
	        		
	        		// All divs under the first ficharesto block in document order, nested ones
	        		// included; the positions 1, 2, 4, 22, 23 and 25 read below are fixed offsets
	        		// into this flat list.
	        		Elements ficha = document.getElementsByAttributeValue("class", "ficharesto").get(0).select("div");
	        		raceDetail.setName(ficha.get(1).text());
	        		raceDetail.setDates(getText(ficha.get(2).text()));
	        		raceDetail.setTimetableDelay(getText(ficha.get(4).text()));
	        		
	        		//TIMETABLE
		        	List<Par> timetable = new ArrayList<Par>();
		        	// Two lhora columns paired by position: titles come from column 0 and hours
		        	// from column 1, so a shorter hours column makes get throw.
		        	Elements divColumn = document.getElementsByAttributeValue("class", "ficharesto").get(0).getElementsByAttributeValue("class", "lhora");
		        	Elements divTitles = divColumn.get(0).getElementsByAttributeValue("class", "lhorai");
		        	Elements divHours = divColumn.get(1).getElementsByAttributeValue("class", "lhorai");
		        	for (int i = 0; i < divTitles.size(); i++) {
		        		timetable.add(new Par(divTitles.get(i).text(), divHours.get(i).text()));
					}
	        		raceDetail.setTimetable(timetable);
	        		
	        		//CIRCUIT
	        		raceDetail.setCircuit(ficha.get(22).text());
	        		raceDetail.setCircuitImage(ficha.get(23).select("img").get(0).attr("src"));
		        	// getAllElements puts the element itself at 0, so 1 is its first descendant;
		        	// its direct text nodes hold city then country, and descendant 4 holds laps,
		        	// length and distance in that order.
		        	List<TextNode> aux = ficha.get(25).getAllElements().get(1).textNodes();
		        	raceDetail.setCity(getText(aux.get(0).text()));
		        	raceDetail.setCountry(getText(aux.get(1).text()));
		        	aux = ficha.get(25).getAllElements().get(4).textNodes();
		        	raceDetail.setLaps(getText(aux.get(0).text()));
		        	raceDetail.setLength(getText(aux.get(1).text()));
		        	raceDetail.setDistance(getText(aux.get(2).text()));
		        	
		        	//Sub-pages: training, qualifying, race and photos
		        	raceDetail.setTraining(this.getTraining());
		        	raceDetail.setClassification(this.getClassification());
		        	raceDetail.setRanking(this.getRanking());
		        	raceDetail.setPhotos(this.getPhotos());
		        	// Only the default list (type -1) gets the video; other seasons store null for
		        	// all three extras.
		        	if (this.type == -1) {
		        		raceDetail.setDetailedCircuitImage(this.getDetailedCircuitImage());
			        	raceDetail.setLegend(this.getLegendCircuitImage());
			        	raceDetail.setVideo(this.getVideo());
		        	} else {
		        		raceDetail.setDetailedCircuitImage(null);
			        	raceDetail.setLegend(null);
			        	raceDetail.setVideo(null);
		        	}
		        	
		        	// Milliseconds since the epoch; Utils.isOutdate reads this on the next run to
		        	// decide whether to scrape again.
		        	raceDetail.setDate(new Date().getTime());
		        	// Setting the detail before the list write means the stored race already
		        	// carries it when it is put back at its index.
		        	this.race.setDetail(raceDetail);
		        	if (this.type == 1) {
	        			DataSingleton.getRaces2014().set(this.index, this.race);
	            	} else if (this.type == 2) {
	            		DataSingleton.getRaces2013().set(this.index, this.race);
	            	} else if (this.type == 3) {
	            		DataSingleton.getRaces2012().set(this.index, this.race);
	            	} else if (this.type == 4) {
	            		DataSingleton.getRaces2011().set(this.index, this.race);
	            	} else if (this.type == 5) {
	            		DataSingleton.getRaces2010().set(this.index, this.race);
	            	} else if (this.type == 6) {
	            		DataSingleton.getRaces2009().set(this.index, this.race);
	            	} else {
	            		DataSingleton.getRaces().set(this.index, this.race);
	    			}
	        	}
        	}
        } catch(Exception e) {
        }
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		// Reached both after a fresh scrape and when the stored detail was current.
		if (this.race != null && this.race.getDetail() != null) {
        	((LinearLayout)this.detail.findViewById(R.id.loading)).setVisibility(View.GONE);

        	ImageView image = (ImageView)this.detail.findViewById(R.id.image);
        	if (!TextUtils.isEmpty(this.race.getDetail().getImage())) {
            	// The default header drawable shows while the image downloads.
            	UrlImageViewHelper.setUrlDrawable(image, this.race.getDetail().getImage(), R.drawable.default_race_detail_header);
            	image.setVisibility(View.VISIBLE);
        	} else {
            	image.setVisibility(View.GONE);
        	}
        	
        	//Pager
            ViewPager detailScroll = (ViewPager)this.detail.findViewById(R.id.pager);
        	detailScroll.setVisibility(View.VISIBLE);
        	// A new adapter on every run replaces any previous pages.
        	detailScroll.setAdapter(new RaceDetailPageAdapter(this.index, this.type, this.fragmentManager, this.context));
        } else {
        	((LinearLayout)this.detail.findViewById(R.id.loading)).setVisibility(View.GONE);
        	((LinearLayout)this.detail.findViewById(R.id.no_data)).setVisibility(View.VISIBLE);
        }
		super.onPostExecute(result);
	}
	
	/**
	 * Drops the label up to the colon and the one character after it, e.g. "Vueltas: 58" has the
	 * colon at 7 and substring(9) gives "58". Text without a colon comes back unchanged; a colon
	 * as the last character makes substring throw, which aborts the caller.
	 */
	private String getText(String text) {
		int index = text.indexOf(":");
		if (index > -1) {
			return text.substring(index + 2).trim();
		} else {
			return text;
		}
	}
	
	/**
	 * Returns one inner list per session block bl1 to bl3, in that order; row 0 of each block is
	 * skipped and cells are read from div positions 1 to 6. Any failure returns null, discarding
	 * sessions already parsed.
	 */
	private List<List<RaceTraining>> getTraining() {
		List<List<RaceTraining>> results = new ArrayList<List<RaceTraining>>();
		try {
			// Adds a slash only when the race URL lacks one, so ".../x" and ".../x/" both become
			// ".../x/entrenamientos/".
			Document document = Jsoup.connect(this.race.getUrl() + (this.race.getUrl().endsWith("/") ? "" : "/") + "entrenamientos/").get();
			if (document != null) {
				for (int j = 1; j <= 3; j++) {
					Element el = document.getElementById("bl" + j);
					Elements ltiempo = el.getElementsByAttributeValue("class", "ltiempo");
		            List<RaceTraining> parcial = new ArrayList<RaceTraining>();
		            for (int i = 1; i < ltiempo.size(); i++) {
		            	Elements differentsDiv = ltiempo.get(i).select("div");
		            	RaceTraining result = new RaceTraining();
		            	result.setPosition(differentsDiv.get(1).text());
		            	result.setDriver(differentsDiv.get(2).text());
		            	result.setTeam(differentsDiv.get(3).text());
		            	result.setTime(differentsDiv.get(4).text());
		            	result.setDifference(differentsDiv.get(5).text());
		            	result.setLaps(differentsDiv.get(6).text());
		            	parcial.add(result);
					}
		            results.add(parcial);
				}
	        }
		} catch (Exception e) {
			results = null;
		}
        return results;
	}
	
	/**
	 * Same row layout as training with one list only: positions 4 to 6 are Q1 to Q3 and 7 is laps;
	 * row 0 is skipped and any failure returns null.
	 */
	private List<RaceClassification> getClassification() {
		List<RaceClassification> results = new ArrayList<RaceClassification>();
		try {
			Document document = Jsoup.connect(this.race.getUrl() + (this.race.getUrl().endsWith("/") ? "" : "/") + "clasificacion/").get();
			if (document != null) {
	            Elements ficharesto = document.getElementsByAttributeValue("class", "ficharesto").get(0).getElementsByAttributeValue("class", "ltiempo");
	            for (int i = 1; i < ficharesto.size(); i++) {
	            	Elements differentsDiv = ficharesto.get(i).select("div");
	            	RaceClassification result = new RaceClassification();
	            	result.setPosition(differentsDiv.get(1).text());
	            	result.setDriver(differentsDiv.get(2).text());
	            	result.setTeam(differentsDiv.get(3).text());
	            	result.setQ1(differentsDiv.get(4).text());
	            	result.setQ2(differentsDiv.get(5).text());
	            	result.setQ3(differentsDiv.get(6).text());
	            	result.setLaps(differentsDiv.get(7).text());
	            	results.add(result);
				}
	        }
		} catch (Exception e) {
			results = null;
		}
        return results;
	}
	
	/**
	 * Rows of the race result: position 4 is time, 5 score and 6 laps; row 0 is skipped and any
	 * failure returns null.
	 */
	private List<RaceRanking> getRanking() {
		List<RaceRanking> results = new ArrayList<RaceRanking>();
		try {
			Document document = Jsoup.connect(this.race.getUrl() + (this.race.getUrl().endsWith("/") ? "" : "/") + "carrera/").get();
			if (document != null) {
	            Elements ficharesto = document.getElementsByAttributeValue("class", "ficharesto").get(0).getElementsByAttributeValue("class", "ltiempo");
	            for (int i = 1; i < ficharesto.size(); i++) {
	            	Elements differentsDiv = ficharesto.get(i).select("div");
	            	RaceRanking result = new RaceRanking();
	            	result.setPosition(differentsDiv.get(1).text());
	            	result.setDriver(differentsDiv.get(2).text());
	            	result.setTeam(differentsDiv.get(3).text());
	            	result.setTime(differentsDiv.get(4).text());
	            	result.setScore(differentsDiv.get(5).text());
	            	result.setLaps(differentsDiv.get(6).text());
	            	results.add(result);
				}
	        }
		} catch (Exception e) {
			results = null;
		}
        return results;
	}
	
	/**
	 * Unlike the other helpers, a failure keeps the photos parsed so far and returns null only
	 * when none were parsed; item 0 is skipped.
	 */
	private List<Photo> getPhotos() {
		ArrayList<Photo> photos = new ArrayList<Photo>();
		try {
			Document document = Jsoup.connect(this.race.getUrl() + (this.race.getUrl().endsWith("/") ? "" : "/") + "fotos/").get();
			if (document != null) {
				Elements ficharesto = document.getElementsByAttributeValue("class", "ficharesto").get(0).getElementsByAttributeValue("class", "itemf1");
	            for (int i = 1; i < ficharesto.size(); i++) {
	            	Photo photo = new Photo(ficharesto.get(i).select("img").get(0).attr("src"), ficharesto.get(i).select("h5").get(0).text());
	            	photos.add(photo);
				}
	        }
		} catch (Exception e) {
			if (photos.isEmpty()) {
				photos = null;
			}
		}
        return photos;
	}
	
	/**
	 * Maps the race URL to a fixed video id by substring: checks run in order and the first match
	 * wins, while unmatched URLs and the two explicit cases return null.
	 */
	private String getVideo() {
		String video = null;
		try {
			String url = this.race.getUrl();
			if (url.endsWith("/")) {
				url = url.substring(0, url.length() - 1);
			}
			if (url.contains("australia")) {
				video = "riQ8mvtGuqI";
			} else if (url.contains("malasia")) {
				video = "c8Rg8CgtYio";
			} else if (url.contains("barein")) {
				video = "T0Bpj8N6bNQ";
			} else if (url.contains("china")) {
				video = "C8g1jZzBOmo";
			} else if (url.contains("espana")) {
				video = "9rNgQY7gl38";
			} else if (url.contains("monaco")) {
				video = "mQ9sdwJrOcI";
			} else if (url.contains("canada")) {
				video = "fBzLuAVl31I";
			} else if (url.contains("austria")) {
				// no video available
				video = null;
			} else if (url.contains("gran-bretana")) {
				video = "ImtxGEaeilA";
			} else if (url.contains("alemania")) {
				video = "6xF7fisFK_s";
			} else if (url.contains("hungria")) {
				video = "riQ8mvtGuqI";
			} else if (url.contains("belgica")) {
				video = "fT9P9EvlT1Q";
			} else if (url.contains("italia")) {
				video = "Kwudl7qzMYQ";
			} else if (url.contains("singapur")) {
				video = "Sna-VQCm5qY";
			} else if (url.contains("japon")) {
				video = "ttXFErn9ego";
			} else if (url.contains("rusia")) {
				// no video available
				video = null;
			} else if (url.contains("estados-unidos")) {
				video = "y5X7JjenlvE";
			} else if (url.contains("brasil")) {
				video = "qQ2g-GV7ZuI";
			} else if (url.contains("abu-dabi")) {
				video = "VRrhNed9Emw";
			}
		} catch (Exception e) {
		}
        return video;
	}
	
	private String getDetailedCircuitImage() {
		return null;
	}
	
	private String getLegendCircuitImage() {
		return null;
	}
}
