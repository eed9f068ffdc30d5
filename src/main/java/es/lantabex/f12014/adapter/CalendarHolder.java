/*
 * Wraps one calendar row view and hands out its dates, name, winner and image children. Each child
 * is looked up by id on first request and then cached in a field, so repeated getters do only one
 * findViewById. If an id is missing from the row, the lookup returns null and is repeated on the
 * next call.
 */
package es.lantabex.f12014.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.lantabex.f12014.R;

/**
 * Holder para carreras
 * 
 */
public class CalendarHolder {

	/** Layout */
	private View mRow;

	/** Elementos visuales */
	private TextView dates = null;
	private TextView name = null;
	private TextView winner = null;
	private ImageView image = null;

	/**
	 * Constructor base
	 * 
	 * @param row
	 */
	public CalendarHolder( View row ) {
		// The row is kept as given; no child lookup happens until a getter is first called.
		mRow = row;
	}

	/**
	 * Nombre
	 * 
	 * @return TextView
	 */
	public TextView getName() {
		if ( name == null ) {
			name = (TextView) mRow.findViewById( R.id.name );
		}
		return name;
	}

	/**
	 * Fechas
	 * 
	 * @return TextView
	 */
	public TextView getDates() {
		if ( dates == null ) {
			dates = (TextView) mRow.findViewById( R.id.dates );
		}
		return dates;
	}

	/**
	 * Ganador
	 * 
	 * @return TextView
	 */
	public TextView getWinner() {
		if ( winner == null ) {
			winner = (TextView) mRow.findViewById( R.id.winner );
		}
		return winner;
	}

	/**
	 * Imagen
	 * 
	 * @return ImageView
	 */
	public ImageView getImage() {
		if ( image == null ) {
			image = (ImageView) mRow.findViewById( R.id.image );
		}
		return image;
	}

	/**
	 * Layout
	 * 
	 * @return LinearLayout
	 */
	public LinearLayout getView() {
		// The cast requires the row's root to be a LinearLayout; any other root type throws
		// ClassCastException.
		return (LinearLayout) mRow;
	}

}
