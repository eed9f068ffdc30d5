/*
 * Lets the tests drive MainActivity entirely from outside. launch swaps the served folder, empties
 * every DataSingleton static by reflection, and makes AsyncTasks run inline before building the
 * activity. The navigation helpers each end with settle, so the next read sees finished work and a
 * laid-out window. The readers walk only visible views and, inside a pager, only the current page,
 * which depends on the positions set by that layout.
 */
package es.lantabex.f12014;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import es.lantabex.f12014.utils.DataSingleton;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.SiteProxy;

/**
 * Drives MainActivity as a person would, against the stand-in site: it opens sections, taps rows
 * and tabs, and reads back the texts the screen shows.
 */
public class Screen {

	/**
	 * Shared by every test. launch stops the previous proxy before starting another, and tests may
	 * also stop it or replace it directly.
	 */
	public static SiteProxy site;

	/** Starts the app with a fresh cache, its tasks run at once, and the site served from folder. */
	public static MainActivity launch(String folder) throws Exception {
		if (site != null) {
			site.stop();
		}
		site = SiteProxy.start(new File(folder));
		// Resets every static of DataSingleton, including ones added later. Only object, long and
		// int fields are handled; a static of another primitive type would make field.set(null,
		// null) throw.
		for (Field field : DataSingleton.class.getDeclaredFields()) {
			// Back to the declared starting values: no data, dates -1, positions 0.
			field.setAccessible(true);
			Object start = null;
			if (field.getType() == long.class) {
				start = -1L;
			} else if (field.getType() == int.class) {
				start = 0;
			}
			field.set(null, start);
		}
		// Runs AsyncTask work inline on the calling thread, so fetches finish within the call that
		// starts them. This must come before the activity is built.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle(activity);
		return activity;
	}

	/** Runs what is pending and lays the window out until the screen stops changing. */
	public static void settle(Activity activity) {
		View root = activity.getWindow().getDecorView();
		// Four rounds of idling the main looper, running fragment transactions and laying out let
		// work that schedules further work settle. A longer chain would be read unfinished.
		for (int i = 0; i < 4; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			activity.getFragmentManager().executePendingTransactions();
			// Exact 480 by 800 specs give every view real bounds. shown() needs those bounds to
			// tell the current pager page.
			root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 480, 800);
		}
	}

	public static View content(Activity activity) {
		return activity.findViewById(R.id.content_frame);
	}

	/** Picks drawer item section. */
	public static void pick(MainActivity activity, int section) {
		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		// Passes section as both position and id, so Defs section values double as drawer
		// positions.
		drawer.performItemClick(drawer, section, section);
		settle(activity);
	}

	/** Taps row of the list or grid the section shows. */
	public static void tapRow(MainActivity activity, int row) {
		AdapterView<?> list = find(content(activity), AdapterView.class);
		// Builds a fresh view for the row with getView rather than using a drawn child, so rows
		// off screen can also be tapped.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		settle(activity);
	}

	/** The pager the section shows, or null. */
	public static ViewPager pager(Activity activity) {
		return find(content(activity), ViewPager.class);
	}

	public static void tab(Activity activity, int tab) {
		// false skips the scroll animation, so the page is current as soon as settle lays it out.
		pager(activity).setCurrentItem(tab, false);
		settle(activity);
	}

	public static List<String> tabs(Activity activity) {
		List<String> result = new ArrayList<String>();
		ViewPager pager = pager(activity);
		// A missing pager or adapter gives an empty list instead of failing.
		for (int i = 0; pager != null && pager.getAdapter() != null && i < pager.getAdapter().getCount(); i++) {
			result.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
		}
		return result;
	}

	/**
	 * The texts shown under view, in order: visible text views, the rows of lists and grids, and
	 * of a pager only its current page.
	 */
	public static List<String> texts(View view) {
		List<String> result = new ArrayList<String>();
		collect(view, result);
		return result;
	}

	/** The texts of every row of list, each row's texts joined by " | ". */
	public static List<String> rows(AdapterView<?> list) {
		List<String> result = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View view = list.getAdapter().getView(i, null, (ViewGroup) list);
			StringBuilder row = new StringBuilder();
			for (String text : texts(view)) {
				// Texts "1", "A", "43" become "1 | A | 43". Empty text views are already dropped
				// by collect, so they add no empty cells.
				row.append(row.length() > 0 ? " | " : "").append(text);
			}
			// A row drawn on a colour of its own, such as the current race, is marked.
			result.add(row + (view.getBackground() instanceof ColorDrawable ? " (highlighted)" : ""));
		}
		return result;
	}

	private static void collect(View view, List<String> result) {
		// A hidden view hides its whole subtree, so nothing under a GONE or INVISIBLE parent is
		// read.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			if (((TextView) view).getText().length() > 0) {
				result.add(((TextView) view).getText().toString());
			}
		} else if (view instanceof AdapterView) {
			result.addAll(rows((AdapterView<?>) view));
		} else if (view instanceof ViewGroup) {
			for (View child : shown((ViewGroup) view)) {
				collect(child, result);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> T find(View view, Class<T> type) {
		// Depth-first, returning the first match in child order. A hidden subtree is skipped, so a
		// hidden pager yields null.
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (type.isInstance(view)) {
			return (T) view;
		}
		if (view instanceof ViewGroup) {
			for (View child : shown((ViewGroup) view)) {
				T found = find(child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The children of group on screen: of a pager, only its current page. */
	private static List<View> shown(ViewGroup group) {
		List<View> result = new ArrayList<View>();
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			// Title strips are skipped, and a page counts as current when its left edge equals the
			// pager's scroll offset. With a 480 width, page 2 sits at left 960 and is chosen once
			// scrollX is 960.
			if (!(group instanceof ViewPager) || (!(child instanceof PagerTitleStrip) && child.getLeft() == group.getScrollX())) {
				result.add(child);
			}
		}
		return result;
	}
}
