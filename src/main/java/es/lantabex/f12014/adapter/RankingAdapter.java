/*
 * Turns each Ranking of a GeneralRanking into a list row showing name, position, total score and a
 * flag image loaded from a URL. getView inflates the ranking layout, wraps it in a RankingHolder
 * stored as the row's tag, then copies the item's fields into the holder's views.
 */
package es.lantabex.f12014.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import es.lantabex.f12014.R;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import es.lantabex.f12014.model.GeneralRanking;
import es.lantabex.f12014.model.Ranking;

/**
 * Adapter del ranking
 */

public class RankingAdapter extends ArrayAdapter<Ranking> {

    /**
     * Replaced on every getView call by the item at the requested position, so it only ever holds
     * the last row bound.
     */
    private Ranking rowData;
    
    private LayoutInflater inflater = null;

    public RankingAdapter(Context context, LayoutInflater inflater, int resource, int textViewResourceId, GeneralRanking objects) {
        // The adapter's items are the list returned by getRanking, not the GeneralRanking object
        // itself.
        super(context, resource, textViewResourceId, objects.getRanking());
        this.inflater = inflater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.rowData = this.getItem(position);

        View view = inflater.inflate(R.layout.ranking, null);
        RankingHolder holder = new RankingHolder(view);
        view.setTag(holder);
        RankingHolder viewHolder = (RankingHolder) view.getTag();

        viewHolder.getName().setText(this.rowData.getName());
        viewHolder.getPosition().setText(this.rowData.getPosition());
        viewHolder.getScore().setText(this.rowData.getTotal());
        // UrlImageViewHelper fetches the flag from its URL and shows default_flag in the image
        // view until that load succeeds.
        UrlImageViewHelper.setUrlDrawable(viewHolder.getImage(), this.rowData.getFlag(), R.drawable.default_flag);
        
        return view;
    }
}
