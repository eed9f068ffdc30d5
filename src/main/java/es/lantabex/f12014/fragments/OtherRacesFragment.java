package es.lantabex.f12014.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import es.lantabex.f12014.MainActivity;
import es.lantabex.f12014.R;
import es.lantabex.f12014.adapter.OtherRacesAdapter;
import es.lantabex.f12014.model.Race;
import es.lantabex.f12014.utils.Defs;

import java.util.ArrayList;
import java.util.List;

/**
 * Base with an inflate helper that does not attach to the root. setParameters returns a new empty
 * Bundle on each call.
 */
public abstract class OtherRacesFragment extends Fragment {
	public View getView(LayoutInflater inflater, int layoutId, ViewGroup root) {
		return inflater.inflate(layoutId, root, false);
	}
	
	public Bundle setParameters() {
		return new Bundle();
	}

	/**
	 * The list of this tab, from DataSingleton.
	 */
	public abstract List<Race> getRaces();

	/**
	 * Lists the races of one previous season. Tapping one opens the race's detail with type
	 * OTHER_RACES_TYPE + 1, the type the detail task reads that list by.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		List<Race> list = getRaces();
		ListView rootView = (ListView) getView(inflater, R.layout.fragment_other_races_list, container);
		rootView.setAdapter(new OtherRacesAdapter(container.getContext(), inflater, R.layout.race_line, R.id.name,
				list != null ? list : new ArrayList<Race>()));
		rootView.setOnItemClickListener(MainActivity.detailOpener(Defs.RACE_DETAIL, getArguments().getInt("OTHER_RACES_TYPE") + 1));
		return rootView;
	}
}
