/*
 * Builds one page of a driver's detail, always reading the driver at DRIVER_DETAIL_INDEX from the
 * main DataSingleton drivers list. DRIVER_DETAIL_TYPE picks the page: 0 fills the personal data
 * fields, 1 lists previous seasons, and any other value lists photos. A null or empty season or
 * photo list shows the no-data layout.
 */
package es.lantabex.f12014.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import es.lantabex.f12014.R;
import es.lantabex.f12014.adapter.DriverPhotoAdapter;
import es.lantabex.f12014.adapter.DriverTrajectoryAdapter;
import es.lantabex.f12014.model.Driver;
import es.lantabex.f12014.utils.DataSingleton;

public class OtherRaceDetailFragment extends Fragment {
	public  static final String ARG_OBJECT = "object";
	public View rootView;
	
	@Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Get the arguments
		final int index = getArguments().getInt("DRIVER_DETAIL_INDEX");
		final int type = getArguments().getInt("DRIVER_DETAIL_TYPE");
				
		// The index must be within the main drivers list, or get throws before any view is built.
		Driver driver = DataSingleton.getDrivers().get(index);
		
		// A missing type reads as 0, so the data page is the default.
		if(type==0) {
			rootView = getView(inflater,R.layout.fragment_driver_detail_data,container);
			((TextView)rootView.findViewById(R.id.name)).setText(driver.getDetail().getName());
			((TextView)rootView.findViewById(R.id.surname)).setText(driver.getDetail().getSurname());
			((TextView)rootView.findViewById(R.id.birthdate)).setText(driver.getDetail().getBirthdate());
			((TextView)rootView.findViewById(R.id.country)).setText(driver.getDetail().getCountry());
			((TextView)rootView.findViewById(R.id.city)).setText(driver.getDetail().getCity());
		} else if(type==1) {
			// Null is tested first, so isEmpty is never called on a missing list.
			if(driver.getDetail().getPrevious()==null || driver.getDetail().getPrevious().isEmpty()) {
				rootView = getView(inflater,R.layout.fragment_driver_detail_no_data,container);
			} else {
				rootView = getView(inflater,R.layout.fragment_driver_detail_trajectory,container);
				((ListView)rootView).setAdapter(new DriverTrajectoryAdapter(rootView.getContext(),inflater,R.layout.driver_trajectory,R.id.year,driver.getDetail().getPrevious()));
			}
		} else {
			if(driver.getDetail().getPhotos()==null || driver.getDetail().getPhotos().isEmpty()) {
				rootView = getView(inflater,R.layout.fragment_driver_detail_no_data,container);
			} else {
				rootView = getView(inflater,R.layout.fragment_driver_detail_photos,container);
				((ListView)rootView).setAdapter(new DriverPhotoAdapter(rootView.getContext(),inflater,R.layout.driver_photo,R.id.year,driver.getDetail().getPhotos()));
			}
		}
		
		return rootView;
	}
	
	/**
	 * Nothing extra is saved; on re-creation the page is rebuilt from the same arguments.
	 */
	@Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
    }
	
	 /**
	  * false keeps the view detached, so the list pages can cast the returned root to ListView.
	  */
	 public View getView(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflater.inflate(layoutId, root, false);
	 }
}
