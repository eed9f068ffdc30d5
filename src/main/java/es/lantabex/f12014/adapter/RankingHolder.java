/*
 * Lazily looks up and caches the name, score, position and image views of one ranking row, so each
 * findViewById that finds its view runs only once. RankingAdapter creates one holder per inflated
 * row and stores it as the row's tag.
 */
package es.lantabex.f12014.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.lantabex.f12014.R;

/**
 * Holder del ranking
 */

public class RankingHolder {

    private TextView name = null;
    private TextView score = null;
    private TextView position = null;
    private ImageView image = null;
    
    private View mRow;

    public RankingHolder(View row) {
        mRow = row;
    }

    public TextView getName() {
        if(name == null) {
            name = (TextView) mRow.findViewById(R.id.name);
        }
        return name;
    }

    public TextView getPosition() {
        if(position == null) {
            position = (TextView) mRow.findViewById(R.id.position);
        }
        return position;
    }
    
    public TextView getScore() {
        if(score == null) {
            score = (TextView) mRow.findViewById(R.id.score);
        }
        return score;
    }
    
    public ImageView getImage() {
        if(image == null) {
            image = (ImageView) mRow.findViewById(R.id.image);
        }
        return image;
    }
    
    /**
     * Returns the row cast to RelativeLayout; a row with any other root type throws
     * ClassCastException.
     */
    public RelativeLayout getView() {
        return (RelativeLayout) mRow;
    }    
}
