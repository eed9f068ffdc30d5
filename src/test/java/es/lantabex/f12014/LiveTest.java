/*
 * Exercises the Live section through Screen: a ranking tab, a comments tab and a data tab, all fed
 * from the served folder. The default locale decides which comments page is requested, so each
 * test may change it, and an @After hook puts the previous value back. Refresh goes through the
 * options menu and must reload without moving the pager. A failed data fetch must leave the last
 * session's data on screen.
 */
package es.lantabex.f12014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.Menu;

import es.lantabex.f12014.utils.Defs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import stubs.SiteProxy;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {

	/**
	 * Captured when JUnit builds the instance for each test, before the test changes it.
	 * restoreLocale puts it back so one test's locale does not carry into the next.
	 */
	private final Locale locale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	@Test
	public void liveShowsRankingCommentsAndData() throws Exception {
		Locale.setDefault(Locale.UK);
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.LIVE);
		assertEquals(Arrays.asList("Race", "Comments", "Data"), Screen.tabs(activity));
		// Each ranking row joins its visible texts with " | ". The leader's gap column reads "-".
		assertEquals(Arrays.asList("1 | 44 | Lewis Hamilton | Mercedes | - | 1:30.945 | 29.1 | 24.0 | 37.8",
				"2 | 6 | Nico Rosberg | Mercedes | +1.360 | 1:31.203 | 29.3 | 24.1 | 37.8"), Screen.texts(Screen.content(activity)));
		Screen.tab(activity, 1);
		assertEquals(Arrays.asList("07:58 | Hamilton takes the chequered flag", "06:05 | Lights out"),
				Screen.texts(Screen.content(activity)));
		Screen.tab(activity, 2);
		assertEquals(Arrays.asList("Fastest lap, driver:", "Lewis Hamilton", "Fastest lap, time:", "1:30.945",
				"Fastest lap, lap:", "48", "Flag:"), Screen.texts(Screen.content(activity)));
		// The flag is drawn as a background colour, not as text, so "Flag:" is the last text and
		// the colour is checked on its own.
		assertEquals(0xFFFFFF00, ((ColorDrawable) activity.findViewById(R.id.flag).getBackground()).getColor());
	}

	@Test
	public void aSpanishLocaleReadsTheSpanishComments() throws Exception {
		Locale.setDefault(new Locale("es", "ES"));
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.LIVE);
		Screen.tab(activity, 1);
		assertEquals(Arrays.asList("07:58 | Bandera a cuadros para Hamilton", "07:40 | Rosberg recorta dos décimas",
				"06:05 | Se apaga el semáforo"), Screen.texts(Screen.content(activity)));
		// The Spanish locale makes the app request the separate comments page. That page holds
		// three entries, where the English one shows two.
		assertTrue(Screen.site.requests.contains("http://directo.f1aldia.com/web/directo/static_live_timing_cmt.php"));
	}

	@Test
	public void refreshLoadsAgainAndKeepsTheTab() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.LIVE);
		Screen.tab(activity, 2);
		// Counting requests first lets the assertion below look only at the requests made by the
		// refresh.
		int requests = Screen.site.requests.size();
		Menu menu = new RoboMenu(activity);
		// A RoboMenu built by hand is passed to onCreateOptionsMenu so the refresh item's title
		// and missing icon can be read.
		activity.onCreateOptionsMenu(menu);
		assertEquals("Update", menu.findItem(R.id.action_refresh).getTitle().toString());
		assertNull(menu.findItem(R.id.action_refresh).getIcon());
		shadowOf(activity).clickMenuItem(R.id.action_refresh);
		// The click only schedules work. settle runs it and lays the window out again before the
		// pager is read.
		Screen.settle(activity);
		assertTrue(Screen.site.requests.subList(requests, Screen.site.requests.size())
				.contains("http://directo.f1aldia.com/web/directo/static_live_timing.php"));
		assertEquals(2, Screen.pager(activity).getCurrentItem());
		assertEquals("Fastest lap, driver:", Screen.texts(Screen.content(activity)).get(0));
	}

	@Test
	public void aFailedDataFetchKeepsTheLastSessionData() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.LIVE);
		File ranking = new File("target/live-ranking-only/directo.f1aldia.com/web/directo/static_live_timing.php");
		ranking.getParentFile().mkdirs();
		Files.copy(new File("stubs/site/directo.f1aldia.com/web/directo/static_live_timing.php").toPath(), ranking.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		Screen.site.stop();
		// Only the ranking page is copied into a new folder, and the site is restarted there. The
		// next Live load therefore gets the ranking but not the data page.
		Screen.site = SiteProxy.start(new File("target/live-ranking-only"));
		Screen.pick(activity, Defs.LIVE);
		Screen.tab(activity, 2);
		// Index 1 is the value after the "Fastest lap, driver:" label. Both it and the flag colour
		// must still come from the earlier load.
		assertEquals("Lewis Hamilton", Screen.texts(Screen.content(activity)).get(1));
		assertEquals(0xFFFFFF00, ((ColorDrawable) activity.findViewById(R.id.flag).getBackground()).getColor());
	}

	@Test
	public void withNothingOnTheSiteLiveSaysSo() throws Exception {
		MainActivity activity = Screen.launch("target/no-site");
		Screen.pick(activity, Defs.LIVE);
		assertEquals(Arrays.asList("There is no live data to show"), Screen.texts(Screen.content(activity)));
	}
}
