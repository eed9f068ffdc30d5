package es.lantabex.f12014.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.lantabex.f12014.R;

/**
 * Holder para fotos de piloto
 * 
 */
public class DriverPhotoHolder {

	/** Layout */
	private View mRow;

	/** Elementos visuales */
	private TextView description = null;
	private ImageView image = null;

	/**
	 * Constructor base
	 * 
	 * @param row
	 */
	public DriverPhotoHolder( View row ) {
		mRow = row;
	}

	/**
	 * Descripción
	 * 
	 * @return TextView
	 */
	public TextView getDescription() {
		// A found view is cached. A missing one is looked up again on every call.
		if ( description == null ) {
			description = (TextView) mRow.findViewById( R.id.description );
		}
		return description;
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
		// Requires a RelativeLayout root in driver_photo, or the cast throws ClassCastException.
		return (RelativeLayout) mRow;
	}

}
