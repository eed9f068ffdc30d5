/*
 * Checks the drawer, section switching, settings, close and the timetable that is loaded at start.
 * Every test begins with Screen.launch, which empties DataSingleton. That makes the stored
 * position, timetable and dates observable per test. Drawer picks are made by position, so the
 * drawer order here must match the Defs section values.
 */
package es.lantabex.f12014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.ListView;

import es.lantabex.f12014.model.TimeTable;
import es.lantabex.f12014.utils.DataSingleton;
import es.lantabex.f12014.utils.Defs;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void drawerListsTheSectionsAndPickingOneStoresIt() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		// Screen.pick clicks the row at the index given by a Defs value, so these rows must stay
		// in the order of those constants.
		assertEquals(Arrays.asList("Ranking", "Calendar", "Live", "Races", "Other races", "Drivers", "Other drivers",
				"Teams", "Other teams", "Regulations", "Settings", "Close"),
				Screen.rows((ListView) activity.findViewById(R.id.left_drawer)));
		assertEquals("Ranking", activity.getTitle());
		Screen.pick(activity, Defs.REGULATIONS);
		// Picking a section records it in DataSingleton as well as changing the title and content.
		assertEquals(Defs.REGULATIONS, DataSingleton.getPosition());
		assertEquals("Regulations", activity.getTitle());
		assertTrue(Screen.texts(Screen.content(activity)).get(0).startsWith("Formula 1 sporting rules"));
	}

	@Test
	public void settingsStoresTheNotificationsCheckbox() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.SETTINGS);
		PreferenceFragment settings = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
		CheckBoxPreference box = (CheckBoxPreference) settings.findPreference(Defs.PREFERENCES_NOTIFICATIONS);
		assertEquals("Notifications", box.getTitle());
		ListView list = settings.getListView();
		// The checkbox is the first row of the preference list. Clicking that row toggles it and
		// writes the value to the default shared preferences.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(Defs.PREFERENCES_NOTIFICATIONS, false));
	}

	@Test
	public void closeFinishesWithoutStoringIt() throws Exception {
		MainActivity activity = Screen.launch("stubs/site");
		Screen.pick(activity, Defs.CLOSE);
		assertTrue(activity.isFinishing());
		// Close finishes the activity but does not record itself. The stored position remains
		// RANKING, the section shown at launch.
		assertEquals(Defs.RANKING, DataSingleton.getPosition());
	}

	@Test
	public void theTimetableIsCachedAtStart() throws Exception {
		// The timetable is fetched during launch, without any section being picked.
		Screen.launch("stubs/site");
		TimeTable timeTable = DataSingleton.getTimeTable();
		assertEquals(Arrays.asList("Viernes 13", "Sábado 14", "Domingo 15"),
				Arrays.asList(timeTable.getDay1(), timeTable.getDay2(), timeTable.getDay3()));
		assertEquals("Libres 2", timeTable.getDay1Emission().get(1).getDescription());
		assertEquals("05:30", timeTable.getDay3Emission().get(0).getHour());
	}

	@Test
	public void nothingIsCachedWhenTheSiteHasNoTimetable() throws Exception {
		Screen.launch("target/no-site");
		assertNull(DataSingleton.getTimeTable());
		// With nothing served, the date keeps -1, the value launch resets long fields to, and the
		// timetable stays null.
		assertEquals(-1, DataSingleton.getDateTimeTable());
	}
}
