package es.lantabex.f12014.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.lantabex.f12014.R;

/**
 * Holder para pilotos
 * 
 */
public class DriverHolder {

	/** Layout */
	private View mRow;

	/** Elementos visuales */
	private TextView name = null;
	private TextView team = null;
	private ImageView image = null;

	/**
	 * Constructor base
	 * 
	 * @param row
	 */
	public DriverHolder( View row ) {
		mRow = row;
	}

	/**
	 * Nombre
	 * 
	 * @return TextView
	 */
	public TextView getName() {
		// A found view is cached. If findViewById returns null, the lookup repeats on the next
		// call.
		if ( name == null ) {
			name = (TextView) mRow.findViewById( R.id.name );
		}
		return name;
	}

	/**
	 * Equipo
	 * 
	 * @return TextView
	 */
	public TextView getTeam() {
		if ( team == null ) {
			team = (TextView) mRow.findViewById( R.id.team );
		}
		return team;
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
	 * @return RelativeLayout
	 */
	public RelativeLayout getView() {
		// The row's root must be a RelativeLayout, or this cast throws ClassCastException.
		return (RelativeLayout) mRow;
	}

}
