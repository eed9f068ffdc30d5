package es.lantabex.f12014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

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
		assertEquals(Arrays.asList("Ranking", "Calendar", "Live", "Races", "Other races", "Drivers", "Other drivers",
				"Teams", "Other teams", "Regulations", "Settings", "Close"), Screen.rows((ListView) activity.findViewById(R.id.left_drawer)));
		Screen.pick(activity, Defs.REGULATIONS);
		assertEquals(Defs.REGULATIONS, DataSingleton.getPosition());
		assertTrue(Screen.texts(Screen.content(activity)).get(0).startsWith("Formula 1 sporting rules"));
	}
}
