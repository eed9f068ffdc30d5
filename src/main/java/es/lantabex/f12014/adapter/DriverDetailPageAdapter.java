/*
 * Supplies a three-page pager whose pages are all DriverDetailFragment instances. They differ only
 * by their arguments: the page position plus the index and type given to the constructor. Page
 * titles come from string resources chosen by position. The pager calls getItem when it needs a
 * page.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import es.lantabex.f12014.R;
import es.lantabex.f12014.fragments.DriverDetailFragment;

import java.lang.reflect.InvocationTargetException;

/**
 * Adaptador para página de piloto
 * 
 */
public class DriverDetailPageAdapter extends FragmentStatePagerAdapter {

	/**
	 * Index and type stay at -1 unless the constructor sets them. They are copied unchanged into
	 * every page's arguments.
	 */
	private int index = -1;
	private int type = -1;
	private Context context = null;

	/**
	 * Constructor base
	 * 
	 * @param index
	 * @param type
	 * @param fragmentManager
	 * @param context
	 */
	public DriverDetailPageAdapter( int index, int type, FragmentManager fragmentManager,
			Context context ) {
		super( fragmentManager );
		this.index = index;
		this.type = type;
		this.context = context;
	}

	@Override
	public Fragment getItem( int position ) {
		DriverDetailFragment fragment = null;
		try {
			// The fragment is created through its public no-argument constructor found by class
			// name. If any reflective step fails, the exception is swallowed and null is returned.
			fragment = (DriverDetailFragment) Class.forName( "es.lantabex.f12014.fragments.DriverDetailFragment" ).getConstructor(
					(Class<?>[]) null ).newInstance();
			Bundle args = new Bundle();
			// The fragment reads these three keys to learn its tab and which driver to show.
			args.putInt( "DRIVER_DETAIL_POS", position );
			args.putInt( "DRIVER_DETAIL_INDEX", index );
			args.putInt( "DRIVER_DETAIL_TYPE", type );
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
		// The page count is fixed at three, matching the three titles.
		return 3;
	}

	@Override
	public CharSequence getPageTitle( int position ) {
		// Position 0 gives the data title and 1 the trajectory title. Any other position,
		// including 2, gives the photos title.
		return ( position == 0 ) ? context.getResources()
				.getString( R.string.driver_detail_data ) : ( position == 1 ) ? context
				.getResources().getString( R.string.driver_detail_trajectory ) : context
				.getResources().getString( R.string.driver_detail_photos );
	}

}
