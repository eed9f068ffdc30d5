/*
 * Builds one page of the live race screen, chosen by LIVE_POS from the arguments. Page 0 lists the
 * ranking and page 1 the comments, each read from DataSingleton when the view is created; a null
 * or empty list shows the no-data layout. Any other position shows the fastest lap and tints the
 * flag view from a hex colour.
 */
package es.lantabex.f12014.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import es.lantabex.f12014.R;
import es.lantabex.f12014.adapter.LiveCommentsAdapter;
import es.lantabex.f12014.adapter.LiveRankingAdapter;
import es.lantabex.f12014.model.LiveComment;
import es.lantabex.f12014.model.LiveData;
import es.lantabex.f12014.model.LiveRanking;
import es.lantabex.f12014.utils.DataSingleton;

import java.util.List;

public class LiveFragment extends Fragment {
	public  static final String ARG_OBJECT = "object";
	public View rootView;

	@Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Get the arguments
		final int pos = getArguments().getInt("LIVE_POS");
		// A missing LIVE_POS reads as 0, so the ranking page is the default.
		if(pos==0) {
			final List<LiveRanking> ranking = DataSingleton.getLiveRanking();
			if(ranking==null || ranking.isEmpty())
				rootView = getView(inflater,R.layout.fragment_live_no_data,container);
			else	{
				rootView = getView(inflater,R.layout.fragment_live_ranking,container);
				((ListView)rootView).setAdapter(new LiveRankingAdapter(rootView.getContext(),inflater,R.layout.live_ranking,R.id.position,ranking));
			}
		} else if(pos==1) {
			final List<LiveComment> comments = DataSingleton.getLiveComments();
			if(comments==null || comments.isEmpty())
				rootView = getView(inflater,R.layout.fragment_live_no_data,container); 
			else	{
				rootView = getView(inflater,R.layout.fragment_live_comments,container);
				((ListView)rootView).setAdapter(new LiveCommentsAdapter(rootView.getContext(),inflater,R.layout.live_comment,R.id.hour,comments));
			}
			
		} else {
			// Unlike the two lists, the live data is not tested for null, so DataSingleton must
			// hold it before this page is built.
			final LiveData data = DataSingleton.getLiveData();
			rootView = getView(inflater,R.layout.fragment_live_data,container);
			((TextView)rootView.findViewById(R.id.fast_lap_driver)).setText(data.getFastLapDriver());
			((TextView)rootView.findViewById(R.id.fast_lap_time)).setText(data.getFastLapTime());
			((TextView)rootView.findViewById(R.id.fast_lap_number)).setText(data.getFastLapNumber());
			// The stored value is prefixed with "#" for Color.parseColor, which expects six or
			// eight hex digits, for example "FF0000" becomes "#FF0000". A value it rejects throws,
			// the catch swallows it, and the flag keeps the layout's background.
			if(!TextUtils.isEmpty(data.getFlagColor())) {
				try {
					Log.v("BANDERA","BANDERA #FF" + data.getFlagColor().toUpperCase());
					((TextView)rootView.findViewById(R.id.flag)).setBackgroundColor(Color.parseColor("#" + data.getFlagColor().toUpperCase()));
				} catch(Exception e) {					
				}
			}
		}		
		return rootView;
	}
	
	/**
	 * false keeps the view detached, so the list pages can cast the returned root to ListView.
	 */
	public View getView(LayoutInflater inflater, int layoutId, ViewGroup root) {
     	return inflater.inflate(layoutId, root, false);
     }
	
	@Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
    }
}
