/*
 * Drives the app through the Screen helpers in a fixed order: launch against a site folder, print
 * the drawer's rows, pick a section, optionally tap a row and switch tab, then print the title,
 * the pager's tabs and current page, and every text in the content view.
 */
package es.lantabex.f12014;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here: MainActivity under Robolectric, against the stand-in site. It opens the
 * section given (its number in Defs), optionally taps a row of its list and shows a tab of its
 * pager, then prints what the screen shows. Settings: -Dsection=N -Drow=N -Dtab=N -Dsite=folder.
 * The normal test run leaves it out; run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void show() throws Exception {
		MainActivity activity = Screen.launch(System.getProperty("site", "stubs/site"));
		System.out.println("drawer: " + Screen.rows((android.widget.ListView) activity.findViewById(R.id.left_drawer)));
		Screen.pick(activity, Integer.getInteger("section", 0));
		// Integer.getInteger falls back to -1 when the property is unset, so a row is tapped only
		// when one is given. The tap comes after pick, so the row belongs to the chosen section's
		// list.
		if (Integer.getInteger("row", -1) >= 0) {
			Screen.tapRow(activity, Integer.getInteger("row"));
		}
		if (Integer.getInteger("tab", -1) >= 0) {
			Screen.tab(activity, Integer.getInteger("tab"));
		}
		System.out.println("title: " + activity.getTitle());
		// Screens without a pager return null here and skip the tabs line. The current page is
		// read after any tab switch above.
		if (Screen.pager(activity) != null) {
			System.out.println("tabs: " + Screen.tabs(activity) + ", showing " + Screen.pager(activity).getCurrentItem());
		}
		for (String text : Screen.texts(Screen.content(activity))) {
			System.out.println(text);
		}
	}
}
