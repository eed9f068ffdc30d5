/*
 * Wraps one race_classification row and finds each column's TextView by id on the first getter
 * call, caching it so that later calls skip the search. getView returns the row cast to
 * RelativeLayout, so a row with any other root type throws ClassCastException.
 */
package es.lantabex.f12014.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.lantabex.f12014.R;

/**
 * Race classification view holder.
 */
public class RaceClassificationHolder {

    /**
     * The row whose subtree every getter searches. It is set once in the constructor.
     */
    private View mRow         = null;
    private TextView position = null;
    private TextView driver   = null;
    private TextView team     = null;
    private TextView q1       = null;
    private TextView q2       = null;
    private TextView q3       = null;
    private TextView laps     = null;

    public RaceClassificationHolder(View mRow) {
        super();
        this.mRow = mRow;
    }

    public TextView getPosition() {
        // A null field means the view has not been found yet. If the id is absent from the row,
        // findViewById returns null and the search repeats on each call.
        if (position == null) {
            position = (TextView) mRow.findViewById(R.id.position);
        }
        return position;
    }

    public TextView getDriver() {
        if (driver == null) {
            driver = (TextView) mRow.findViewById(R.id.driver);
        }
        return driver;
    }

    public TextView getTeam() {
        if (team == null) {
            team = (TextView) mRow.findViewById(R.id.team);
        }
        return team;
    }

    public TextView getQ1() {
        if (q1 == null) {
            q1 = (TextView) mRow.findViewById(R.id.q1);
        }
        return q1;
    }

    public TextView getQ2() {
        if (q2 == null) {
            q2 = (TextView) mRow.findViewById(R.id.q2);
        }
        return q2;
    }

    public TextView getQ3() {
        if (q3 == null) {
            q3 = (TextView) mRow.findViewById(R.id.q3);
        }
        return q3;
    }

    public TextView getLaps() {
        if (laps == null) {
            laps = (TextView) mRow.findViewById(R.id.laps);
        }
        return laps;
    }

    /**
     * Unlike the other getters, this one does no lookup and only casts the stored row.
     */
    public RelativeLayout getView() {
        return (RelativeLayout) mRow;
    }

}
