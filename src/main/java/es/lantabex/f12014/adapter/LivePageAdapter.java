/*
 * Supplies three pager pages that are all LiveFragment instances told apart only by a position
 * argument. Page titles are picked from string resources by position. The pager calls getItem when
 * a page is needed.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import es.lantabex.f12014.R;
import es.lantabex.f12014.fragments.LiveFragment;

import java.lang.reflect.InvocationTargetException;

/**
 * Adaptador para la página de carrera en vivo
 * 
 */
public class LivePageAdapter extends FragmentStatePagerAdapter {

	/**
	 * Used only to read the page title strings.
	 */
	private Context context = null;

	public LivePageAdapter( FragmentManager fragmentManager, Context context ) {
		super( fragmentManager );
		this.context = context;
	}

	@Override
	public Fragment getItem( int position ) {
		LiveFragment fragment = null;
		try {
			// The fragment is built through its public no-argument constructor found by name. Any
			// reflective failure is swallowed, and getItem then returns null.
			fragment = (LiveFragment) Class.forName( "es.lantabex.f12014.fragments.LiveFragment" ).getConstructor( (Class<?>[]) null ).newInstance();
			Bundle args = new Bundle();
			// The fragment reads LIVE_POS to decide which of the three views it shows.
			args.putInt( "LIVE_POS", position );
			fragment.setArguments( args );
		} catch ( ClassNotFoundException e ) {
		} catch ( NoSuchMethodException e ) {
		} catch ( InvocationTargetException e ) {
		} catch ( IllegalAccessException e ) {
		} catch ( InstantiationException e ) {
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// Fixed at three pages to match the three titles.
		return 3;
	}

	@Override
	public CharSequence getPageTitle( int position ) {
		// Position 0 gives the race title and 1 the comments title. Any other position gives the
		// data title.
		return ( position == 0 ) ? context.getResources().getString( R.string.live_race ) : ( position == 1 ) ? context.getResources().getString( R.string.live_comments ) : context.getResources().getString( R.string.live_data );
	}

}
