/*
 * Downloads a teams page with Jsoup on a background thread, parses one group of teams from it and
 * caches that group in DataSingleton with the fetch time. When nothing was downloaded, or the
 * group parsed empty, the cached list is loaded instead. onPostExecute then reads teamListOlder on
 * the UI thread and shows either the pager or the no-data view.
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
import es.lantabex.f12014.adapter.OtherTeamsPageAdapter;
import es.lantabex.f12014.model.Team;
import es.lantabex.f12014.utils.DataSingleton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 *         Descarga la lista de equipos.
 */
public class OtherTeamsTask extends AsyncTask<Void, Void, Void> {

    private List<Team> teamListOlder = null;
    private LinearLayout teamsPager = null;
    private FragmentManager fragmentManager = null;
    private Context context = null;

    public OtherTeamsTask(LinearLayout teamsPager, FragmentManager fragmentManager, Context context) {
        super();
        this.teamsPager = teamsPager;
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // The page is fetched only when the cached list is empty or outdated. Otherwise
            // teamListOlder stays null and is filled from the cache below.
            if (DataSingleton.isEmptyTeamsOlder() || DataSingleton.isOutdateTeamsOlder()) {

                // The download blocks the worker thread. A connection or HTTP error is swallowed
                // by the empty catch, leaving teamListOlder null.
                Document document = Jsoup.connect("http://www.f1aldia.com/escuderias/").get();

                if (document != null) {
                    Elements list = document.getElementsByAttributeValue("class", "escuderiasind");
                    Log.v("F1", "F1 - GRUPOS ESCUDERIAS - HAY " + list.size());
                    // Only group 1 is read, so the page needs at least two "escuderiasind" groups.
                    // If it has fewer, get() throws and the cached list is loaded below.
                    teamListOlder = getTeams(list.get(1));
                }
            }
        } catch (Exception e) {
        }
        try {
            // A non-empty fresh list replaces the cache and stamps the current time in
            // milliseconds. A null or empty one is swapped for whatever the cache holds, which may
            // itself be null or empty.
            if (teamListOlder != null && !teamListOlder.isEmpty()) {
                DataSingleton.setDateTeamsOlder(new Date().getTime());
                DataSingleton.setTeamsOlder(teamListOlder);
            }
            else {
                teamListOlder = DataSingleton.getTeamsOlder();
            }

        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (teamListOlder != null && !teamListOlder.isEmpty()) {
            ((LinearLayout) teamsPager.findViewById(R.id.loading)).setVisibility(View.GONE);
            ((ViewPager) teamsPager.findViewById(R.id.pager)).setVisibility(View.VISIBLE);
            ((ViewPager) teamsPager.findViewById(R.id.pager)).setAdapter(new OtherTeamsPageAdapter(fragmentManager, context));
        }
        else {
            ((LinearLayout) teamsPager.findViewById(R.id.loading)).setVisibility(View.GONE);
            ((LinearLayout) teamsPager.findViewById(R.id.no_data)).setVisibility(View.VISIBLE);
        }
        super.onPostExecute(result);
    }

    /**
     * Builds one entry per "item" element, in document order. Items that fail to parse are kept as
     * null entries, so a list made only of failed items is still non-empty and gets cached.
     */
    private List<Team> getTeams(Element element) {
        Team team = null;
        List<Team> teamList = new ArrayList<Team>();

        Elements list = element.getElementsByAttributeValue("class", "item");

        for (int i = 0; i < list.size(); i++) {
            team = getTeam(list.get(i));
            teamList.add(team);
        }
        return teamList;
    }

    /**
     * Returns null unless the element has a "fot" child holding a link and an image and a "tit"
     * child holding a link.
     */
    private Team getTeam(Element element) {
        Team team = null;
        try {
            team = new Team();
            Element aux = element.getElementsByAttributeValue("class", "fot").get(0);
            team.setUrl(aux.select("a").get(0).attr("href"));
            team.setImage(aux.select("img").get(0).attr("src"));
            aux = element.getElementsByAttributeValue("class", "tit").get(0);
            team.setName(aux.select("a").get(0).text());
        } catch (Exception e) {
            team = null;
        }
        return team;
    }
}
