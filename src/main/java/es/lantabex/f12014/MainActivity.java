/*
 * Runs the whole navigation screen. A drawer list of sections feeds row indexes to selectItem,
 * which records the index in DataSingleton and swaps a SettingsFragment or SectionFragment into
 * content_frame. Each SectionFragment inflates its section's layout and starts the task that fills
 * it, giving pager sections the support FragmentManager. List rows reach detail screens through
 * detailOpener and the static openDetail, which depend on onCreate having stored the framework
 * manager first. The stored position also drives the options menu, so the refresh action appears
 * only for LIVE.
 */
package es.lantabex.f12014;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import es.lantabex.f12014.task.CalendarTask;
import es.lantabex.f12014.task.DriverDetailTask;
import es.lantabex.f12014.task.DriversTask;
import es.lantabex.f12014.task.LiveTask;
import es.lantabex.f12014.task.OtherDriversTask;
import es.lantabex.f12014.task.OtherRacesTask;
import es.lantabex.f12014.task.OtherTeamsTask;
import es.lantabex.f12014.task.RaceDetailTask;
import es.lantabex.f12014.task.RacesTask;
import es.lantabex.f12014.task.RankingTask;
import es.lantabex.f12014.task.TeamDetailTask;
import es.lantabex.f12014.task.TeamsTask;
import es.lantabex.f12014.task.TimeTableTask;
import es.lantabex.f12014.utils.DataSingleton;
import es.lantabex.f12014.utils.Defs;
import es.lantabex.f12014.utils.Utils;

/**
 * The app's screen: a drawer of the sections and content_frame, where the chosen section shows.
 * Sections are swapped with the framework FragmentManager kept in DataSingleton; the pagers inside
 * them take the support FragmentManager.
 */
public class MainActivity extends FragmentActivity {

	private DrawerLayout drawerLayout = null;
	private ListView drawerList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must come before any section is shown, because openDetail is static and can reach the
		// manager only through DataSingleton.
		DataSingleton.setFragmentManager(getFragmentManager());
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		// selectItem uses this adapter's row indexes directly as Defs section values, and also as
		// indexes into the same array for the title, so the array order must match those
		// constants.
		drawerList.setAdapter(new ArrayAdapter<String>(this, R.layout.drawer_list_item,
				getResources().getStringArray(R.array.sections)));
		drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectItem(position);
			}
		});
		Utils.loadAd((AdView) findViewById(R.id.publicidad), this);
		// Only on a fresh start. After recreation the framework restores the fragment in
		// content_frame, and calling selectItem again would replace it and start its loading over.
		if (savedInstanceState == null) {
			new TimeTableTask().execute();
			// Shows whatever position DataSingleton holds, so the section last chosen through
			// selectItem is the one reopened.
			selectItem(DataSingleton.getPosition());
		}
	}

	/**
	 * Shows drawer item position in content_frame and stores it, or finishes on CLOSE.
	 */
	private void selectItem(int position) {
		// CLOSE exits instead of showing a section, and returns before setPosition so the stored
		// section stays the last real one.
		if (position == Defs.CLOSE) {
			finish();
			return;
		}
		// Stored before invalidateOptionsMenu below, because onCreateOptionsMenu decides the
		// refresh item from this value.
		DataSingleton.setPosition(position);
		FragmentManager fragmentManager = getFragmentManager();
		// Drops every detail pushed by openDetail, so Back after a section change leaves the
		// activity rather than returning into an old detail.
		fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		// Index and type are -1 here; only the detail cases of SectionFragment read them.
		fragmentManager.beginTransaction().replace(R.id.content_frame,
				position == Defs.SETTINGS ? new SettingsFragment() : SectionFragment.newInstance(position, -1, -1)).commit();
		drawerList.setItemChecked(position, true);
		setTitle(getResources().getStringArray(R.array.sections)[position]);
		invalidateOptionsMenu();
		drawerLayout.closeDrawer(drawerList);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (DataSingleton.getPosition() == Defs.LIVE) {
			getMenuInflater().inflate(R.menu.live_menu, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh re-selects LIVE, which puts a new SectionFragment in place and so starts a new
		// LiveTask.
		if (item.getItemId() == R.id.action_refresh) {
			selectItem(Defs.LIVE);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Back leaves a detail section for its list first; the support FragmentActivity would only
	 * look at the support fragments.
	 */
	@Override
	public void onBackPressed() {
		if (!getFragmentManager().popBackStackImmediate()) {
			super.onBackPressed();
		}
	}

	/**
	 * Opens a detail section (DRIVER_DETAIL, TEAM_DETAIL or RACE_DETAIL) for row index of the list
	 * that type names; Back returns to the list.
	 */
	public static void openDetail(int section, int index, int type) {
		// addToBackStack is what lets onBackPressed return to the list; selectItem's inclusive pop
		// discards these entries on a section change.
		DataSingleton.getFragmentManager().beginTransaction()
				.replace(R.id.content_frame, SectionFragment.newInstance(section, index, type))
				.addToBackStack(null).commit();
	}

	/**
	 * A listener that opens the detail section for the tapped row, with the list's type.
	 */
	public static AdapterView.OnItemClickListener detailOpener(final int section, final int type) {
		// section and type are fixed when the listener is made; the tapped row position becomes
		// the detail's index.
		return new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openDetail(section, position, type);
			}
		};
	}

	/**
	 * One section: it inflates the section's layout and starts the task that fills it.
	 */
	public static class SectionFragment extends Fragment {

		/**
		 * Arguments go in a Bundle rather than fields, so the framework can recreate the fragment
		 * with the same values.
		 */
		static SectionFragment newInstance(int section, int index, int type) {
			SectionFragment fragment = new SectionFragment();
			Bundle args = new Bundle();
			args.putInt("SECTION", section);
			args.putInt("INDEX", index);
			args.putInt("TYPE", type);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			int index = getArguments().getInt("INDEX");
			int type = getArguments().getInt("TYPE");
			Context context = getActivity();
			// The cast requires the host to be a FragmentActivity; the task constructors that take
			// this manager need the support one.
			android.support.v4.app.FragmentManager fragmentManager = ((FragmentActivity) getActivity()).getSupportFragmentManager();
			View view;
			// Each layout root must be the class cast in its case, LinearLayout or RelativeLayout
			// for RACE_DETAIL, or the cast throws ClassCastException.
			switch (getArguments().getInt("SECTION")) {
			case Defs.RANKING:
				view = inflater.inflate(R.layout.fragment_ranking, container, false);
				new RankingTask((LinearLayout) view, fragmentManager, context).execute();
				break;
			case Defs.CALENDAR:
				view = inflater.inflate(R.layout.fragment_calendar, container, false);
				new CalendarTask((LinearLayout) view, inflater, context).execute();
				break;
			case Defs.LIVE:
				view = inflater.inflate(R.layout.fragment_live, container, false);
				new LiveTask((LinearLayout) view, fragmentManager, context).execute();
				break;
			case Defs.RACES:
				// Tapping a race opens RACE_DETAIL for that row with type -1; the drivers and
				// teams cases follow the same pattern.
				view = inflater.inflate(R.layout.fragment_races, container, false);
				((ListView) view.findViewById(R.id.races)).setOnItemClickListener(detailOpener(Defs.RACE_DETAIL, -1));
				new RacesTask((LinearLayout) view, inflater, context).execute();
				break;
			case Defs.OTHER_RACES:
				view = inflater.inflate(R.layout.fragment_other_races, container, false);
				new OtherRacesTask((LinearLayout) view, fragmentManager, context).execute();
				break;
			case Defs.DRIVERS:
				view = inflater.inflate(R.layout.fragment_drivers, container, false);
				((AdapterView<?>) view.findViewById(R.id.drivers)).setOnItemClickListener(detailOpener(Defs.DRIVER_DETAIL, -1));
				new DriversTask((LinearLayout) view, inflater, context).execute();
				break;
			case Defs.OTHER_DRIVERS:
				view = inflater.inflate(R.layout.fragment_other_drivers, container, false);
				new OtherDriversTask((LinearLayout) view, fragmentManager, context).execute();
				break;
			case Defs.TEAMS:
				view = inflater.inflate(R.layout.fragment_teams, container, false);
				((ListView) view.findViewById(R.id.teams)).setOnItemClickListener(detailOpener(Defs.TEAM_DETAIL, -1));
				new TeamsTask((LinearLayout) view, inflater, context).execute();
				break;
			case Defs.OTHER_TEAMS:
				view = inflater.inflate(R.layout.fragment_other_teams, container, false);
				new OtherTeamsTask((LinearLayout) view, fragmentManager, context).execute();
				break;
			case Defs.DRIVER_DETAIL:
				view = inflater.inflate(R.layout.fragment_driver_detail, container, false);
				// The detail tasks get index and type from the arguments set by openDetail.
				new DriverDetailTask(index, type, (LinearLayout) view, fragmentManager, context).execute();
				break;
			case Defs.TEAM_DETAIL:
				view = inflater.inflate(R.layout.fragment_team_detail, container, false);
				new TeamDetailTask(index, type, (LinearLayout) view, fragmentManager, context).execute();
				break;
			case Defs.RACE_DETAIL:
				view = inflater.inflate(R.layout.fragment_race_detail, container, false);
				new RaceDetailTask(index, type, (RelativeLayout) view, fragmentManager, context).execute();
				break;
			// REGULATIONS and any unknown section value show the regulations layout, and no task
			// is started.
			case Defs.REGULATIONS:
			default:
				view = inflater.inflate(R.layout.fragment_regulations, container, false);
			}
			return view;
		}
	}

	/**
	 * The settings section: the preferences of R.xml.preferences.
	 */
	public static class SettingsFragment extends PreferenceFragment {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(R.xml.preferences);
		}
	}
}
