/*
 * Covers the Ranking section shown at launch and the Calendar section, including caching. A fresh
 * cache must not be fetched again, a stale one is refetched, and an empty or missing answer keeps
 * the stored calendar. The tests swap or stop Screen.site in mid-test and reset DataSingleton
 * dates by hand to reach those states.
 */
package es.lantabex.f12014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import es.lantabex.f12014.utils.DataSingleton;
import es.lantabex.f12014.utils.Defs;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.SiteProxy;

@RunWith(RobolectricTestRunner.class)
public class RankingCalendarTest {

	@Test
	public void rankingShowsDriversAndTeamsFromTheSite() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		// Ranking is the section shown at launch and has Drivers and Teams tabs.
		assertEquals(Arrays.asList("Drivers", "Teams"), Screen.tabs(activity));
		assertEquals(Arrays.asList("1 | Lewis Hamilton | 43", "2 | Sebastian Vettel | 40", "3 | Nico Rosberg | 33"),
				Screen.texts(Screen.content(activity)));
		assertEquals(null, DataSingleton.getDriversRanking().getRanking().get(2).getFlag());
		Screen.tab(activity, 1);
		assertEquals(Arrays.asList("1 | Mercedes | 76", "2 | Ferrari | 55"), Screen.texts(Screen.content(activity)));
	}

	@Test
	public void calendarShowsThisSeasonReversedWithTheNextRaceSelected() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.CALENDAR);
		assertEquals(Arrays.asList("GP de Australia (Melbourne) | Del 13 al 15 de marzo de 2015 | Lewis Hamilton",
				"GP de Malasia (Sepang) | Del 27 al 29 de marzo de 2015 (highlighted)",
				"GP de China (Shanghai) | Del 10 al 12 de abril de 2015"), Screen.texts(Screen.content(activity)));
		// The "(highlighted)" suffix marks the row drawn on a colour of its own, and the list
		// selection sits on that same row, index 1.
		assertEquals(1, ((ListView) activity.findViewById(R.id.calendar)).getSelectedItemPosition());
	}

	@Test
	public void withNothingOnTheSiteEachSectionSaysSo() throws Exception {
		MainActivity activity = Screen.launch("target/no-site");
		assertEquals(Arrays.asList("There is no ranking to show"), Screen.texts(Screen.content(activity)));
		Screen.pick(activity, Defs.CALENDAR);
		assertEquals(Arrays.asList("There is no calendar to show"), Screen.texts(Screen.content(activity)));
	}

	@Test
	public void aFreshCacheIsReusedAndAStaleCalendarKeptWhenTheFetchFails() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.CALENDAR);
		// Requests are counted first so that only those made by going back to Calendar are
		// checked. Neither page is fetched again while the cache is fresh.
		int requests = Screen.site.requests.size();
		Screen.pick(activity, Defs.RANKING);
		Screen.pick(activity, Defs.CALENDAR);
		assertFalse(Screen.site.requests.subList(requests, Screen.site.requests.size()).contains("http://www.f1aldia.com/"));
		assertFalse(Screen.site.requests.subList(requests, Screen.site.requests.size()).contains("http://www.f1aldia.com/mundial/"));

		// A stale calendar is fetched again; a page without this season's races keeps the cache.
		File empty = new File("target/empty-calendar/www.f1aldia.com/mundial/index.html");
		empty.getParentFile().mkdirs();
		// Writes a page holding only the empty container, so the parser finds no races in it.
		Files.write(empty.toPath(), "<div class=\"homemun\"></div>".getBytes("UTF-8"));
		Screen.site.stop();
		Screen.site = SiteProxy.start(new File("target/empty-calendar"));
		// Date 0 marks the cached calendar as stale, so the next visit to Calendar fetches again.
		DataSingleton.setDateCalendar(0);
		Screen.pick(activity, Defs.RANKING);
		Screen.pick(activity, Defs.CALENDAR);
		// The new proxy starts with an empty request list. One entry therefore means only the
		// calendar page was fetched, and Ranking, still fresh, fetched nothing.
		assertEquals(Arrays.asList("http://www.f1aldia.com/mundial/"), Screen.site.requests);
		assertEquals(3, Screen.texts(Screen.content(activity)).size());
		// The date stays 0: an answer without races neither replaces the cache nor marks it fresh,
		// so the next visit tries again.
		assertEquals(0, DataSingleton.getDateCalendar());
		// Offline, the stale calendar is still shown.
		Screen.site.stop();
		Screen.pick(activity, Defs.RANKING);
		Screen.pick(activity, Defs.CALENDAR);
		assertEquals(3, Screen.texts(Screen.content(activity)).size());
	}
}
