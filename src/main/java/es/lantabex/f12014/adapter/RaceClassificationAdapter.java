/*
 * Binds each RaceClassification to a newly inflated race_classification row through a
 * RaceClassificationHolder. Position, driver and team are set as stored, while the three
 * qualifying times and laps pass through getValue so that a missing value appears as a dash.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import es.lantabex.f12014.R;
import es.lantabex.f12014.model.RaceClassification;

import java.util.List;

/**
 * Array adapter for displaying classification of a certain given race.
 */
public class RaceClassificationAdapter extends ArrayAdapter<RaceClassification> {

    private LayoutInflater    inflater = null;
    private RaceClassification rowData  = null;

    public RaceClassificationAdapter(Context context, LayoutInflater inflater, int resource, int textViewResourceId,
            List<RaceClassification> objects) {
        super(context, resource, textViewResourceId, objects);
        this.inflater = inflater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holds the item of the most recent getView call and is replaced on every call.
        rowData = getItem(position);
        View result = inflater.inflate(R.layout.race_classification, null);
        RaceClassificationHolder holder = new RaceClassificationHolder(result);
        result.setTag(holder);
        // Recovery view from holder
        RaceClassificationHolder viewHolder = (RaceClassificationHolder) result.getTag();
        // Fill values in the view
        viewHolder.getPosition().setText(rowData.getPosition());
        viewHolder.getDriver().setText(rowData.getDriver());
        viewHolder.getTeam().setText(rowData.getTeam());
        // Only Q1 to Q3 and laps go through getValue, so an empty position, driver or team leaves
        // its cell blank.
        viewHolder.getQ1().setText(getValue(rowData.getQ1()));
        viewHolder.getQ2().setText(getValue(rowData.getQ2()));
        viewHolder.getQ3().setText(getValue(rowData.getQ3()));
        viewHolder.getLaps().setText(getValue(rowData.getLaps()));
        return result;
    }

    /**
     * Null or empty input yields " - ". For example, a null Q3 shows " - ", while "1:15.2" is
     * returned unchanged.
     */
    private String getValue(String from) {
        return TextUtils.isEmpty(from) ? " - " : from;
    }

}
