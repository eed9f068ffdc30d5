/*
 * Turns a list of Race items into list rows. getView takes the item at the requested position and
 * chooses a layout by whether the race is the current one. It wraps the new row in a
 * CalendarHolder and fills the name, dates, winner and flag image. The rowData field is
 * overwritten on every call, so it only holds the race of the row being built at that moment.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import es.lantabex.f12014.R;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import es.lantabex.f12014.model.Race;

import java.util.List;

/**
 * Adaptador para mostrar carreras
 * 
 */
public class CalendarAdapter extends ArrayAdapter<Race> {

	/** Inflador de layout */
	private LayoutInflater inflater;

	/** Dato en curso */
	private Race rowData;

	/**
	 * Constructor base
	 * 
	 * @param context
	 * @param inflater
	 * @param resource
	 * @param textViewResourceId
	 * @param objects
	 */
	public CalendarAdapter( Context context, LayoutInflater inflater, int resource,
			int textViewResourceId, List<Race> objects ) {
		// ArrayAdapter keeps the objects list and serves getItem and the item count from it.
		super( context, resource, textViewResourceId, objects );
		this.inflater = inflater;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		// Each call inflates a fresh row and attaches a new holder, so convertView and parent are
		// never read.
		rowData = getItem( position );
		View view;
		// carrera en curso (layout diferente)
		if ( !rowData.isActual() ) {
			// A null parent means the row's root layout parameters are not resolved against the
			// list at inflate time.
			view = inflater.inflate( R.layout.calendar, null );
		} else {
			view = inflater.inflate( R.layout.calendar_actual, null );
		}
		// The holder is stored as the view's tag and read straight back, so viewHolder is always
		// newHolder here.
		CalendarHolder newHolder = new CalendarHolder( view );
		view.setTag( newHolder );
		// cargar datos
		CalendarHolder viewHolder = (CalendarHolder) view.getTag();
		// The title is built as name, then place in brackets. For example, name "X" and place "Y"
		// give "X (Y)". A null name or place is written as "null".
		viewHolder.getName().setText( new StringBuilder( String.valueOf( rowData.getName() ) ).append( " (" ).append(
				rowData.getPlace() ).append( ")" ).toString() );
		viewHolder.getDates().setText( rowData.getDates() );
		viewHolder.getWinner().setText( rowData.getWinner() );
		// The flag is loaded from the race's image URL, and default_flag is shown until the load
		// succeeds or if it fails.
		UrlImageViewHelper.setUrlDrawable( viewHolder.getImage(), rowData.getImage(),
				R.drawable.default_flag );
		return view;
	}

}
