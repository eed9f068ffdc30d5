/*
 * Holds the nine views of a team driver row and finds each by id in the row only when its getter
 * is first called, keeping the reference afterwards. TeamDriversAdapter builds a new holder for
 * every row it inflates and sets it as the row's tag.
 */
package es.lantabex.f12014.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.lantabex.f12014.R;

/**
 * Holder de "TeamDriversAdapter"
 */

public class TeamDriversHolder {
    
    /**
     * Null means not looked up yet; a getter whose id is missing from the row returns null and
     * tries again on the next call.
     */
    private TextView year = null;
    private TextView name = null;
    /**
     * The image getter casts to ImageView while the rest cast to TextView, so each id must name a
     * view of that type or the cast throws.
     */
    private ImageView image = null;
    private TextView job = null;
    private TextView rank = null;
    private TextView gps = null;
    private TextView score = null;
    private TextView wins = null;
    private TextView poles = null;
    
    private View mRow;

    public TeamDriversHolder(View row) {
        mRow = row;
    }

    public TextView getYear() {
        if(year == null) {
            year = (TextView) mRow.findViewById(R.id.year);
        }
        return year;
    }   
    
    public TextView getName() {
        if(name == null) {
            name = (TextView) mRow.findViewById(R.id.name);
        }
        return name;
    }
    
    public ImageView getImage() {
        if(image == null) {
            image = (ImageView) mRow.findViewById(R.id.image);
        }
        return image;
    }
    
    public TextView getJob() {
        if(job == null) {
            job = (TextView) mRow.findViewById(R.id.job);
        }
        return job;
    }
    
    public TextView getRank() {
        if(rank == null) {
            rank = (TextView) mRow.findViewById(R.id.rank);
        }
        return rank;
    }
    
    public TextView getGps() {
        if(gps == null) {
            gps = (TextView) mRow.findViewById(R.id.gps);
        }
        return gps;
    }
    
    public TextView getScore() {
        if(score == null) {
            score = (TextView) mRow.findViewById(R.id.score);
        }
        return score;
    }

    public TextView getWins() {
        if(wins == null) {
            wins = (TextView) mRow.findViewById(R.id.wins);
        }
        return wins;
    }
    
    public TextView getPoles() {
        if(poles == null) {
            poles = (TextView) mRow.findViewById(R.id.poles);
        }
        return poles;
    }
    
    /**
     * The row's root must be a RelativeLayout for this cast to succeed.
     */
    public RelativeLayout getView() {
        return (RelativeLayout) mRow;
    }    
}
