/*
 * Builds one page of a team's detail screen from three integer arguments: which team list to read,
 * which team in it, and which page to show. The team comes from DataSingleton, from the older list
 * when the type is 1 and the current list otherwise. Position 0 is the data page, position 1 is
 * the drivers list, and any other position is the photo list. The drivers and photo pages fall
 * back to a no-data layout when their collection is null or empty. A text link on the data page
 * opens the team's web address through UrlOnClickListener.
 */
package es.lantabex.f12014.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import es.lantabex.f12014.R;
import es.lantabex.f12014.adapter.TeamDriversAdapter;
import es.lantabex.f12014.adapter.TeamPhotoAdapter;
import es.lantabex.f12014.model.Team;
import es.lantabex.f12014.utils.DataSingleton;

public class TeamDetailFragment extends Fragment {

    public static final String ARG_OBJECT = "object"; 
    /**
     * The view built by onCreateView and returned to the fragment manager.
     */
    public View rootView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        
        // Missing arguments read as 0 through Bundle.getInt, which gives team 0 of the current
        // list on the data page.
        int teamIndex = getArguments().getInt("TEAM_DETAIL_INDEX");
        int dataIndex = getArguments().getInt("TEAM_DETAIL_POS");
        int dataType = getArguments().getInt("TEAM_DETAIL_TYPE");
 
        Team team = null;
        if (dataType == 1)
        	team = DataSingleton.getTeamsOlder().get(teamIndex);
        else
        	team = DataSingleton.getTeams().get(teamIndex);
 
        // Unlike the race screen, page positions here are fixed. An empty section still takes its
        // position and shows the no-data layout.
        if (dataIndex == 0) {
            rootView = getView(inflater, R.layout.fragment_team_detail_data, container);
            ((TextView) rootView.findViewById(R.id.team)).setText(team.getDetail().getName());
            
            ((TextView) rootView.findViewById(R.id.debut)).setText(team.getDetail().getDebut());
            ((TextView) rootView.findViewById(R.id.country)).setText(team.getDetail().getCountry());
            // The link text is underlined over its full length and opens the web address on click;
            // with no address the view is set GONE and takes no space.
            if (!TextUtils.isEmpty(team.getDetail().getWeb())) {
        		SpannableString content = new SpannableString(container.getContext().getResources().getString(R.string.team_detail_visit));
        	    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            	((TextView) rootView.findViewById(R.id.web)).setText(content);
            	((TextView) rootView.findViewById(R.id.web)).setOnClickListener(new UrlOnClickListener(team.getDetail().getWeb()));
        	} else {
        		((TextView) rootView.findViewById(R.id.web)).setVisibility(View.GONE);
        	}
        } else if (dataIndex == 1) {
	        if (team.getDetail().getDrivers() != null && !team.getDetail().getDrivers().isEmpty()) {
	        	rootView = getView(inflater, R.layout.fragment_team_detail_drivers, container);
	            ((ListView) rootView).setAdapter(new TeamDriversAdapter(rootView.getContext(), inflater, R.layout.team_driver, R.id.year, team.getDetail().getDrivers()));     	
	        } else {
	        	rootView = getView(inflater, R.layout.fragment_team_detail_no_data, container);
	        }
        } else {
        	if (team.getDetail().getPhotos() != null && !team.getDetail().getPhotos().isEmpty()) {
        		rootView = getView(inflater, R.layout.fragment_team_detail_photos, container);
        		((ListView) rootView).setAdapter(new TeamPhotoAdapter(rootView.getContext(), inflater, R.layout.team_photo, R.id.year, team.getDetail().getPhotos()));
        	} else {
        		rootView = getView(inflater, R.layout.fragment_team_detail_no_data, container);
        	}
        }       
        return rootView;
    }
 	
    /**
     * Inflates without attaching, because the fragment manager adds the returned view to the
     * container.
     */
    public View getView(LayoutInflater inflater, int resource, ViewGroup container) {
    	return inflater.inflate(resource, container, false);
    }
    
    /**
     * Nothing extra is saved, so a recreated page is rebuilt from its arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    /**
     * Sends the stored address to the system as a view intent; startActivity belongs to the
     * enclosing fragment, so it must still be attached when the click arrives.
     */
    public class UrlOnClickListener implements View.OnClickListener {
    	
    	private String url = null;
    	
    	public UrlOnClickListener(String url) {
    		this.url = url;
    	}

		@Override
		public void onClick(View v) {
	        Intent i = new Intent(Intent.ACTION_VIEW);
	        i.setData(Uri.parse(url));
	        startActivity(i);
		}
    }
    
}
