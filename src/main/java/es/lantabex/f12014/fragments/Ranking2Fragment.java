/*
 * Shows the teams ranking from DataSingleton as a full-page list, with the same adapter and
 * layouts as the drivers ranking page. Only the data source differs.
 */
package es.lantabex.f12014.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import es.lantabex.f12014.R;
import es.lantabex.f12014.adapter.RankingAdapter;
import es.lantabex.f12014.utils.DataSingleton;

public class Ranking2Fragment extends RankingFragment {

    public static final String ARG_OBJECT = "object"; 
    /**
     * The list view built in onCreateView; the layout's root is cast to ListView, so it must be
     * one.
     */
    public View rootView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
 
        rootView = getView(inflater, R.layout.fragment_ranking_list, container);
        
        ((ListView) rootView).setAdapter(new RankingAdapter(container.getContext(), inflater, R.layout.ranking, R.id.name, DataSingleton.getTeamsRanking()));     	

        return rootView;
    }
 	
    /**
     * This page needs no arguments, so it returns an empty bundle.
     */
    @Override
    public Bundle setParameters() {
        return new Bundle();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
