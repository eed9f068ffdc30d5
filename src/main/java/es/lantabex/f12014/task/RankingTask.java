/*
 * Loads the drivers' and teams' standings for the ranking pager. doInBackground scrapes one front
 * page when either cached ranking is empty or outdated and parses block portada7a as drivers and
 * portada7b as teams with getGeneralRanking; it then stamps and stores both in DataSingleton.
 * Otherwise, or when the scrape throws, the cached pair is used. onPostExecute hands the pager a
 * RankingPageAdapter, which receives no ranking data itself, or shows no_data.
 */
package es.lantabex.f12014.task;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import es.lantabex.f12014.R;
import es.lantabex.f12014.adapter.RankingPageAdapter;
import es.lantabex.f12014.model.GeneralRanking;
import es.lantabex.f12014.model.Ranking;
import es.lantabex.f12014.utils.DataSingleton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RankingTask extends AsyncTask<Void, Void, Void>  {

	/**
	 * These fields only decide what onPostExecute shows; both must be non-null for the pager to
	 * appear.
	 */
	private GeneralRanking driversRanking = null;
	private GeneralRanking teamsRanking = null;
	private LinearLayout rankingPager = null;
	private Context context = null;
	private FragmentManager fragmentManager = null;
	
	public RankingTask(LinearLayout rankingPager, FragmentManager fragmentManager, Context context) {
		this.rankingPager = rankingPager;
		this.context = context;
		this.fragmentManager = fragmentManager;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected Void doInBackground(Void... params) {
        try {
        	// Any one of the four conditions refreshes both rankings, since both come from the
        	// same page.
        	if (DataSingleton.isEmptyDriversRanking() || DataSingleton.isOutdateDriversRanking() || DataSingleton.isEmptyTeamsRanking() || DataSingleton.isOutdateTeamsRanking()) {
        		Document document = Jsoup.connect("http://www.f1aldia.com/").get();
	        	if (document != null) {
	        		Element el = document.getElementsByAttributeValue("class", "portada7a").get(0);
	        		this.driversRanking = this.getGeneralRanking(el);
	        		el = document.getElementsByAttributeValue("class", "portada7b").get(0);
	        		this.teamsRanking = this.getGeneralRanking(el);
	        		Log.v("F1", "F1 - RANKING");
	        		// The cache is written only after both rankings parse. A failure before this
	        		// leaves the old cache, which the catch shows. onPostExecute shows no_data
	        		// unless both fields are set.
	        		DataSingleton.setDateDriversRanking(new Date().getTime());
	        		DataSingleton.setDriversRanking(this.driversRanking);
	        		DataSingleton.setDateTeamsRanking(new Date().getTime());
	        		DataSingleton.setTeamsRanking(this.teamsRanking);
	        	}
        	} else {
        		// Both cached rankings are current, so no network call is made.
        		this.driversRanking = DataSingleton.getDriversRanking();
        		this.teamsRanking = DataSingleton.getTeamsRanking();
        	}
        } catch(Exception e) {
        	// A failed refresh shows the cached rankings.
        	this.driversRanking = DataSingleton.getDriversRanking();
        	this.teamsRanking = DataSingleton.getTeamsRanking();
        }
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		if (this.driversRanking != null && this.teamsRanking != null) {
        	((LinearLayout)this.rankingPager.findViewById(R.id.loading)).setVisibility(View.GONE);
        	((ViewPager)this.rankingPager.findViewById(R.id.pager)).setVisibility(View.VISIBLE);
            ((ViewPager)this.rankingPager.findViewById(R.id.pager)).setAdapter(new RankingPageAdapter(this.fragmentManager, this.context));
        } else {
        	((LinearLayout)this.rankingPager.findViewById(R.id.loading)).setVisibility(View.GONE);
        	((LinearLayout)this.rankingPager.findViewById(R.id.no_data)).setVisibility(View.VISIBLE);
        }
		super.onPostExecute(result);
	}
	
	/**
	 * Turns each tblclas row of one block into a Ranking: position and name from the first
	 * tblclasi cell, optional flag from its img, total from the first tblclasd cell. A block with
	 * no rows gives an empty list; any other missing part throws to the caller.
	 */
	private GeneralRanking getGeneralRanking(Element general) {
		GeneralRanking generalRanking = new GeneralRanking();
		Elements list = general.getElementsByAttributeValue("class", "tblclas");
		List<Ranking> rankings = new ArrayList<Ranking>();
		for (int i = 0; i < list.size(); i++) {
			Element aux = list.get(i);
			Ranking ranking = new Ranking();
			ranking.setPosition(aux.getElementsByAttributeValue("class", "tblclasi").get(0).text());
			// Position text is cut at the first ".", e.g. "3. Name" gives index 1 and "3"; text
			// without a "." makes substring(0, -1) throw, failing the whole refresh.
			int index = ranking.getPosition().indexOf(".");
			ranking.setPosition(ranking.getPosition().substring(0, index));
			ranking.setName(aux.getElementsByAttributeValue("class", "tblclasi").get(0).select("a").get(0).text());
			// A row without a flag image leaves the flag unset instead of failing the row.
			try {
				ranking.setFlag(aux.getElementsByAttributeValue("class", "tblclasi").get(0).select("img").get(0).attr("src"));
			} catch(Exception e) {
			}
			ranking.setTotal(aux.getElementsByAttributeValue("class", "tblclasd").get(0).text());
			rankings.add(ranking);
		}
		generalRanking.setRanking(rankings);
		return generalRanking;
	}
}
