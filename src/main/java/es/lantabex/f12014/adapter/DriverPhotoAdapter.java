/*
 * Turns a list of Photo items into rows that each show a description and an image loaded from a
 * URL. Every getView call inflates a new driver_photo row and wraps it in a DriverPhotoHolder. It
 * then fills both fields from the Photo at that position. rowData only holds the photo of the row
 * being built.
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
 * Adaptador para fotos de piloto
 *
 */
public class DriverPhotoAdapter extends ArrayAdapter<Photo> {

    /**
     * Inflador de layout
     */
    private LayoutInflater inflater;

    /**
     * Dato en curso
     */
    private Photo rowData;

    /**
     * Constructor base
     *
     * @param context
     * @param inflater
     * @param resource
     * @param textViewResourceId
     * @param objects
     */
    public DriverPhotoAdapter(Context context, LayoutInflater inflater, int resource, int textViewResourceId, List<Photo> objects) {
        // ArrayAdapter keeps the list, so getItem(position) reads straight from objects.
        super(context, resource, textViewResourceId, objects);
        this.inflater = inflater;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        rowData = getItem( position );
        // A new row is inflated for every position; convertView is never reused.
        View view = inflater.inflate( R.layout.driver_photo, null );
        DriverPhotoHolder newHolder = new DriverPhotoHolder( view );
        view.setTag( newHolder );
        // cargar datos
        DriverPhotoHolder viewHolder = (DriverPhotoHolder) view.getTag();
        // The description is shown exactly as stored, with no empty check.
        viewHolder.getDescription().setText( rowData.getDescription() );
        // The image is loaded asynchronously from the photo's URL, with default_photo as the
        // placeholder and the fallback on failure.
        UrlImageViewHelper.setUrlDrawable( viewHolder.getImage(), rowData.getImage(),
                R.drawable.default_photo );
        return view;
    }

}
