/*
 * Downloads a drivers web page with Jsoup on a background thread, parses three driver groups from
 * it and caches each one in DataSingleton with the fetch time. Any group that was not fetched, or
 * that parsed empty, is loaded from DataSingleton instead, so the three fields end up holding
 * either fresh or cached data. onPostExecute then reads the same fields on the UI thread and shows
 * either the pager or the no-data view. The pager adapter receives only the fragment manager and
 * context, not the lists.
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
import es.lantabex.f12014.adapter.OtherDriversPageAdapter;
import es.lantabex.f12014.model.Driver;
import es.lantabex.f12014.utils.DataSingleton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 *         Descarga la lista de pilotos.
 */
public class OtherDriversTask extends AsyncTask<Void, Void, Void> {

    private List<Driver> driverListTester = null;
    private List<Driver> driverListHallFame = null;
    private List<Driver> driverListInactive = null;
    private LinearLayout driversPager = null;
    private FragmentManager fragmentManager = null;
    private Context context = null;

    public OtherDriversTask(LinearLayout driversPager, FragmentManager fragmentManager, Context context) {
        super();
        this.driversPager = driversPager;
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
            // The page is downloaded only when at least one of the three lists is missing or
            // outdated. Otherwise the fields stay null and every list is taken from the cache in
            // the second block.
            if (DataSingleton.isEmptyDriversTester() || DataSingleton.isOutdateDriversTester() ||
                    DataSingleton.isEmptyDriversHallFame() || DataSingleton.isOutdateDriversHallFame() ||
                    DataSingleton.isEmptyDriversInactive() || DataSingleton.isOutdateDriversInactive()) {

                // The download blocks this worker thread. A network or HTTP failure lands in the
                // empty catch below and leaves all three lists null.
                Document document = Jsoup.connect("http://www.f1aldia.com/pilotos/").get();

                if (document != null) {
                    Elements list = document.getElementsByAttributeValue("class", "pilotosind");
                    Log.v("F1", "F1 - GRUPOS PILOTOS - HAY " + list.size());
                    // Group 0 is skipped, so the page must have at least four "pilotosind" groups.
                    // If it has fewer, get() throws and the lists not parsed so far stay null.
                    driverListTester = getDrivers(list.get(1));
                    driverListHallFame = getDrivers(list.get(2));
                    driverListInactive = getDrivers(list.get(3));
                }
            }
        } catch (Exception e) {
        }
        // This block runs even when the fetch failed, and it handles each list on its own. A
        // non-empty fresh list replaces the cache and stamps the current time in milliseconds,
        // while a null or empty one is replaced by the cached list. For example, if the tester
        // group parsed but reading group 2 threw, the testers are refreshed and the other two
        // lists come from the cache.
        try {
            if (driverListTester != null && !driverListTester.isEmpty()) {
                DataSingleton.setDateDriversTester(new Date().getTime());
                DataSingleton.setDriversTester(driverListTester);
            }
            else {
                driverListTester = DataSingleton.getDriversTester();
            }
            if (driverListHallFame != null && !driverListHallFame.isEmpty()) {
                DataSingleton.setDateDriversHallFame(new Date().getTime());
                DataSingleton.setDriversHallFame(driverListHallFame);
            }
            else {
                driverListHallFame = DataSingleton.getDriversHallFame();
            }
            if (driverListInactive != null && !driverListInactive.isEmpty()) {
                DataSingleton.setDateDriversInactive(new Date().getTime());
                DataSingleton.setDriversInactive(driverListInactive);
            }
            else {
                driverListInactive = DataSingleton.getDriversInactive();
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // One non-empty list is enough to show the pager. The no-data view appears only when all
        // three are null or empty after the cache fallback.
        if ((driverListTester != null && !driverListTester.isEmpty())
                || (driverListHallFame != null && !driverListHallFame.isEmpty())
                || (driverListInactive != null && !driverListInactive.isEmpty())) {
            ((LinearLayout) driversPager.findViewById(R.id.loading)).setVisibility(View.GONE);
            ((ViewPager) driversPager.findViewById(R.id.pager)).setVisibility(View.VISIBLE);
            ((ViewPager) driversPager.findViewById(R.id.pager)).setAdapter(new OtherDriversPageAdapter(fragmentManager, context));
        }
        else {
            ((LinearLayout) driversPager.findViewById(R.id.loading)).setVisibility(View.GONE);
            ((LinearLayout) driversPager.findViewById(R.id.no_data)).setVisibility(View.VISIBLE);
        }
        super.onPostExecute(result);
    }

    /**
     * Builds one entry per element with class "item", in document order. An item that fails to
     * parse is added as null rather than skipped, so a list made only of failed items still counts
     * as non-empty and gets cached.
     */
    private List<Driver> getDrivers(Element element) {
        Driver driver = null;
        List<Driver> driverList = new ArrayList<Driver>();
        Elements list = element.getElementsByAttributeValue("class", "item");
        for (int i = 0; i < list.size(); i++) {
            driver = getDriver(list.get(i));
            driverList.add(driver);
        }
        return driverList;
    }

    /**
     * Needs a "fot" element holding a link and an image, and a "tit" element holding a link. If
     * any of them is missing, get(0) throws and the driver comes back as null instead of
     * half-filled.
     */
    private Driver getDriver(Element element) {
        Driver driver = null;
        try {
            driver = new Driver();
            Element aux = element.getElementsByAttributeValue("class", "fot").get(0);
            driver.setUrl(aux.select("a").get(0).attr("href"));
            driver.setImage(aux.select("img").get(0).attr("src"));
            aux = element.getElementsByAttributeValue("class", "tit").get(0);
            driver.setName(aux.select("a").get(0).text());

        } catch (Exception e) {
            driver = null;
        }

        return driver;
    }

}
