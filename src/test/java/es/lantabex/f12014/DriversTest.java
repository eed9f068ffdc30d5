/*
 * Exercises the Drivers and Other drivers sections end to end through Screen. Each test launches
 * the app with an emptied cache against a served folder. It then picks a drawer section, taps a
 * row to open a detail, and switches pager tabs, reading back the texts shown. Order matters: a
 * section must be picked before tapRow or tab can find its list or pager. The offline test relies
 * on cached lists surviving after the site is stopped.
 */
package es.lantabex.f12014;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import es.lantabex.f12014.utils.DataSingleton;
import es.lantabex.f12014.utils.Defs;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriversTest {

	@Test
	public void aDriversDetailShowsDataTrajectoryAndPhotos() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.DRIVERS);
		assertEquals(Arrays.asList("Lewis Hamilton | Mercedes", "Fernando Alonso | McLaren", "Kimi Raikkonen | Ferrari"),
				Screen.texts(Screen.content(activity)));
		Screen.tapRow(activity, 0);
		assertEquals(Arrays.asList("Data", "Trajectory", "Photos"), Screen.tabs(activity));
		// The detail opens on its first tab. texts() reads only the current pager page, so
		// Trajectory and Photos content does not appear in this list.
		assertEquals(Arrays.asList("Name:", "Lewis", "Surname:", "Hamilton", "Born:", "07/01/1985", "Country:", "Reino Unido",
				"City:", "Stevenage", "Visit the web site"), Screen.texts(Screen.content(activity)));
		activity.findViewById(R.id.web).performClick();
		// The web link starts a view intent instead of a new screen. Robolectric records it, and
		// getNextStartedActivity returns it without launching anything.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.lewishamilton.com", intent.getDataString());
		Screen.tab(activity, 1);
		// Each trajectory row is flattened to its visible texts joined by " | ". Only the first
		// row is checked.
		assertEquals("2014 | Mercedes | Piloto | 1 | 19 | 384 | 11 | 7", Screen.texts(Screen.content(activity)).get(0));
		Screen.tab(activity, 2);
		assertEquals(Arrays.asList("lewis-hamilton en el paddock", "lewis-hamilton en pista"), Screen.texts(Screen.content(activity)));
	}

	@Test
	public void aDriverWithoutWebTrajectoryOrPhotosShowsNoLinkAndNoDataPages() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.DRIVERS);
		Screen.tapRow(activity, 1);
		// The second driver has no web link, so the view is hidden rather than shown empty.
		assertEquals(View.GONE, activity.findViewById(R.id.web).getVisibility());
		Screen.tab(activity, 1);
		// An empty trajectory page and an empty photo page each show a single "No data" text.
		assertEquals(Arrays.asList("No data"), Screen.texts(Screen.content(activity)));
		Screen.tab(activity, 2);
		assertEquals(Arrays.asList("No data"), Screen.texts(Screen.content(activity)));
	}

	@Test
	public void anOtherDriverOpensWithItsListsType() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.OTHER_DRIVERS);
		// Other drivers shows a three-tab pager, each tab with its own list. The first tab is
		// current right after pick.
		assertEquals(Arrays.asList("Testers", "Hall of fame", "Inactive"), Screen.tabs(activity));
		assertEquals(Arrays.asList("Jolyon Palmer"), Screen.texts(Screen.content(activity)));
		Screen.tab(activity, 2);
		assertEquals(Arrays.asList("Mark Webber"), Screen.texts(Screen.content(activity)));
		Screen.tab(activity, 0);
		Screen.tapRow(activity, 0);
		// Index 3 is the surname value, following the label/value order of the detail. A driver
		// without a picture hides the image view.
		assertEquals("Palmer", Screen.texts(Screen.content(activity)).get(3));
		assertEquals(View.GONE, activity.findViewById(R.id.image).getVisibility());
	}

	@Test
	public void withNothingOnTheSiteEachScreenSaysSo() throws Exception {
		MainActivity activity = Screen.launch("target/no-site");
		Screen.pick(activity, Defs.DRIVERS);
		// With nothing served, the list fetch yields no drivers and the section shows its empty
		// message.
		assertEquals(Arrays.asList("There are no drivers to show"), Screen.texts(Screen.content(activity)));
		Screen.pick(activity, Defs.OTHER_DRIVERS);
		assertEquals(Arrays.asList("There are no drivers to show"), Screen.texts(Screen.content(activity)));
		activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.DRIVERS);
		// Stopping the site after the list has loaded makes only the detail fetch go unanswered.
		// The list still works, and the detail shows its own empty message.
		Screen.site.stop();
		Screen.tapRow(activity, 0);
		assertEquals(Arrays.asList("There is no data for this driver"), Screen.texts(Screen.content(activity)));
	}

	@Test
	public void offlineWithStaleListsTheStoredDriversShow() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.DRIVERS);
		Screen.pick(activity, Defs.OTHER_DRIVERS);
		Screen.site.stop();
		// Setting the stored dates to 0 marks both cached lists as old. With the site stopped, the
		// refetch gets nothing, and the stored lists must still be shown.
		DataSingleton.setDateDrivers(0);
		DataSingleton.setDateDriversTester(0);
		Screen.pick(activity, Defs.DRIVERS);
		assertEquals("Lewis Hamilton | Mercedes", Screen.texts(Screen.content(activity)).get(0));
		Screen.pick(activity, Defs.OTHER_DRIVERS);
		assertEquals(Arrays.asList("Jolyon Palmer"), Screen.texts(Screen.content(activity)));
	}
}
