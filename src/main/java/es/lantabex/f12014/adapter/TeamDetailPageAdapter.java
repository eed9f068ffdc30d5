/*
 * Supplies the three pages of a team detail pager, each a TeamDetailFragment that receives its
 * page position plus the team index and type given to this adapter. getCount, getItem and
 * getPageTitle all work from the same positions 0 to 2, so they must stay in step. As a
 * FragmentStatePagerAdapter, the fragment manager may drop pages that are out of view and ask
 * getItem again, and each call builds a fresh fragment.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import es.lantabex.f12014.R;
import es.lantabex.f12014.fragments.TeamDetailFragment;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Adapter para las paginas de "Detalle de equipo"
 */

public class TeamDetailPageAdapter extends FragmentStatePagerAdapter {

    private Context context = null;
    /**
     * Both start at -1, but the only constructor always overwrites them with the caller's values.
     */
    private int index = -1;
    private int type = -1;

    public TeamDetailPageAdapter(int index, int type,FragmentManager fm, Context context) {
        super(fm);
        this.index = index;
        this.type = type;
        this.context = context;
    }

    @Override
    public Fragment getItem(int pos) {
        // El fragmento se crea por reflexion; si falla se devuelve null
        Fragment element = null;
        
        try {
            Class<?> c = Class.forName("es.lantabex.f12014.fragments.TeamDetailFragment");
            Constructor<?> cons = c.getConstructor();
            element = (TeamDetailFragment)cons.newInstance();
            // The arguments are set before the fragment is returned, so they are in place by the
            // time the pager adds it.
            Bundle args = new Bundle();
            args.putInt("TEAM_DETAIL_POS", pos);
            args.putInt("TEAM_DETAIL_INDEX", index);
            args.putInt("TEAM_DETAIL_TYPE", type);
            
            element.setArguments(args);
            
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (InvocationTargetException e) {
        } catch (IllegalAccessException e) {
        } catch (InstantiationException e) {
        }
        
        return element;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gives the data title, 1 the drivers title, and any other value, such as 2,
        // the photos title.
        return position == 0 ? context.getResources().getString(R.string.team_detail_data) : (position == 1 ? context.getResources().getString(R.string.team_detail_drivers) : context.getResources().getString(R.string.team_detail_photos));
    }
}
