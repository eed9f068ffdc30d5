/*
 * Supplies six pager pages, one per season counting back from 2014. getItem builds a fragment
 * class name from the page index plus one, so page 0 loads OtherRaces1Fragment and page 5 loads
 * OtherRaces6Fragment. It creates that class through its no-argument constructor and attaches the
 * Bundle returned by its setParameters, with the page index added under OTHER_RACES_TYPE. Any
 * reflection failure makes getItem return null instead of a fragment.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import es.lantabex.f12014.R;
import es.lantabex.f12014.fragments.OtherRacesFragment;

import java.lang.reflect.InvocationTargetException;

/**
 * Fragment page adapter for displaying older races of previous years.
 */
public class OtherRacesPageAdapter extends FragmentStatePagerAdapter {

    private Context context = null;

    public OtherRacesPageAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Fragment getItem(int i) {
        // Each page has its own fragment class, OtherRaces<n>Fragment
        Class clazz = null;
        try {
            clazz = Class.forName("es.lantabex.f12014.fragments.OtherRaces" + (i + 1) + "Fragment");
            Bundle result = null;
            OtherRacesFragment fragment = (OtherRacesFragment) clazz.getConstructor().newInstance();
            // setParameters must return a non-null Bundle, because putInt is called on it straight
            // away.
            result = fragment.setParameters();
            result.putInt("OTHER_RACES_TYPE", i);
            fragment.setArguments(result);
            return fragment;
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e) {
            return null;
        } catch (InvocationTargetException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } catch (InstantiationException e) {
            return null;
        }
    }

    @Override
    public int getCount() {
        // Must not exceed the number of loadable OtherRaces<n>Fragment classes, because page i
        // looks up class n = i + 1.
        return 6;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Counts years down from the first page: position 0 gives "<label> 2014" and position 5
        // gives "<label> 2009".
        return context.getResources().getString(R.string.other_races_year) + " " + (2014 - position);
    }

}
