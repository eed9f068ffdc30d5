/*
 * Caches the two driver name views, the team name view and the image view of a team row, finding
 * each by id in the row on first access. TeamAdapter creates one holder per row and tags the row
 * with it.
 */
package es.lantabex.f12014.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.lantabex.f12014.R;

/**
 * Holder del adapter de "TeamAdapter"
 */

public class TeamHolder {

    private TextView name1 = null;
    private TextView name2 = null;
    private TextView team = null;
    private ImageView image = null;
    
    private View mRow;

    public TeamHolder(View row) {
        mRow = row;
    }

    /**
     * TeamAdapter writes the team's first driver into name1 and the second into name2.
     */
    public TextView getName1() {
        if(name1 == null) {
            name1 = (TextView) mRow.findViewById(R.id.name1);
        }
        return name1;
    }
    
    public TextView getName2() {
        if(name2 == null) {
            name2 = (TextView) mRow.findViewById(R.id.name2);
        }
        return name2;
    }  
    
    public TextView getTeam() {
        if(team == null) {
            team = (TextView) mRow.findViewById(R.id.team);
        }
        return team;
    }    
    
    public ImageView getImage() {
        if(image == null) {
            image = (ImageView) mRow.findViewById(R.id.image);
        }
        return image;
    }    
    
    /**
     * Throws ClassCastException if the row's root is not a RelativeLayout.
     */
    public RelativeLayout getView() {
        return (RelativeLayout) mRow;
    }    
}
