/*
 * Loads the season's race list for the races screen. doInBackground scrapes the calendar page only
 * when DataSingleton's list is empty or outdated, turning each "premio" element into a Race whose
 * URL points to a detail page on another site. A non-empty scrape replaces the cache and stamps
 * its date; otherwise the cached list is shown. onPostExecute binds the list to a RaceAdapter or
 * shows no_data.
 */
package es.lantabex.f12014.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import es.lantabex.f12014.R;
import es.lantabex.f12014.adapter.RaceAdapter;
import es.lantabex.f12014.model.Race;
import es.lantabex.f12014.utils.DataSingleton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RacesTask extends AsyncTask<Void, Void, Void>  {

	private List<Race> raceList = null;
	private LinearLayout listRaces = null;
	private LayoutInflater inflater = null;
	private Context context = null;
	
	public RacesTask(LinearLayout listRaces, LayoutInflater inflater, Context context) {
		this.listRaces = listRaces;
		this.inflater = inflater;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// A fresh, non-null list on each run, so doInBackground can add to it directly and an
		// unscraped run stays empty.
		this.raceList = new ArrayList<Race>();
	}
	
	@Override
	protected Void doInBackground(Void... params) {
        try {
        	if (DataSingleton.isEmptyRaces() || DataSingleton.isOutdateRaces()) {
	        	Document document = Jsoup.connect("http://www.antena3.com/formula-1/mundial-2015/").get();
	        	if (document != null) {
	        		Elements elements = document.getElementsByAttributeValue("class", "premio");
	        		Log.v("F1", "F1 - PREMIOS - HAY " + elements.size());
		        	for (int i = 0; i < elements.size(); i++) {
		        		Element element = elements.get(i);
		        		// getRace returns null for an element it cannot parse, and that null is
		        		// still added, so the list can count as non-empty while holding null
		        		// entries.
		        		this.raceList.add(this.getRace(element));
					}
	        	}
        	}
        } catch(Exception e) {
        }
        try {
        	// An empty or failed scrape falls back to the cached races. Only a non-empty scrape
        	// replaces the cache and stamps its date.
        	if (this.raceList == null || this.raceList.isEmpty()) {
        		this.raceList = DataSingleton.getRaces();
        	} else {
        		DataSingleton.setDateRaces(new Date().getTime());
            	DataSingleton.setRaces(this.raceList);
        	}
        } catch(Exception e) {
        }
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		// Reached with an empty list only when both the scrape and the cache gave nothing.
		if (this.raceList != null && !this.raceList.isEmpty()) {
        	((LinearLayout)this.listRaces.findViewById(R.id.loading)).setVisibility(View.GONE);
        	((ListView)this.listRaces.findViewById(R.id.races)).setVisibility(View.VISIBLE);
        	((ListView)this.listRaces.findViewById(R.id.races)).setAdapter(new RaceAdapter(this.context, this.inflater, R.layout.race, R.id.name, this.raceList));
        } else {
        	((LinearLayout)this.listRaces.findViewById(R.id.loading)).setVisibility(View.GONE);
        	((LinearLayout)this.listRaces.findViewById(R.id.no_data)).setVisibility(View.VISIBLE);
        }
		super.onPostExecute(result);
	}
	
	/**
	 * Reads link, first img, h3, span and h2 of one calendar element; any missing part throws and
	 * the whole race becomes null.
	 */
	private Race getRace(Element element) {
		Race race = null;
		try {
			race = new Race();
			
			race.setUrl(this.getUrl(element.attr("href")));

			Elements elements = element.select("img");
			race.setImage(elements.get(0).attr("src"));
			
			elements = element.select("h3");
			race.setName(elements.get(0).text());
			
			elements = element.select("span");
			race.setPlace(elements.get(0).text());
			
			elements = element.select("h2");
			race.setDates(elements.get(0).text());
			
			race.setYear("2015");
		} catch (Exception e) {
			race = null;
		}
		return race;
	}
	
	/**
	 * Keeps the last path segment of the link, e.g. "/x/gp-japon/" loses its trailing slash so
	 * lastIndexOf finds "gp-japon". Any link containing "eeuu" maps to "estados-unidos" instead,
	 * and the segment is appended to a fixed season path on the detail site.
	 */
	private String getUrl(String url) {
		if (url.endsWith("/")) {
			url = url.substring(0, url.length() - 1);
		}
		int index = url.lastIndexOf("/");
		String name = url.substring(index + 1);
		if (url.contains("eeuu")) {
			name = "estados-unidos";
		}
		return "http://www.f1aldia.com/mundial/2015/" + name;
	}
}
