/*
 * Lazily finds and caches the description text view and the image view of a photo row, with one
 * lookup per view once it is found; TeamPhotoAdapter makes one per row and stores it as the row's
 * tag.
 */
package es.lantabex.f12014.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.lantabex.f12014.R;

/**
 * Holder de "TeamPhotoAdapter"
 */

public class TeamPhotoHolder {
    
    private TextView description = null;
    private ImageView image = null;
    
    private View mRow;

    public TeamPhotoHolder(View row) {
        mRow = row;
    }

    public TextView getDescription() {
        if(description == null) {
            description = (TextView) mRow.findViewById(R.id.description);
        }
        return description;
    }
    
    public ImageView getImage() {
        if(image == null) {
            image = (ImageView) mRow.findViewById(R.id.image);
        }
        return image;
    }
    
    /**
     * The cast requires the row's root to be a RelativeLayout.
     */
    public RelativeLayout getView() {
        return (RelativeLayout) mRow;
    }    
}
