/*
 * Robolectric tests that walk MainActivity through the Screen helpers against the site folder
 * stubs/site and check what the screens show. They cover the team list, a team's three detail tabs
 * and its web link, header images read back from DataSingleton, older teams, the messages for
 * missing data, and lists kept after the site goes away. Each test launches its own activity.
 * DataSingleton holds the loaded lists that the assertions read after navigating.
 */
package es.lantabex.f12014;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import es.lantabex.f12014.utils.DataSingleton;
import es.lantabex.f12014.utils.Defs;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeamsTest {

	@Test
	public void aTeamsDetailShowsDataDriversAndPhotos() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.TEAMS);
		assertEquals(Arrays.asList("Mercedes | Lewis Hamilton | Nico Rosberg", "Ferrari | Sebastian Vettel | Kimi Raikkonen"),
				Screen.texts(Screen.content(activity)));
		// Tapping the first row opens that team's detail, whose pager starts on the Data tab.
		Screen.tapRow(activity, 0);
		assertEquals(Arrays.asList("Data", "Drivers", "Photos"), Screen.tabs(activity));
		assertEquals(Arrays.asList("Team:", "Mercedes AMG", "Debut:", "1954", "Country:", "Alemania", "Visit the web site"),
				Screen.texts(Screen.content(activity)));
		// Under Robolectric the click does not open a browser: the started intent is recorded, and
		// the shadow hands it back for checking.
		activity.findViewById(R.id.web).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.mercedesamgf1.com", intent.getDataString());
		// The header image is read from the team's detail in DataSingleton, so this check needs
		// the detail to be loaded first by the tap above.
		assertEquals("http://www.f1aldia.com/img/cabecera-mercedes.jpg", DataSingleton.getTeams().get(0).getDetail().getImage());
		Screen.tab(activity, 1);
		// Index 1 picks the second text on the Drivers tab, the first row after whatever precedes
		// it.
		assertEquals("2014 | Nico Rosberg | Piloto | 2 | 19 | 317 | 5 | 11", Screen.texts(Screen.content(activity)).get(1));
		Screen.tab(activity, 2);
		assertEquals(Arrays.asList("mercedes en el paddock", "mercedes en pista"), Screen.texts(Screen.content(activity)));
	}

	@Test
	public void aTeamPageWithoutHeaderImageFallsBack() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.TEAMS);
		Screen.tapRow(activity, 1);
		// The image assertion below checks the URL the detail ends up with for this team.
		assertEquals("Scuderia Ferrari", Screen.texts(Screen.content(activity)).get(1));
		assertEquals("http://www.antena3.com/newa3flash/modulos_blancos/f1_2014/cabeceras_escuderias/escuderia_ferrari.jpg",
				DataSingleton.getTeams().get(1).getDetail().getImage());
	}

	@Test
	public void anOlderTeamOpensWithTypeOne() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.OTHER_TEAMS);
		assertEquals(Arrays.asList("Older teams"), Screen.tabs(activity));
		assertEquals(Arrays.asList("Brawn GP", "Tyrrell"), Screen.texts(Screen.content(activity)));
		Screen.tapRow(activity, 0);
		assertEquals("Brawn GP", Screen.texts(Screen.content(activity)).get(1));
		assertEquals("http://www.f1aldia.com/img/brawn-gp.jpg", DataSingleton.getTeamsOlder().get(0).getDetail().getImage());
		// The image view's layout height for this team is checked directly, since the content
		// texts don't show it.
		assertEquals(200, activity.findViewById(R.id.image).getLayoutParams().height);
	}

	@Test
	public void withNothingOnTheSiteEachScreenSaysSo() throws Exception {
		// No such folder exists, so the proxy answers every request with 404 and each section
		// falls back to its empty message.
		MainActivity activity = Screen.launch("target/no-site");
		Screen.pick(activity, Defs.TEAMS);
		assertEquals(Arrays.asList("There are no teams to show"), Screen.texts(Screen.content(activity)));
		Screen.pick(activity, Defs.OTHER_TEAMS);
		assertEquals(Arrays.asList("There are no teams to show"), Screen.texts(Screen.content(activity)));
		// A fresh launch against the real stub folder. There the second older team's page yields
		// no detail data.
		activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.OTHER_TEAMS);
		Screen.tapRow(activity, 1);
		assertEquals(Arrays.asList("There is no data for this team"), Screen.texts(Screen.content(activity)));
	}

	@Test
	public void offlineWithStaleListsTheStoredTeamsShow() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		// These first picks load both lists while the proxy is still answering.
		Screen.pick(activity, Defs.TEAMS);
		Screen.pick(activity, Defs.OTHER_TEAMS);
		// With the proxy stopped nothing can be fetched, and the stored dates are zeroed. The
		// later picks must then show the lists kept from the first load.
		Screen.site.stop();
		DataSingleton.setDateTeams(0);
		DataSingleton.setDateTeamsOlder(0);
		Screen.pick(activity, Defs.TEAMS);
		assertEquals("Mercedes | Lewis Hamilton | Nico Rosberg", Screen.texts(Screen.content(activity)).get(0));
		Screen.pick(activity, Defs.OTHER_TEAMS);
		assertEquals(Arrays.asList("Brawn GP", "Tyrrell"), Screen.texts(Screen.content(activity)));
	}
}
