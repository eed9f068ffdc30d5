/*
 * Binds each Team to a row of the team layout showing both driver names, the team name and a large
 * team image fetched by URL. Each getView call inflates a new row, attaches a new TeamHolder as
 * its tag and fills the holder's views from the item at that position.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import es.lantabex.f12014.R;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import es.lantabex.f12014.model.Team;

import java.util.List;

/**
 * Adapter para los equipos
 */
public class TeamAdapter extends ArrayAdapter<Team> {

    /**
     * Reassigned on every getView call; only the item of the most recently bound row is kept.
     */
    private Team rowData = null;

    private LayoutInflater inflater = null;

    public TeamAdapter(Context context, LayoutInflater inflater, int resource, int textViewResourceId, List<Team> objects) {
        super(context, resource, textViewResourceId, objects);
        this.inflater = inflater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.rowData = this.getItem(position);

        View view = inflater.inflate(R.layout.team, null);
        TeamHolder holder = new TeamHolder(view);
        view.setTag(holder);
        TeamHolder viewHolder = (TeamHolder) view.getTag();

        viewHolder.getName1().setText(this.rowData.getDriver1());
        viewHolder.getName2().setText(this.rowData.getDriver2());
        viewHolder.getTeam().setText(this.rowData.getName());
        // default_big_team stays in the image view until the team image loads from its URL.
        UrlImageViewHelper.setUrlDrawable(viewHolder.getImage(), this.rowData.getImage(), R.drawable.default_big_team);
        

        return view;
    }

}
