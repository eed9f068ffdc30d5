package es.lantabex.f12014.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import es.lantabex.f12014.MainActivity;
import es.lantabex.f12014.R;
import es.lantabex.f12014.adapter.OtherDriversAdapter;
import es.lantabex.f12014.model.Driver;
import es.lantabex.f12014.utils.Defs;

import java.util.ArrayList;
import java.util.List;

/**
 * Base with an inflate helper that does not attach to the root. setParameters returns a new empty
 * Bundle on each call.
 */
public abstract class OtherDriversFragment extends Fragment {
	public View getView(LayoutInflater inflater, int layoutId, ViewGroup root) {
		return inflater.inflate(layoutId, root, false);
	}
	
	public Bundle setParameters() {
		return new Bundle();
	}

	/**
	 * The list of this tab, from DataSingleton.
	 */
	public abstract List<Driver> getDrivers();

	/**
	 * Lists the drivers of one group. Tapping one opens the driver's detail with type
	 * OTHER_DRIVERS_TYPE + 1, the type the detail task reads that list by.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		List<Driver> list = getDrivers();
		ListView rootView = (ListView) getView(inflater, R.layout.fragment_other_drivers_list, container);
		rootView.setAdapter(new OtherDriversAdapter(container.getContext(), inflater, R.layout.driver, R.id.name,
				list != null ? list : new ArrayList<Driver>()));
		rootView.setOnItemClickListener(MainActivity.detailOpener(Defs.DRIVER_DETAIL, getArguments().getInt("OTHER_DRIVERS_TYPE") + 1));
		return rootView;
	}
}
