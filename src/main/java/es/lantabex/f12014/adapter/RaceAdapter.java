/*
 * Binds each Race to a newly inflated race row through a RaceHolder and localizes the text. When
 * the device language is Spanish, the name and dates are shown as stored. Otherwise both are
 * rewritten into English on the assumption that the stored text is in Spanish, and getMonth
 * translates the month words.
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
import java.util.Locale;

/**
 * Adapter of race view.
 */
public class RaceAdapter extends ArrayAdapter<Race> {

    private LayoutInflater inflater = null;
    private Race           rowData  = null;

    public RaceAdapter(Context context, LayoutInflater inflater, int resource,
            int textViewResourceId, List<Race> objects) {
        super(context, resource, textViewResourceId, objects);
        this.inflater = inflater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        rowData = getItem(position);
        View result = inflater.inflate(R.layout.race, null);
        // Instantiate a new view holder
        RaceHolder holder = new RaceHolder(result);
        result.setTag(holder);
        // Recovery view holder
        RaceHolder viewHolder = (RaceHolder) result.getTag();
        // Populate values
        viewHolder.getPlace().setText(rowData.getPlace());
        // The locale is read on every getView call, so a language change shows up the next time
        // rows are bound.
        String language = Locale.getDefault().getLanguage();
        if ("es".equalsIgnoreCase(language)) {
            viewHolder.getName().setText(rowData.getName());
            viewHolder.getDates().setText(rowData.getDates());
        } else {
            // Cuts off the first 15 characters, the length of "GRAN PREMIO DE ", without checking
            // that they match. For example, "GRAN PREMIO DE ITALIA" becomes "GRAND PRIX OF
            // ITALIA". Every name must start with that prefix, and a name shorter than 15
            // characters throws StringIndexOutOfBoundsException.
            String namePlace = rowData.getName().substring("GRAN PREMIO DE ".length());
            viewHolder.getName().setText("GRAND PRIX OF " + namePlace);
            // Splits on single spaces and uses only the odd-indexed tokens. With 6 tokens, "del 9
            // al 11 de mayo" becomes "from 9 to 11 of may". Any other count takes the eight-token
            // form: "del 30 de mayo al 1 de junio" becomes "from 30 of may to 1 of june", and
            // fewer than 8 tokens throws ArrayIndexOutOfBoundsException.
            String[] dates = rowData.getDates().split(" ");
            StringBuilder builderDates = new StringBuilder();
            if (dates.length == 6) {
                // Both days in the same month
                builderDates.append("from ").append(dates[1]).append(" to ").append(dates[3]).append(" of ")
                        .append(getMonth(dates[5]));
            } else {
                builderDates.append("from ").append(dates[1]).append(" of ").append(getMonth(dates[3])).append(" to ")
                        .append(dates[5]).append(" of ").append(getMonth(dates[7]));
            }
            viewHolder.getDates().setText(builderDates.toString());
        }
        UrlImageViewHelper.setUrlDrawable(viewHolder.getImage(), rowData.getImage(), R.drawable.default_race);
        return result;
    }

    /**
     * Matches Spanish month names ignoring case. An unrecognised word returns an empty string, so
     * the dates line then ends in "of ".
     */
    private String getMonth(String month) {
        String result = "";
        if ("marzo".equalsIgnoreCase(month)) {
            result = "march";
        } else if ("abril".equalsIgnoreCase(month)) {
            result = "april";
        } else if ("mayo".equalsIgnoreCase(month)) {
            result = "may";
        } else if ("junio".equalsIgnoreCase(month)) {
            result = "june";
        } else if ("julio".equalsIgnoreCase(month)) {
            result = "july";
        } else if ("agosto".equalsIgnoreCase(month)) {
            result = "august";
        } else if ("septiembre".equalsIgnoreCase(month)) {
            result = "september";
        } else if ("octubre".equalsIgnoreCase(month)) {
            result = "october";
        } else if ("noviembre".equalsIgnoreCase(month)) {
            result = "november";
        } else if ("diciembre".equalsIgnoreCase(month)) {
            result = "december";
        } else if ("enero".equalsIgnoreCase(month)) {
            result = "january";
        } else if ("febrero".equalsIgnoreCase(month)) {
            result = "february";
        }
        return result;
    }

}
