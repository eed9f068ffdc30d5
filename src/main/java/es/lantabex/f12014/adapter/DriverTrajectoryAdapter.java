/*
 * Turns a driver's season results into rows of year, team, team image, job and five statistics.
 * Every getView call inflates a fresh driver_trajectory row and wraps it in a
 * DriverTrajectoryHolder. It then copies the fields of the DriverSeasonResult at that position.
 * Statistic columns go through getValue, so a missing value shows as a dash and not as a blank
 * cell.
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
import es.lantabex.f12014.model.DriverSeasonResult;

import java.util.List;

/**
 * Adaptador para trayectoria de piloto
 *
 */
public class DriverTrajectoryAdapter extends ArrayAdapter<DriverSeasonResult> {

    /**
     * Inflador de layout
     */
    private LayoutInflater inflater;

    /**
     * Dato en curso
     */
    private DriverSeasonResult rowData;

    /**
     * Constructor base
     *
     * @param context
     * @param inflater
     * @param resource
     * @param textViewResourceId
     * @param objects
     */
    public DriverTrajectoryAdapter(Context context, LayoutInflater inflater, int resource, int textViewResourceId, List<DriverSeasonResult> objects) {

        super(context, resource, textViewResourceId, objects);
        this.inflater = inflater;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {

        // rowData is overwritten on each call and is only meaningful during this call.
        rowData = getItem( position );
        // A new row is inflated every time; convertView is not reused.
        View view = inflater.inflate( R.layout.driver_trajectory, null );
        DriverTrajectoryHolder newHolder = new DriverTrajectoryHolder( view );
        view.setTag( newHolder );
        // cargar datos
        DriverTrajectoryHolder viewHolder = (DriverTrajectoryHolder) view.getTag();
        // Year and team are set raw; only the statistic columns get the dash fallback.
        viewHolder.getYear().setText( rowData.getYear() );
        viewHolder.getTeam().setText( rowData.getTeam() );
        // The image load is skipped when the URL is null or empty. The freshly inflated row then
        // keeps whatever image its layout defines.
        if (!TextUtils.isEmpty(rowData.getImage()))
            UrlImageViewHelper.setUrlDrawable(viewHolder.getImage(), rowData.getImage(), R.drawable.default_small_team_flag);
        viewHolder.getJob().setText(rowData.getJob());
        // Rank, GPs, score, wins and poles each fall back to " - " when empty.
        viewHolder.getRank().setText(getValue(rowData.getRank()));
        viewHolder.getGps().setText(getValue(rowData.getGps()));
        viewHolder.getScore().setText(getValue(rowData.getScore()));
        viewHolder.getWins().setText(getValue(rowData.getWins()));
        viewHolder.getPoles().setText(getValue(rowData.getPoles()));

        return view;
    }

    /**
     * Maps null or "" to " - " and returns any other string unchanged. For example, "" gives " -
     * ", while "0" stays "0".
     */
    private String getValue(String value) {

        return (TextUtils.isEmpty(value) ? " - " : value);
    }

}
