/*
 * Binds each RaceRanking to a newly inflated race_ranking row through a RaceRankingHolder.
 * Position, driver and team are set as stored, while time, score and laps pass through getValue,
 * which shows a dash for null or empty values.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import es.lantabex.f12014.R;
import es.lantabex.f12014.model.RaceRanking;

import java.util.List;

/**
 * Array adapter for displaying ranking race of a certain given race.
 */
public class RaceRankingAdapter extends ArrayAdapter<RaceRanking> {

    private LayoutInflater inflater = null;
    private RaceRanking rowData = null;

    public RaceRankingAdapter(Context context, LayoutInflater inflater, int resource, int textViewResourceId,
            List<RaceRanking> objects) {
        super(context, resource, textViewResourceId, objects);
        this.inflater = inflater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holds the item of the most recent getView call and is replaced on every call.
        rowData = getItem(position);
        View result = inflater.inflate(R.layout.race_ranking, null);
        RaceRankingHolder holder = new RaceRankingHolder(result);
        result.setTag(holder);
        // Recovery view from holder
        RaceRankingHolder viewHolder = (RaceRankingHolder) result.getTag();
        // Fill values in the view
        viewHolder.getPosition().setText(rowData.getPosition());
        viewHolder.getDriver().setText(rowData.getDriver());
        viewHolder.getTeam().setText(rowData.getTeam());
        // Only time, score and laps get the placeholder, so an empty position, driver or team
        // leaves its cell blank.
        viewHolder.getTime().setText(getValue(rowData.getTime()));
        viewHolder.getScore().setText(getValue(rowData.getScore()));
        viewHolder.getLaps().setText(getValue(rowData.getLaps()));
        return result;
    }

    /**
     * Null or empty input yields " - ". For example, a null score shows " - ", while "25" is
     * returned unchanged.
     */
    private String getValue(String from) {
        return TextUtils.isEmpty(from) ? " - " : from;
    }

}
