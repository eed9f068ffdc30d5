/*
 * Caches the description and image views of one photo row, finding each by id on its first getter
 * call. getView casts the row to RelativeLayout, so a different root type throws
 * ClassCastException.
 */
package es.lantabex.f12014.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.lantabex.f12014.R;

/**
 * Race photo view holder.
 */
public class RacePhotoHolder {

    private View mRow = null;
    private TextView description = null;
    private ImageView image = null;

    public RacePhotoHolder(View mRow) {
        super();
        this.mRow = mRow;
    }

    public TextView getDescription() {
        // Null means not found yet. A missing id keeps it null and repeats the search.
        if (description == null) {
            description = (TextView) mRow.findViewById(R.id.description);
        }
        return description;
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
