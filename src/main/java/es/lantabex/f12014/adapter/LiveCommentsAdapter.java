/*
 * Turns LiveComment items into rows with an hour, the comment text and an optional image. Every
 * getView call inflates a new live_comment row, wraps it in a LiveCommentsHolder and fills it from
 * the comment at that position. Bold styling and image visibility are decided per comment. rowData
 * holds only the comment being bound.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import es.lantabex.f12014.R;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import es.lantabex.f12014.model.LiveComment;

import java.util.List;

/**
 * Adaptador para mostrar comentarios de carrera en vivo
 *
 */
public class LiveCommentsAdapter extends ArrayAdapter<LiveComment> {

    /**
     * Inflador de layout
     */
    private LayoutInflater inflater;

    /**
     * Dato en curso
     */
    private LiveComment rowData;

    /**
     * Constructor base
     *
     * @param context
     * @param inflater
     * @param resource
     * @param textViewResourceId
     * @param objects
     */
    public LiveCommentsAdapter(Context context, LayoutInflater inflater, int resource, int textViewResourceId, List<LiveComment> objects) {
        // ArrayAdapter keeps the list and serves getItem from it.
        super(context, resource, textViewResourceId, objects);
        this.inflater = inflater;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {

        rowData = getItem( position );
        // Each row is inflated fresh, so no styling carries over from another comment.
        View view = inflater.inflate( R.layout.live_comment, null );
        LiveCommentsHolder newHolder = new LiveCommentsHolder( view );
        view.setTag( newHolder );
        // cargar datos
        LiveCommentsHolder viewHolder = (LiveCommentsHolder) view.getTag();
        viewHolder.getHour().setText( rowData.getHour() );
        viewHolder.getComment().setText( rowData.getComment() );
        // Only flagged comments are set bold. Unflagged rows keep the layout's own typeface
        // because the row is new.
        if ( rowData.isBold() ) {
            // Passing null keeps the current typeface family and applies only the bold style.
            viewHolder.getComment().setTypeface( null, Typeface.BOLD );
        }
        // An image is shown only when the URL is non-empty, with default_circuit as placeholder
        // and fallback. Otherwise the ImageView is removed from layout with GONE, so it takes no
        // space.
        if (!TextUtils.isEmpty(rowData.getImage())) {
            viewHolder.getImage().setVisibility( View.VISIBLE );
            UrlImageViewHelper.setUrlDrawable(viewHolder.getImage(), rowData.getImage(), R.drawable.default_circuit);
        } else {
            viewHolder.getImage().setVisibility( View.GONE );
        }
        return view;
    }
}
