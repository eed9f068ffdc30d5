/*
 * Builds one page of a driver's detail screen from values set in the fragment's arguments before
 * it is shown. DRIVER_DETAIL_TYPE picks which DataSingleton driver list to read, and
 * DRIVER_DETAIL_INDEX picks the driver within it. DRIVER_DETAIL_POS picks the page: personal data
 * with an optional web link, the list of previous seasons, or the photo list. A null or empty
 * season or photo list shows the no-data layout instead. The web link opens through
 * UrlOnClickListener, which needs the fragment still attached when tapped.
 */
package es.lantabex.f12014.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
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

public class DriverDetailFragment extends Fragment {
	public  static final String ARG_OBJECT = "object";
	public View rootView;
	
	@Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Get the arguments
		final int index = getArguments().getInt("DRIVER_DETAIL_INDEX");
		final int pos = getArguments().getInt("DRIVER_DETAIL_POS");
		final int type = getArguments().getInt("DRIVER_DETAIL_TYPE");
		
		Driver driver;
		// Type 1, 2 and 3 pick the tester, hall of fame and inactive lists; 0 or any other value
		// falls back to the main list. The index must be within the chosen list, or get throws.
		if(type==1) {
			driver = DataSingleton.getDriversTester().get(index);
		} else if(type==2) {
			driver = DataSingleton.getDriversHallFame().get(index);
		} else if(type==3) {
			driver = DataSingleton.getDriversInactive().get(index);
		} else {
			driver = DataSingleton.getDrivers().get(index);
		}
		
		if(pos==0) {
			rootView = getView(inflater,R.layout.fragment_driver_detail_data,container);
			((TextView)rootView.findViewById(R.id.name)).setText(driver.getDetail().getName());
			((TextView)rootView.findViewById(R.id.surname)).setText(driver.getDetail().getSurname());
			((TextView)rootView.findViewById(R.id.birthdate)).setText(driver.getDetail().getBirthdate());
			((TextView)rootView.findViewById(R.id.country)).setText(driver.getDetail().getCountry());
			((TextView)rootView.findViewById(R.id.city)).setText(driver.getDetail().getCity());
			// A null or empty web address hides the link view entirely, so Uri.parse is never
			// reached with nothing to open.
			if(!TextUtils.isEmpty(driver.getDetail().getWeb())) {
				// The label comes from the container's resources, so container must be non-null on
				// the data page.
				SpannableString content = new SpannableString(container.getContext().getResources().getString(R.string.team_detail_visit));
				// The underline spans the whole label, from 0 to its length.
				content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
				((TextView)rootView.findViewById(R.id.web)).setText(content);
				((TextView)rootView.findViewById(R.id.web)).setOnClickListener(new UrlOnClickListener(driver.getDetail().getWeb()));
			} else {
				((TextView)rootView.findViewById(R.id.web)).setVisibility(View.GONE);
			}
		} else if(pos==1) {
			// Null is tested before isEmpty, so a driver with no season list gets the no-data page
			// rather than an exception.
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
	  * Passing false keeps the inflated view detached: root only supplies layout parameters, and
	  * the returned view is the layout's own root, which the list pages cast to ListView.
	  */
	 public View getView(LayoutInflater inflater, int layoutId, ViewGroup root) {
     	return inflater.inflate(layoutId, root, false);
     }
	 
	
	@Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
    }
	
	/**
	 * Inner, not static, so startActivity runs on the enclosing fragment; the address is fixed
	 * when the listener is built.
	 */
	public class UrlOnClickListener implements View.OnClickListener {
		private String url = null;
		
		public UrlOnClickListener(String u) {
			url = u;
		}
		
		@Override
		public void onClick(View v) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);			
		}
	}
}
