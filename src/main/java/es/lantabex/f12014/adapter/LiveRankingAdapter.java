/*
 * Turns LiveRanking entries into rows of position, number, driver, team, gap, time and three
 * sector times. Every getView call inflates a new live_ranking row and wraps it in a
 * LiveRankingHolder. It then copies the fields of the entry at that position. Timing columns go
 * through getValue, so an empty value shows as a dash.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import es.lantabex.f12014.R;
import es.lantabex.f12014.model.LiveRanking;

import java.util.List;

/**
 * Adaptador para mostrar ranking de pilotos en carrera
 *
 */
public class LiveRankingAdapter extends ArrayAdapter<LiveRanking> {

    /**
     * Inflador de layout
     */
    private LayoutInflater inflater;

    /**
     * Dato en curso
     */
    private LiveRanking rowData;

    /**
     * Constructor base
     *
     * @param context
     * @param inflater
     * @param resource
     * @param textViewResourceId
     * @param objects
     */
    public LiveRankingAdapter( Context context, LayoutInflater inflater, int resource, int textViewResourceId, List<LiveRanking> objects ) {
        // ArrayAdapter holds the list, and getItem reads from it.
        super( context, resource, textViewResourceId, objects );
        this.inflater = inflater;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {

        rowData = getItem( position );
        // A fresh row is inflated per call; convertView is never used.
        View view = inflater.inflate( R.layout.live_ranking, null );
        LiveRankingHolder newHolder = new LiveRankingHolder( view );
        view.setTag( newHolder );
        // cargar datos
        LiveRankingHolder viewHolder = (LiveRankingHolder) view.getTag();
        // Position, number, driver and team are shown raw, so an empty value leaves the cell
        // blank.
        viewHolder.getPosition().setText(rowData.getPosition());
        viewHolder.getNumber().setText(rowData.getNumber());
        viewHolder.getDriver().setText(rowData.getDriver());
        viewHolder.getTeam().setText(rowData.getTeam());
        // Gap, time and the three sector columns fall back to " - " when null or empty.
        viewHolder.getDifference().setText(getValue(rowData.getDifference()));
        viewHolder.getTime().setText(getValue(rowData.getTime()));
        viewHolder.getSec1().setText(getValue(rowData.getSec1()));
        viewHolder.getSec2().setText(getValue(rowData.getSec2()));
        viewHolder.getSec3().setText(getValue(rowData.getSec3()));
        return view;
    }

    /**
     * Returns " - " for null or "" and the value itself otherwise. For example, "" gives " - " and
     * "1.234" stays "1.234".
     */
    private String getValue(String value) {

        return (TextUtils.isEmpty(value) ? " - " : value);
    }

}
