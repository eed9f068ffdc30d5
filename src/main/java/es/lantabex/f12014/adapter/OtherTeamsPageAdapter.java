/*
 * Supplies the other-teams pager with its single page, building the fragment by reflection from
 * its position and passing the page index in its arguments.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import es.lantabex.f12014.R;
import es.lantabex.f12014.fragments.OtherTeamsFragment;

import java.lang.reflect.InvocationTargetException;

/**
 * Adaptador para la página de otras escuderías
 * 
 */
public class OtherTeamsPageAdapter extends FragmentStatePagerAdapter {

	private Context context = null;

	public OtherTeamsPageAdapter( FragmentManager fragmentManager, Context context ) {
		super( fragmentManager );
		this.context = context;
	}

	@Override
	public Fragment getItem( int position ) {
		OtherTeamsFragment fragment = null;
		// Position 0 loads OtherTeams1Fragment, the older teams.
		try {
			// Any page added must be a public OtherTeamsFragment subclass with a no-argument
			// constructor, named by position plus one, and getCount must be raised to match.
			fragment = (OtherTeamsFragment) Class.forName(
					"es.lantabex.f12014.fragments.OtherTeams" + ( position + 1 ) + "Fragment" ).getConstructor(
					(Class<?>[]) null ).newInstance();
			Bundle args = fragment.setParameters();
			// Added after setParameters builds the base Bundle, so the fragment can tell which
			// page it is.
			args.putInt( "OTHER_TEAMS_TYPE", position );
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
		return 1;
	}

	@Override
	public CharSequence getPageTitle( int position ) {
		// Every position gets the same title, since there is a single page.
		return context.getResources().getString( R.string.other_teams_older );
	}

}
