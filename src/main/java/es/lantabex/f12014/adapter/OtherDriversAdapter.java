/*
 * Turns Driver items into rows using the same layout and DriverHolder as DriverAdapter. Each
 * getView call inflates a new row and fills the name and a face image from a URL. It shows the
 * team only when the driver has one. rowData holds just the driver being bound.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import es.lantabex.f12014.R;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import es.lantabex.f12014.model.Driver;

import java.util.List;

/**
 * Adaptador para mostrar pilotos
 * 
 */
public class OtherDriversAdapter extends ArrayAdapter<Driver> {

	/** Inflador de layout */
	private LayoutInflater inflater;

	/** Dato en curso */
	private Driver rowData;

	/**
	 * Contructor base
	 * 
	 * @param context
	 * @param inflater
	 * @param resource
	 * @param textViewResourceId
	 * @param objects
	 */
	public OtherDriversAdapter( Context context, LayoutInflater inflater, int resource,
			int textViewResourceId, List<Driver> objects ) {
		// ArrayAdapter holds the list and backs getItem.
		super( context, resource, textViewResourceId, objects );
		this.inflater = inflater;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		rowData = getItem( position );
		// A new row is inflated on every call, so the team visibility set below never leaks to
		// another driver.
		View view = inflater.inflate( R.layout.driver, null );
		DriverHolder newHolder = new DriverHolder( view );
		view.setTag( newHolder );
		// cargar datos
		DriverHolder viewHolder = (DriverHolder) view.getTag();
		viewHolder.getName().setText( rowData.getName() );
		// A null or empty team removes the team view with GONE, so it takes no space. Otherwise
		// the team is made visible and filled.
		if (!TextUtils.isEmpty(rowData.getTeam())) {
            viewHolder.getTeam().setVisibility(View.VISIBLE);
            viewHolder.getTeam().setText(rowData.getTeam());
        } else {
            viewHolder.getTeam().setVisibility(View.GONE);
        }
		// default_driver_face shows while the face URL loads and stays if the load fails.
		UrlImageViewHelper.setUrlDrawable( viewHolder.getImage(), rowData.getImage(),
				R.drawable.default_driver_face );
		return view;
	}

}
