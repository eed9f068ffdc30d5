/*
 * Supplies three pager pages, each a different OtherDriversFragment subclass chosen by position.
 * Each fragment produces its own starting arguments through setParameters, and the page position
 * is added to them as the type. Titles come from string resources by position. Creation failures
 * yield a null page.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import es.lantabex.f12014.R;
import es.lantabex.f12014.fragments.OtherDriversFragment;

import java.lang.reflect.InvocationTargetException;

/**
 * Adaptador para la página de otros pilotos
 * 
 */
public class OtherDriversPageAdapter extends FragmentStatePagerAdapter {

	/**
	 * Used only for reading title strings.
	 */
	private Context context = null;

	public OtherDriversPageAdapter( FragmentManager fragmentManager, Context context ) {
		super( fragmentManager );
		this.context = context;
	}

	@Override
	public Fragment getItem( int position ) {
		OtherDriversFragment fragment = null;
		// With position 0 to 2, the names run from OtherDrivers1Fragment to OtherDrivers3Fragment.
		// Any reflective failure is swallowed and returns null.
		try {
			// la clase del fragmento depende de la pestaña (OtherDrivers1Fragment, ...)
			fragment = (OtherDriversFragment) Class.forName(
					"es.lantabex.f12014.fragments.OtherDrivers" + ( position + 1 ) + "Fragment" ).getConstructor(
					(Class<?>[]) null ).newInstance();
			// The Bundle comes from the fragment itself, and the type key is added on top before
			// the arguments are set.
			Bundle args = fragment.setParameters();
			args.putInt( "OTHER_DRIVERS_TYPE", position );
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
		// Three pages, one per generated fragment class name.
		return 3;
	}

	@Override
	public CharSequence getPageTitle( int position ) {
		// Position 0 gives the tester title and 1 the hall_fame title. Any other position gives
		// the inactive title.
		return ( position == 0 ) ? context.getResources().getString(
				R.string.other_drivers_tester ) : ( position == 1 ) ? context.getResources()
				.getString( R.string.other_drivers_hall_fame ) : context.getResources().getString(
				R.string.other_drivers_inactive );
	}

}
