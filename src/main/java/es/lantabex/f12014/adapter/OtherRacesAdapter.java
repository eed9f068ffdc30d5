/*
 * Binds each Race to a newly inflated race_line row for the lists of earlier seasons. On each
 * getView call the row is wrapped in a RaceLineHolder and stored as its tag, and the holder's
 * views are then filled with the name, place, dates, winner and a flag image.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import es.lantabex.f12014.R;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import es.lantabex.f12014.model.Race;

import java.util.List;

/**
 * Array adapter for displaying all previous races of certain year.
 */
public class OtherRacesAdapter extends ArrayAdapter<Race> {

    private LayoutInflater inflater = null;
    /**
     * Holds the item of the most recent getView call and is overwritten on every call.
     */
    private Race           rowData  = null;

    public OtherRacesAdapter(Context context, LayoutInflater inflater, int resource,
            int textViewResourceId, List<Race> objects) {
        super(context, resource, textViewResourceId, objects);
        this.inflater = inflater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        rowData = getItem(position);
        View result = inflater.inflate(R.layout.race_line, null);
        RaceLineHolder holder = new RaceLineHolder(result);
        // The name cell joins name and place, so name "X" with place "Y" displays as "X (Y)".
        result.setTag(holder);
        // Recovery view from holder
        RaceLineHolder viewHolder = (RaceLineHolder) result.getTag();
        // Fill values in the view
        viewHolder.getName().setText(rowData.getName() + " (" + rowData.getPlace() + ")");
        viewHolder.getDates().setText(rowData.getDates());
        viewHolder.getWinner().setText(rowData.getWinner());
        // The flag is fetched from the race's image URL, and default_flag is shown as the
        // placeholder until it arrives.
        UrlImageViewHelper.setUrlDrawable(viewHolder.getImage(), rowData.getImage(), R.drawable.default_flag);
        return result;
    }

}
