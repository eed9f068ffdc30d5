/*
 * Shows one row per Photo with its description and the picture loaded from the photo's URL.
 * getView inflates team_photo, attaches a new TeamPhotoHolder as the row's tag and fills its two
 * views from the item at that position.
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
 * Adapter para las fotos del equipo
 */

public class TeamPhotoAdapter extends ArrayAdapter<Photo> {

    /**
     * Holds the item of the row most recently bound; each getView call replaces it.
     */
    private Photo rowData = null;

    private LayoutInflater inflater = null;

    public TeamPhotoAdapter(Context context, LayoutInflater inflater, int resource, int textViewResourceId, List<Photo> objects) {
        super(context, resource, textViewResourceId, objects);
        this.inflater = inflater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.rowData = this.getItem(position);

        View view = inflater.inflate(R.layout.team_photo, null);
        TeamPhotoHolder holder = new TeamPhotoHolder(view);
        view.setTag(holder);
        TeamPhotoHolder viewHolder = (TeamPhotoHolder) view.getTag();

        viewHolder.getDescription().setText(this.rowData.getDescription());
        // No emptiness check is made here, so the URL always reaches the loader, which shows
        // default_photo until the picture loads.
        UrlImageViewHelper.setUrlDrawable(viewHolder.getImage(), this.rowData.getImage(), R.drawable.default_photo);
        
        return view;
    }
}
