/*
 * Caches the six column TextViews of one race_ranking row, finding each by id on its first getter
 * call and reusing it on later calls. getView casts the row to RelativeLayout, which throws
 * ClassCastException for any other root type.
 */
package es.lantabex.f12014.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.lantabex.f12014.R;

/**
 * Race ranking view holder.
 */
public class RaceRankingHolder {

    /**
     * The row searched by every getter, assigned once in the constructor.
     */
    private View mRow = null;
    private TextView position = null;
    private TextView driver = null;
    private TextView team = null;
    private TextView time = null;
    private TextView score = null;
    private TextView laps = null;

    public RaceRankingHolder(View mRow) {
        super();
        this.mRow = mRow;
    }

    public TextView getPosition() {
        // Null means not found yet. If the id is absent, findViewById returns null and the lookup
        // repeats on each call.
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

    public TextView getTime() {
        if (time == null) {
            time = (TextView) mRow.findViewById(R.id.time);
        }
        return time;
    }

    public TextView getScore() {
        if (score == null) {
            score = (TextView) mRow.findViewById(R.id.score);
        }
        return score;
    }

    public TextView getLaps() {
        if (laps == null) {
            laps = (TextView) mRow.findViewById(R.id.laps);
        }
        return laps;
    }

    /**
     * Performs no lookup and only casts the stored row.
     */
    public RelativeLayout getView() {
        return (RelativeLayout) mRow;
    }

}
