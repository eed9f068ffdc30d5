/*
 * Caches the name, dates, winner and image views of one race_line row, finding each by id on its
 * first getter call and reusing it afterwards. getView casts the row to LinearLayout, so a row
 * with a different root type throws ClassCastException.
 */
package es.lantabex.f12014.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.lantabex.f12014.R;

/**
 * Holder of race line rows.
 */
public class RaceLineHolder {

    /**
     * The row searched by every getter, set once in the constructor.
     */
    private View mRow = null;
    private TextView name = null;
    private TextView dates = null;
    private TextView winner = null;
    private ImageView image = null;

    public RaceLineHolder(View mRow) {
        super();
        this.mRow = mRow;
    }

    public TextView getName() {
        // Null means not found yet. If the layout lacks the id, findViewById returns null and the
        // lookup runs again next time.
        if (name == null) {
            name = (TextView) mRow.findViewById(R.id.name);
        }
        return name;
    }

    public TextView getDates() {
        if (dates == null) {
            dates = (TextView) mRow.findViewById(R.id.dates);
        }
        return dates;
    }

    public TextView getWinner() {
        if (winner == null) {
            winner = (TextView) mRow.findViewById(R.id.winner);
        }
        return winner;
    }

    public ImageView getImage() {
        if (image == null) {
            image = (ImageView) mRow.findViewById(R.id.image);
        }
        return image;
    }

    public LinearLayout getView() {
        return (LinearLayout) mRow;
    }
}
