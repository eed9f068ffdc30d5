/*
 * Covers the Races and Other races lists, race details with their pages and video link, back
 * navigation, empty-site messages and offline reuse of stored races. All of it runs through Screen
 * against a served folder. Detail pages vary per race, so the tab count is asserted per row. Some
 * tests change DataSingleton dates or lists directly to force a stale or missing cache before
 * picking again.
 */
package es.lantabex.f12014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayerView;

import es.lantabex.f12014.utils.DataSingleton;
import es.lantabex.f12014.utils.Defs;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RacesTest {

	@Test
	public void racesShowAlsoAfterTheDriversHaveLoaded() throws Exception {
		// Sets the default locale without restoring it. The list's date texts are built in that
		// locale's wording.
		Locale.setDefault(Locale.US);
		MainActivity activity = Screen.launch("stubs/site");
		// Loading drivers first checks that the Races list still comes out as expected after
		// another section has filled the cache.
		Screen.pick(activity, Defs.DRIVERS);
		Screen.pick(activity, Defs.RACES);
		assertEquals(Arrays.asList("GRAND PRIX OF AUSTRALIA | Melbourne | from 13 to 15 of march",
				"GRAND PRIX OF AUSTRIA | Spielberg | from 19 to 21 of june",
				"GRAND PRIX OF CANADA | Montreal | from 5 to 7 of june"), Screen.texts(Screen.content(activity)));
	}

	@Test
	public void aRaceDetailShowsItsPagesAndBackReturnsToTheList() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.RACES);
		Screen.tapRow(activity, 1);
		// The second race offers five pages while the first offers seven, so the page set follows
		// what each race's detail provides.
		assertEquals(Arrays.asList("Data", "Race", "Qualifying", "Practice 1", "Practice 2"), Screen.tabs(activity));
		assertEquals(View.GONE, activity.findViewById(R.id.extraData1).getVisibility());
		// Index 15 is a schedule line deep in the Data page. Reordering that page's texts shifts
		// it.
		assertEquals("Practice 3: Sábado, 04:00", Screen.texts(Screen.content(activity)).get(15));
		Screen.tab(activity, 2);
		assertEquals("1 | Lewis Hamilton | Mercedes | 1:28.586 | 1:27.097 | 1:26.327 | 18",
				Screen.texts(Screen.content(activity)).get(0));
		activity.onBackPressed();
		Screen.settle(activity);
		assertEquals(3, Screen.texts(Screen.content(activity)).size());
		// Back returns to the three-row list. Since no pager is left in the content frame, pager()
		// returns null.
		assertEquals(null, Screen.pager(activity));
	}

	@Test
	public void theOnboardLapOpensTheVideo() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.RACES);
		Screen.tapRow(activity, 0);
		assertEquals(7, Screen.tabs(activity).size());
		activity.findViewById(R.id.onboard_lap).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(YouTubeActivity.class.getName(), intent.getComponent().getClassName());
		// The onboard lap opens YouTubeActivity with the video id carried in the Defs.YOUTUBE_URL
		// extra.
		assertEquals("riQ8mvtGuqI", intent.getStringExtra(Defs.YOUTUBE_URL));

		// The recorded intent is replayed into a real YouTubeActivity to check that it cues the
		// same id.
		YouTubeActivity video = Robolectric.buildActivity(YouTubeActivity.class, intent).setup().get();
		assertEquals("riQ8mvtGuqI", ((YouTubePlayerView) video.findViewById(R.id.player)).getCuedVideoId());
		video.onInitializationFailure(null, YouTubeInitializationResult.SERVICE_MISSING);
		// A player that fails to start is reported with a toast. No provider is needed for the
		// call, so null is passed.
		assertEquals("The video player could not start", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPreviousSeasonRaceOpensWithItsYearsTypeAndNoVideo() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.OTHER_RACES);
		// One tab per season, newest first, each with its own list.
		assertEquals(Arrays.asList("Season 2014", "Season 2013", "Season 2012", "Season 2011", "Season 2010", "Season 2009"),
				Screen.tabs(activity));
		assertEquals(Arrays.asList("GP de Abu Dabi (Yas Marina) | Noviembre de 2014 | Lewis Hamilton",
				"GP de Brasil (Interlagos) | Noviembre de 2014 | Nico Rosberg"), Screen.texts(Screen.content(activity)));
		Screen.tab(activity, 1);
		assertEquals("GP de Brasil (Interlagos) | Noviembre de 2013 | Sebastian Vettel", Screen.texts(Screen.content(activity)).get(0));
		Screen.tab(activity, 0);
		Screen.tapRow(activity, 0);
		// A race from a past season has only a Data page and hides extraData1.
		assertEquals(Arrays.asList("Data"), Screen.tabs(activity));
		assertEquals("Emiratos", Screen.texts(Screen.content(activity)).get(1));
		assertEquals(View.GONE, activity.findViewById(R.id.extraData1).getVisibility());
	}

	@Test
	public void withNothingOnTheSiteEachScreenSaysSo() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.RACES);
		Screen.tapRow(activity, 2);
		// The list loaded, but the third race has no detail, so only the detail shows its empty
		// message.
		assertEquals(Arrays.asList("There is no data for this race"), Screen.texts(Screen.content(activity)));
		activity = Screen.launch("target/no-site");
		Screen.pick(activity, Defs.RACES);
		assertEquals(Arrays.asList("There are no races to show"), Screen.texts(Screen.content(activity)));
		Screen.pick(activity, Defs.OTHER_RACES);
		assertEquals(Arrays.asList("There are no races to show"), Screen.texts(Screen.content(activity)));
		// Requests were still sent, so the empty messages come from empty answers rather than from
		// fetches being skipped.
		assertNotEquals(0, Screen.site.requests.size());
	}

	@Test
	public void offlineWithStaleOrMissingRacesTheStoredRacesShow() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.RACES);
		Screen.pick(activity, Defs.OTHER_RACES);
		Screen.site.stop();
		DataSingleton.setDateRaces(0);
		// Date 0 makes the current races stale, and a null 2009 list leaves one season missing.
		// With the site stopped, both sections must still show their stored rows.
		DataSingleton.setRaces2009(null);
		Screen.pick(activity, Defs.RACES);
		assertEquals(3, Screen.texts(Screen.content(activity)).size());
		Screen.pick(activity, Defs.OTHER_RACES);
		assertEquals("GP de Abu Dabi (Yas Marina) | Noviembre de 2014 | Lewis Hamilton", Screen.texts(Screen.content(activity)).get(0));
	}
}
