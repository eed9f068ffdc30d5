/*
 * Turns a list of Driver items into rows built from the driver layout. Each getView call inflates
 * a new row, wraps it in a DriverHolder and fills in the name, the team and a face image loaded
 * from a URL. The rowData field only holds the driver of the row being built.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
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
public class DriverAdapter extends ArrayAdapter<Driver> {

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
	public DriverAdapter( Context context, LayoutInflater inflater, int resource,
			int textViewResourceId, List<Driver> objects ) {
		super( context, resource, textViewResourceId, objects );
		this.inflater = inflater;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		rowData = getItem( position );
		// A fresh row is inflated on every call; convertView is not read, so each row gets a new
		// holder.
		View view = inflater.inflate( R.layout.driver, null );
		DriverHolder newHolder = new DriverHolder( view );
		view.setTag( newHolder );
		// cargar datos
		DriverHolder viewHolder = (DriverHolder) view.getTag();
		// Name and team are copied as they are, with no check for empty values.
		viewHolder.getName().setText( rowData.getName() );
		viewHolder.getTeam().setText( rowData.getTeam() );
		// The face image is fetched from the driver's URL, and default_driver_face is shown while
		// it loads or if the load fails.
		UrlImageViewHelper.setUrlDrawable( viewHolder.getImage(), rowData.getImage(),
				R.drawable.default_driver_face );
		return view;
	}

}
