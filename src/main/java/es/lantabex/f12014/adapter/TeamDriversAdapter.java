/*
 * Fills one row per SeasonDriver with year, name, face image, job and the rank, gps, score, wins
 * and poles values. Each getView call inflates the team_driver layout, pairs it with a new
 * TeamDriversHolder set as its tag and copies the item's fields in. The five statistics pass
 * through getValue, so a blank one shows a dash.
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
import es.lantabex.f12014.model.SeasonDriver;

import java.util.List;

/**
 * Adapter para la informacion de los pilotos del equipo
 */

public class TeamDriversAdapter extends ArrayAdapter<SeasonDriver> {

    /**
     * Replaced by the item at the requested position on every getView call.
     */
    private SeasonDriver rowData = null;

    private LayoutInflater inflater = null;

    public TeamDriversAdapter(Context context, LayoutInflater inflater, int resource, int textViewResourceId, List<SeasonDriver> objects) {
        super(context, resource, textViewResourceId, objects);
        this.inflater = inflater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.rowData = this.getItem(position);

        View view = inflater.inflate(R.layout.team_driver, null);
        TeamDriversHolder holder = new TeamDriversHolder(view);
        view.setTag(holder);
        TeamDriversHolder viewHolder = (TeamDriversHolder) view.getTag();

        viewHolder.getYear().setText(this.rowData.getYear());
        viewHolder.getName().setText(this.rowData.getName());
        
        // A driver with no image URL skips the loader, so the image view keeps whatever the
        // freshly inflated layout defines.
        if (!TextUtils.isEmpty(this.rowData.getImage())) {
            UrlImageViewHelper.setUrlDrawable(viewHolder.getImage(), this.rowData.getImage(), R.drawable.default_small_driver_face);
        }
        
        viewHolder.getJob().setText(this.rowData.getJob()); 
        viewHolder.getRank().setText(getValue(this.rowData.getRank())); 
        viewHolder.getGps().setText(getValue(this.rowData.getGps()));
        viewHolder.getScore().setText(getValue(this.rowData.getScore()));
        viewHolder.getWins().setText(getValue(this.rowData.getWins())); 
        viewHolder.getPoles().setText(getValue(this.rowData.getPoles()));
        
        return view;
    }
    
    /**
     * Devuelve el valor o " - ".
     * @param value Cadena con el valor
     * @return Valor o " - "
     */
    private String getValue(String value) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so null or "" becomes
        // " - " while "12" comes back unchanged; a string of spaces is not empty and passes
        // through.
        return TextUtils.isEmpty(value) ? " - " : value;
    }    
}
