/*
 * Caches the six text views of one race training row, finding each by id in the row the first time
 * its getter is called and reusing it after that. The holder holds no data of its own; the caller
 * fills the views it returns.
 */
package es.lantabex.f12014.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.lantabex.f12014.R;

/**
 * Holder del adapter de race training
 */

public class RaceTrainingHolder {

    /**
     * Each field stays null until its getter runs; if the row has no view with that id, the lookup
     * returns null and the next call searches again.
     */
    private TextView position = null;
    private TextView driver = null;
    private TextView team = null;
    private TextView time = null;
    private TextView difference = null;
    private TextView laps = null;
    
    private View mRow;

    public RaceTrainingHolder(View row) {
        mRow = row;
    }

    public TextView getPosition() {
        if(position == null) {
            position = (TextView) mRow.findViewById(R.id.position);
        }
        return position;
    }

    public TextView getDriver() {
        if(driver == null) {
            driver = (TextView) mRow.findViewById(R.id.driver);
        }
        return driver;
    }

    public TextView getTeam() {
        if(team == null) {
            team = (TextView) mRow.findViewById(R.id.team);
        }
        return team;
    }

    public TextView getTime() {
        if(time == null) {
            time = (TextView) mRow.findViewById(R.id.time);
        }
        return time;
    }
    
    public TextView getDifference() {
        if(difference == null) {
            difference = (TextView) mRow.findViewById(R.id.difference);
        }
        return difference;
    }    
    
    public TextView getLaps() {
        if(laps == null) {
            laps = (TextView) mRow.findViewById(R.id.laps);
        }
        return laps;
    }
    
    /**
     * Casts the row itself, so the row's root must be a RelativeLayout or this throws
     * ClassCastException.
     */
    public RelativeLayout getView() {
        return (RelativeLayout) mRow;
    }    
}
