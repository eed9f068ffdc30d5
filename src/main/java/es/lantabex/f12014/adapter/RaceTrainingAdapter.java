/*
 * Binds each RaceTraining to a newly inflated race_training row through a RaceTrainingHolder.
 * Position, driver and team are set as stored, while time, difference and laps pass through
 * getValue so that a missing value appears as a dash.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import es.lantabex.f12014.R;
import es.lantabex.f12014.model.RaceTraining;

import java.util.List;

/**
 * Array adapter for displaying training results of a certain given race.
 */
public class RaceTrainingAdapter extends ArrayAdapter<RaceTraining> {

    private LayoutInflater inflater = null;
    private RaceTraining rowData = null;

    public RaceTrainingAdapter(Context context, LayoutInflater inflater, int resource, int textViewResourceId,
            List<RaceTraining> objects) {
        super(context, resource, textViewResourceId, objects);
        this.inflater = inflater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holds the item of the most recent getView call and is replaced on every call.
        rowData = getItem(position);
        View result = inflater.inflate(R.layout.race_training, null);
        RaceTrainingHolder holder = new RaceTrainingHolder(result);
        result.setTag(holder);
        // Recovery view from holder
        RaceTrainingHolder viewHolder = (RaceTrainingHolder) result.getTag();
        // Fill values in the view
        viewHolder.getPosition().setText(rowData.getPosition());
        viewHolder.getDriver().setText(rowData.getDriver());
        viewHolder.getTeam().setText(rowData.getTeam());
        // Only time, difference and laps get the placeholder, so an empty position, driver or team
        // leaves its cell blank.
        viewHolder.getTime().setText(getValue(rowData.getTime()));
        viewHolder.getDifference().setText(getValue(rowData.getDifference()));
        viewHolder.getLaps().setText(getValue(rowData.getLaps()));
        return result;
    }

    /**
     * Null or empty input yields " - ". For example, an empty difference shows " - ", while "+0.3"
     * is returned unchanged.
     */
    private String getValue(String from) {
        return TextUtils.isEmpty(from) ? " - " : from;
    }

}
