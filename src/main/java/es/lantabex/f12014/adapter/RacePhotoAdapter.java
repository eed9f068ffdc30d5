/*
 * Binds each Photo to a newly inflated race_photo row through a DriverPhotoHolder stored as the
 * row's tag. The holder's description view gets the photo's text, and its image view is loaded
 * from the photo's URL.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import es.lantabex.f12014.R;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import es.lantabex.f12014.model.Photo;

import java.util.List;

/**
 * Photo and comment on race adapter.
 */
public class RacePhotoAdapter extends ArrayAdapter<Photo> {

    private LayoutInflater inflater = null;
    private Photo rowData = null;

    public RacePhotoAdapter(Context context, LayoutInflater inflater, int resource,
            int textViewResourceId, List<Photo> objects) {
        super(context, resource, textViewResourceId, objects);
        this.inflater = inflater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holds the item of the most recent getView call and is overwritten on every call.
        rowData = getItem(position);
        View result = inflater.inflate(R.layout.race_photo, null);
        DriverPhotoHolder holder = new DriverPhotoHolder(result);
        // The tag is set and then read straight back, so viewHolder is the same object as holder.
        result.setTag(holder);
        // Recovery view from holder
        DriverPhotoHolder viewHolder = (DriverPhotoHolder) result.getTag();
        // Fill values in the view
        viewHolder.getDescription().setText(rowData.getDescription());
        // Launch image downloading
        UrlImageViewHelper.setUrlDrawable(viewHolder.getImage(), rowData.getImage(), R.drawable.default_photo);
        return result;
    }

}
