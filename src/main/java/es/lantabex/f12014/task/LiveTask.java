/*
 * Background task for the live view. doInBackground fetches the timing table, the commentary and
 * the session data in turn; each helper catches its own failures, and only results that came back
 * with data are cached in DataSingleton. Commentary comes from a Spanish page when the default
 * locale language is 'es', and from an English page otherwise. onPostExecute shows the no-data
 * view or sets up the pager, restoring the page index kept in DataSingleton and saving it on every
 * page change so the next run reopens the same page.
 */
package es.lantabex.f12014.task;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import es.lantabex.f12014.R;
import es.lantabex.f12014.adapter.LivePageAdapter;
import es.lantabex.f12014.model.LiveComment;
import es.lantabex.f12014.model.LiveData;
import es.lantabex.f12014.model.LiveRanking;
import es.lantabex.f12014.utils.DataSingleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

public class LiveTask extends AsyncTask<Void, Void, Void> {

	private List<LiveRanking> liveRanking = null;
	private List<LiveComment> liveComments = null;
	private LiveData liveData = null;
	private LinearLayout detail = null;
	private Context context = null;
	private FragmentManager fragmentManager = null;
	
	/**
	 * Fixed at construction, so a locale change after the task is created has no effect on it.
	 */
	private boolean isSpanish = false;
	
	public LiveTask(LinearLayout detail, FragmentManager fragmentManager, Context context) {
		this.detail = detail;
		this.fragmentManager = fragmentManager;
		this.context = context;
		if ("es".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
			isSpanish = true;
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected Void doInBackground(final Void... arg0) {
		try {
			liveRanking = getLiveRanking();
			if (isSpanish) {
				liveComments = getLiveComments();
			} else {
				liveComments = getEnglishLiveComments();
			}
			liveData = getLiveData();
			// Empty lists are not cached, so an empty or failed fetch leaves the earlier cached
			// ranking and comments in place. liveData is null only when getLiveData failed while a
			// cached value exists.
			if (liveRanking!=null && !liveRanking.isEmpty()) {
				DataSingleton.setLiveRanking(liveRanking);
			}
			if (liveComments!=null && !liveComments.isEmpty()) {
				DataSingleton.setLiveComments(liveComments);
			}
			if (liveData!=null) {
				DataSingleton.setLiveData(liveData);
			}
		} catch (Exception e) {}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// The test uses the lists this run fetched, not the cached ones, and liveData plays no
		// part in it.
		if ((liveComments==null || liveComments.isEmpty()) && (liveRanking==null || liveRanking.isEmpty())) {
			// No hay nada que mostrar ni antiguo
			((LinearLayout)detail.findViewById(R.id.loading)).setVisibility(View.GONE);
			((LinearLayout)detail.findViewById(R.id.no_data)).setVisibility(View.VISIBLE);
		} else {
			((LinearLayout)detail.findViewById(R.id.loading)).setVisibility(View.GONE);
			// The page index is read before the adapter is set; setCurrentItem runs after
			// setAdapter so that the saved page exists.
			int position = DataSingleton.getLivePosition();
			ViewPager detailScroll = ((ViewPager)detail.findViewById(R.id.pager));
			detailScroll.setVisibility(View.VISIBLE);
			detailScroll.setAdapter(new LivePageAdapter(fragmentManager, context));
			detailScroll.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrollStateChanged(int arg0) {
					
				}
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
					
				}
				@Override
				public void onPageSelected(int arg0) {
					DataSingleton.setLivePosition(arg0);
				}				
			});
			detailScroll.setCurrentItem(position);		
		}
		super.onPostExecute(result);
	}
	
	private List<LiveRanking> getLiveRanking() {
		List<LiveRanking> results = new ArrayList<LiveRanking>();
		Document doc = null;
		try {
			doc = Jsoup.connect("http://directo.f1aldia.com/web/directo/static_live_timing.php").get();
			if (doc != null) {
				Elements all = doc.getElementsByAttributeValue("class", "cabeceralt");
				// Each 'cabeceralt' element is one row whose divs are read by position, 1 to 4 and
				// then 6 to 10. A row with too few divs throws and ends parsing, and earlier rows
				// are kept.
				for (int i=0; i<all.size(); i++) {
					Elements fields = all.get(i).select("div");
					LiveRanking result = new LiveRanking();
					result.setPosition(fields.get(1).text());
					result.setNumber(fields.get(2).text());
					result.setDriver(fields.get(3).text());
					result.setTeam(fields.get(4).text());
					result.setDifference(fields.get(6).text());
					result.setTime(fields.get(7).text());
					result.setSec1(fields.get(8).text());
					result.setSec2(fields.get(9).text());
					result.setSec3(fields.get(10).text());
					results.add(result);
				}
			}
		} catch (Exception e) {}
		return results;
	}
	
	private List<LiveComment> getLiveComments() {
		List<LiveComment> results = new ArrayList<LiveComment>();
		Document doc = null;
		try {
			doc = Jsoup.connect("http://directo.f1aldia.com/web/directo/static_live_timing_cmt.php").get();
			if (doc != null) {
				Elements all = doc.getElementsByAttributeValue("class", "mensajedir");
				for (int i=0; i<all.size(); i++) {
					Element element = all.get(i);
					LiveComment result = new LiveComment();
					try {
						result.setHour(element.select("span").text());
					} catch (Exception e) {}
					String text = element.text();
					// Takes the text after the first '-' and the character that follows it, e.g.
					// '12:01 - Safety car' gives 'Safety car'. With no '-', indexOf returns -1 and
					// only the first character is dropped.
					result.setComment(text.substring(text.indexOf("-")+2));
					try {
						result.setImage(element.select("img").get(0).attr("src"));
					} catch (Exception e) {}
					try {
						// get(0) throws on an empty selection, so bold is true only when the
						// message holds at least one b element.
						element.select("b").get(0);
						result.setBold(true);
					} catch (Exception e) {
						result.setBold(false);
					}
					results.add(result);
				}
			}
		} catch (Exception e) {}
		return results;
	}
	
	private List<LiveComment> getEnglishLiveComments() {
		List<LiveComment> results = new ArrayList<LiveComment>();
		Document doc = null;
		try {
			doc = Jsoup.connect("http://www.planetsport.com/live/f1/livecommsajaxf1").get();
			if (doc != null) {
				Elements all = doc.getElementsByAttributeValue("class", "contentholder2");
				boolean found = false;
				// found ends the outer loop after the first block with more than one paragraph.
				for (int j=0; j<all.size() && !found; j++) {
					Elements elements = all.get(j).select("p");
					if (elements!=null && elements.size()>1) {
						for (int i=0; i<elements.size(); i++) {
							Element element = elements.get(i);
							LiveComment result = new LiveComment();
							try {
								result.setHour(element.select("b").text());
							} catch (Exception e) {}
							String text = element.text();
							// Strips the hour and one separator character, e.g. hour '14:05' in
							// '14:05 Lights out' gives 'Lights out'. Text shorter than that makes
							// substring throw, which ends parsing with earlier comments kept.
							result.setComment(text.substring(result.getHour().length()+1));
							result.setBold(false);
							results.add(result);
						}
						found = true;
					}
				}
			}
		} catch (Exception e) {}
		return results;
	}
	
	private LiveData getLiveData() {
		LiveData result = new LiveData();
		Document doc = null;
		try {
			doc = Jsoup.connect("http://directo.f1aldia.com/web/directo/static_live_timing_data.php").get();
			if (doc != null) {
				try {
					// The fast-lap values sit in their own try, so a missing block still lets the
					// flag and circuit be read.
					List<TextNode> nodes = doc.getElementsByAttributeValue("class", "cltdts6d").get(0).textNodes();
					result.setFastLapDriver(nodes.get(0).text());
					result.setFastLapTime(nodes.get(1).text());
					result.setFastLapNumber(nodes.get(2).text());	
				} catch (Exception e) {}			
				String flag = doc.getElementsByAttributeValue("class", "cltdts1d").get(0).attr("style");
				// Takes from three characters past the first colon up to the first semicolon, e.g.
				// 'k: #abc;' gives 'abc'.
				flag = flag.substring(flag.indexOf(":")+3, flag.indexOf(";"));
				result.setFlagColor(flag);	
				String circuit = doc.getElementsByAttributeValue("class", "cltds").get(0).select("div").get(1).attr("style");
				// Drops one character just inside each parenthesis, e.g. "url('m.png')" gives
				// 'm.png'.
				circuit = circuit.substring(circuit.indexOf("(")+2, circuit.indexOf(")")-1);
				result.setCircuit(circuit);	
			}
		} catch (Exception e) {
			// A failed fetch or parse keeps the cached data. An empty one is returned only when
			// none is cached, so the data page still has something to show.
			if (DataSingleton.getLiveData()!=null) {
				result = null;
			}
		}
		return result;
	}
}
