/*
 * Wraps one live comment row and resolves its hour, comment and image children by id on demand.
 * Each getter caches the found view in its field, so later calls return it without a new lookup. A
 * missing id leaves the field null and is looked up again.
 */
package es.lantabex.f12014.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.lantabex.f12014.R;

/**
 * Holder para comentarios en vivo
 *
 */
public class LiveCommentsHolder {

    /**
     * Layout
     */
    private View mRow;

    /**
     * Elementos visuales
     */
    private TextView hour = null;
    /**
     * Null until the matching getter runs its first lookup.
     */
    private TextView comment = null;
    private ImageView image = null;

    /**
     * Constructor base
     *
     * @param row
     */
    public LiveCommentsHolder(View row) {
        // The row is stored as given, and children are resolved later.
        mRow = row;
    }

    /**
     * Hora
     *
     * @return TextView
     */
    public TextView getHour() {
        if ( hour == null ) {
            hour = (TextView) mRow.findViewById( R.id.hour );
        }
        return hour;
    }

    /**
     * Comentario
     *
     * @return TextView
     */
    public TextView getComment() {
        if ( comment == null ) {
            // getComment is called twice per bind by LiveCommentsAdapter; the cache makes the
            // second call a plain field read.
            comment = (TextView) mRow.findViewById( R.id.comment );
        }
        return comment;
    }

    /**
     * Imagen
     *
     * @return ImageView
     */
    public ImageView getImage() {
        if ( image == null ) {
            image = (ImageView) mRow.findViewById( R.id.image );
        }
        return image;
    }

    /**
     * Layout
     *
     * @return RelativeLayout
     */
    public RelativeLayout getView() {
        // Throws ClassCastException unless the row's root is a RelativeLayout.
        return (RelativeLayout) mRow;
    }

}
