/*
 * Wraps one season-result row and lazily resolves its nine child views by id. Each getter looks up
 * its view on the first call, stores it in its field and returns the stored view after that. A
 * lookup that finds nothing leaves the field null, so it is tried again next time. getView exposes
 * the row itself, cast to RelativeLayout.
 */
package es.lantabex.f12014.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.lantabex.f12014.R;

/**
 * Holder para trayectoria
 * 
 */
public class DriverTrajectoryHolder {

	/** Layout */
	private View mRow;

	/** Elementos visuales */
	private TextView year = null;
	/**
	 * Each field stays null until its getter first runs findViewById.
	 */
	private TextView team = null;
	private ImageView image = null;
	private TextView job = null;
	private TextView rank = null;
	private TextView gps = null;
	private TextView score = null;
	private TextView wins = null;
	private TextView poles = null;

	/**
	 * Constructor base
	 * 
	 * @param row
	 */
	public DriverTrajectoryHolder( View row ) {
		// Only the row is stored here; all child lookups are deferred to the getters.
		mRow = row;
	}

	/**
	 * Año
	 * 
	 * @return TextView
	 */
	public TextView getYear() {
		if ( year == null ) {
			// Cached after the first hit, so later calls skip findViewById.
			year = (TextView) mRow.findViewById( R.id.year );
		}
		return year;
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
			// Same lazy caching applies to every getter below.
			image = (ImageView) mRow.findViewById( R.id.image );
		}
		return image;
	}

	/**
	 * Puesto
	 * 
	 * @return TextView
	 */
	public TextView getJob() {
		if ( job == null ) {
			job = (TextView) mRow.findViewById( R.id.job );
		}
		return job;
	}

	/**
	 * Ranking
	 * 
	 * @return TextView
	 */
	public TextView getRank() {
		if ( rank == null ) {
			rank = (TextView) mRow.findViewById( R.id.rank );
		}
		return rank;
	}

	/**
	 * GPs
	 * 
	 * @return TextView
	 */
	public TextView getGps() {
		if ( gps == null ) {
			gps = (TextView) mRow.findViewById( R.id.gps );
		}
		return gps;
	}

	/**
	 * Puntos
	 * 
	 * @return TextView
	 */
	public TextView getScore() {
		if ( score == null ) {
			score = (TextView) mRow.findViewById( R.id.score );
		}
		return score;
	}

	/**
	 * Victorias
	 * 
	 * @return TextView
	 */
	public TextView getWins() {
		if ( wins == null ) {
			wins = (TextView) mRow.findViewById( R.id.wins );
		}
		return wins;
	}

	/**
	 * Poles
	 * 
	 * @return TextView
	 */
	public TextView getPoles() {
		if ( poles == null ) {
			poles = (TextView) mRow.findViewById( R.id.poles );
		}
		return poles;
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
