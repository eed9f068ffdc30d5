/*
 * Supplies the ranking pager with two pages, each a RankingFragment subclass loaded by name from
 * its position and given the arguments it builds itself.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import es.lantabex.f12014.R;
import es.lantabex.f12014.fragments.RankingFragment;

import java.lang.reflect.InvocationTargetException;

/**
 * Adaptador para la página de clasificación: pilotos y escuderías
 * 
 */
public class RankingPageAdapter extends FragmentStatePagerAdapter {

	private Context context = null;

	public RankingPageAdapter( FragmentManager fragmentManager, Context context ) {
		super( fragmentManager );
		this.context = context;
	}

	@Override
	public Fragment getItem( int position ) {
		RankingFragment fragment = null;
		// Positions 0 and 1 load Ranking1Fragment (drivers) and Ranking2Fragment (teams).
		try {
			// The class must be a RankingFragment subclass with a public no-argument constructor,
			// or getConstructor or the cast fails.
			fragment = (RankingFragment) Class.forName(
					"es.lantabex.f12014.fragments.Ranking" + ( position + 1 ) + "Fragment" ).getConstructor(
					(Class<?>[]) null ).newInstance();
			fragment.setArguments( fragment.setParameters() );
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
		// Must equal the number of RankingNFragment classes, since each position maps to one of
		// them by name.
		return 2;
	}

	@Override
	public CharSequence getPageTitle( int position ) {
		// Position 0 gets the drivers title, and any other position gets the teams title.
		return ( position == 0 ) ? context.getResources().getString( R.string.ranking_drivers )
				: context.getResources().getString( R.string.ranking_teams );
	}

}
