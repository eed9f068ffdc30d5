/*
 * Caches the name, place, dates and image views of one race row, looking each up by id on its
 * first getter call and reusing it afterwards. getView casts the row to RelativeLayout, which
 * throws ClassCastException if the root is of another type.
 */
package es.lantabex.f12014.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.lantabex.f12014.R;

/**
 * Holder class for Race row.
 */
public class RaceHolder {

    /**
     * The row searched by every getter, set once in the constructor.
     */
    private View mRow = null;
    private TextView name = null;
    private TextView dates = null;
    private TextView place = null;
    private ImageView image = null;

    public RaceHolder(View mRow) {
        super();
        this.mRow = mRow;
    }

    public TextView getName() {
        // Null means not looked up yet. An id missing from the layout keeps it null, so the search
        // repeats.
        if (name == null) {
            name = (TextView) mRow.findViewById(R.id.name);
        }
        return name;
    }

    public TextView getPlace() {
        if (place == null) {
            place = (TextView) mRow.findViewById(R.id.place);
        }
        return place;
    }

    public TextView getDates() {
        if (dates == null) {
            dates = (TextView) mRow.findViewById(R.id.dates);
        }
        return dates;
    }

    public ImageView getImage() {
        if (image == null) {
            image = (ImageView) mRow.findViewById(R.id.image);
        }
        return image;
    }

    public RelativeLayout getView() {
        return (RelativeLayout) mRow;
    }
}
