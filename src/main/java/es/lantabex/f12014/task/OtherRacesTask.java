/*
 * Downloads a championship page with Jsoup on a background thread and sorts its race entries into
 * six per-year lists, using the text at the end of each race's dates field. Each year with at
 * least one parsed race replaces its cached list in DataSingleton; every other year is loaded from
 * DataSingleton, so the fields end up holding fresh or cached data. No fetch time is recorded
 * here, and a re-download happens only when some year's cache is empty. onPostExecute then reads
 * the same fields on the UI thread to show either the pager or the no-data view.
 */
package es.lantabex.f12014.task;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import es.lantabex.f12014.R;
import es.lantabex.f12014.adapter.OtherRacesPageAdapter;
import es.lantabex.f12014.model.Race;
import es.lantabex.f12014.utils.DataSingleton;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 *         Descarga la lista de circuitos/carreras.
 */
public class OtherRacesTask extends AsyncTask<Void, Void, Void> {

    private List<Race> raceList2014 = null;
    private List<Race> raceList2013 = null;
    private List<Race> raceList2012 = null;
    private List<Race> raceList2011 = null;
    private List<Race> raceList2010 = null;
    private List<Race> raceList2009 = null;
    private LinearLayout racesPager = null;
    private FragmentManager fragmentManager = null;
    private Context context = null;

    public OtherRacesTask(LinearLayout racesPager, FragmentManager fragmentManager, Context context) {
        super();
        this.racesPager = racesPager;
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
            // A single empty year is enough to trigger a download of the whole page, and every
            // year that parses with races is then refreshed at once.
            if (DataSingleton.isEmptyRaces2014() || DataSingleton.isEmptyRaces2013() || DataSingleton.isEmptyRaces2012() ||
                    DataSingleton.isEmptyRaces2011() || DataSingleton.isEmptyRaces2010() || DataSingleton.isEmptyRaces2009()) {

                Document document = Jsoup.connect("http://www.f1aldia.com/mundial/").get();

                if (document != null) {
                    // Throws if there is no "homemun" element. The lists are still null at that
                    // point, so every year falls back to its cached list below.
                    Element element = document.getElementsByAttributeValue("class", "homemun").get(0);
                    Elements list = element.getElementsByAttributeValue("class", "mulist");

                    // The lists must exist before the loop because getRace adds to these fields
                    // directly. A page that parses but has no usable entries therefore leaves six
                    // empty lists, which the second block treats the same as a failed fetch.
                    raceList2014 = new ArrayList<Race>();
                    raceList2013 = new ArrayList<Race>();
                    raceList2012 = new ArrayList<Race>();
                    raceList2011 = new ArrayList<Race>();
                    raceList2010 = new ArrayList<Race>();
                    raceList2009 = new ArrayList<Race>();
                    // Each entry is parsed on its own, and getRace swallows its own failures. One
                    // malformed entry drops only that race, while the rest are still sorted.
                    for (int i = 0; i < list.size(); i++) {
                        getRace(list.get(i));
                    }
                }
            }
        } catch (Exception e) {
        }
        // Years are merged independently. For example, if the page lists races only for 2014 and
        // 2013, those two lists are cached, and 2012 through 2009 keep their previously cached
        // lists.
        try {
            if (raceList2014 != null && !raceList2014.isEmpty()) {
                DataSingleton.setRaces2014(raceList2014);
            }
            else {
                raceList2014 = DataSingleton.getRaces2014();
            }
            if (raceList2013 != null && !raceList2013.isEmpty()) {
                DataSingleton.setRaces2013(raceList2013);
            }
            else {
                raceList2013 = DataSingleton.getRaces2013();
            }
            if (raceList2012 != null && !raceList2012.isEmpty()) {
                DataSingleton.setRaces2012(raceList2012);
            }
            else {
                raceList2012 = DataSingleton.getRaces2012();
            }
            if (raceList2011 != null && !raceList2011.isEmpty()) {
                DataSingleton.setRaces2011(raceList2011);
            }
            else {
                raceList2011 = DataSingleton.getRaces2011();
            }
            if (raceList2010 != null && !raceList2010.isEmpty()) {
                DataSingleton.setRaces2010(raceList2010);
            }
            else {
                raceList2010 = DataSingleton.getRaces2010();
            }
            if (raceList2009 != null && !raceList2009.isEmpty()) {
                DataSingleton.setRaces2009(raceList2009);
            }
            else {
                raceList2009 = DataSingleton.getRaces2009();
            }

        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The pager is shown when any of the six years has races after the fallback. The no-data
        // view appears only when all six are null or empty.
        if ((raceList2014 != null && !raceList2014.isEmpty()) || (raceList2013 != null && !raceList2013.isEmpty())
                || (raceList2012 != null && !raceList2012.isEmpty()) || (raceList2011 != null && !raceList2011.isEmpty())
                || (raceList2010 != null && !raceList2010.isEmpty()) || (raceList2009 != null && !raceList2009.isEmpty())) {
            ((LinearLayout) racesPager.findViewById(R.id.loading)).setVisibility(View.GONE);
            ((ViewPager) racesPager.findViewById(R.id.pager)).setVisibility(View.VISIBLE);
            ((ViewPager) racesPager.findViewById(R.id.pager)).setAdapter(new OtherRacesPageAdapter(fragmentManager, context));
        }
        else {
            ((LinearLayout) racesPager.findViewById(R.id.loading)).setVisibility(View.GONE);
            ((LinearLayout) racesPager.findViewById(R.id.no_data)).setVisibility(View.VISIBLE);
        }
        super.onPostExecute(result);
    }

    /**
     * Returns nothing: the parsed race is appended to the year list that matches its dates. If any
     * of the link, the image or the mulist2 to mulist5 elements is missing, get(0) throws and the
     * race is dropped silently.
     */
    private void getRace(Element element) {
        try {
            Race race = new Race();
            race.setUrl(element.select("a").get(0).attr("href"));
            race.setImage(element.select("img").get(0).attr("src"));
            race.setPlace(element.getElementsByAttributeValue("class", "mulist2").get(0).text());
            race.setName(element.getElementsByAttributeValue("class", "mulist3").get(0).text());
            String dates = element.getElementsByAttributeValue("class", "mulist4").get(0).text();
            race.setDates(dates);
            race.setWinner(element.getElementsByAttributeValue("class", "mulist5").get(0).text());

            // The year is taken from the end of the dates text, so a dates string ending in 2013
            // goes to raceList2013. A race whose dates end in any other year, or in anything else,
            // is parsed but added to no list.
            if (dates.endsWith("2014")) {
                race.setYear("2014");
                raceList2014.add(race);
            }
            else if (dates.endsWith("2013")) {
                race.setYear("2013");
                raceList2013.add(race);
            }
            else if (dates.endsWith("2012")) {
                race.setYear("2012");
                raceList2012.add(race);
            }
            else if (dates.endsWith("2011")) {
                race.setYear("2011");
                raceList2011.add(race);
            }
            else if (dates.endsWith("2010")) {
                race.setYear("2010");
                raceList2010.add(race);
            }
            else if (dates.endsWith("2009")) {
                race.setYear("2009");
                raceList2009.add(race);
            }

        } catch (Exception e) {
        }
    }
}
