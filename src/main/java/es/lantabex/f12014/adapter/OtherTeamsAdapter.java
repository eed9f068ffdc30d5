/*
 * Binds each Team to a newly inflated other_team row through a TeamHolder stored as the row's tag.
 * It fills the first and second driver names, the team name and a team image loaded from its URL,
 * with default_big_team_flag as the placeholder.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import es.lantabex.f12014.R;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import es.lantabex.f12014.model.Team;

import java.util.List;

/**
 * Array adapter for displaying team data in a certain year.
 */
public class OtherTeamsAdapter extends ArrayAdapter<Team> {

    private LayoutInflater inflater = null;
    private Team           rowData  = null;

    public OtherTeamsAdapter(Context context, LayoutInflater inflater, int resource,
            int textViewResourceId, List<Team> objects) {
        super(context, resource, textViewResourceId, objects);
        this.inflater = inflater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holds the item of the most recent getView call and is replaced on every call.
        rowData = getItem(position);
        View result = inflater.inflate(R.layout.other_team, null);
        TeamHolder holder = new TeamHolder(result);
        result.setTag(holder);
        // Recovery view from holder
        TeamHolder viewHolder = (TeamHolder) result.getTag();
        // Fill values in the view
        if (!TextUtils.isEmpty(rowData.getDriver1())) {
            viewHolder.getName1().setText(rowData.getDriver1());
        }
        // As with the first driver, a null or empty name leaves the TextView with the text from
        // the layout. Because every row is newly inflated, text from another team cannot carry
        // over into it.
        if (!TextUtils.isEmpty(rowData.getDriver2())) {
            viewHolder.getName2().setText(rowData.getDriver2());
        }
        viewHolder.getTeam().setText(rowData.getName());
        // The image is fetched from the team's URL, and default_big_team_flag is shown until it
        // loads.
        UrlImageViewHelper.setUrlDrawable(viewHolder.getImage(), rowData.getImage(), R.drawable.default_big_team_flag);
        return result;
    }

}
