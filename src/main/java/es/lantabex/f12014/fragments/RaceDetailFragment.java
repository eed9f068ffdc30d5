/*
 * Builds one page of a race's detail screen from three integer arguments: which season list to
 * read, which race in that list, and which page position to show. The race is read from the shared
 * DataSingleton lists. Position 0 is always the general data page. Later positions go, in this
 * order, to ranking, classification, three training sessions and photos, and any section that is
 * null or empty gets no position. Each list page puts its own adapter on the matching collection,
 * and two inner click listeners open a video activity or hand a link to the system.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import es.lantabex.f12014.R;
import es.lantabex.f12014.YouTubeActivity;
import es.lantabex.f12014.adapter.RaceClassificationAdapter;
import es.lantabex.f12014.adapter.RacePhotoAdapter;
import es.lantabex.f12014.adapter.RaceRankingAdapter;
import es.lantabex.f12014.adapter.RaceTrainingAdapter;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import es.lantabex.f12014.model.Race;
import es.lantabex.f12014.utils.DataSingleton;
import es.lantabex.f12014.utils.Defs;

public class RaceDetailFragment extends Fragment {

    public static final String ARG_OBJECT = "object"; 
    /**
     * Holds the view built by onCreateView; YoutubeOnClickListener takes its context from here
     * when clicked, so a click has to come after the view exists.
     */
    public View rootView;
    /**
     * The race shown by this page, chosen in onCreateView from the argument values before any view
     * is built.
     */
    public Race race = null;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        
        // Bundle.getInt returns 0 for a missing key, so absent arguments select race 0, the data
        // page, and the fallback list from getRaces().
        int raceIndex = getArguments().getInt("RACE_DETAIL_INDEX");
        int dataIndex = getArguments().getInt("RACE_DETAIL_POS");
        int dataType = getArguments().getInt("RACE_DETAIL_TYPE");
 
        // Type codes 1 to 6 map to seasons 2014 down to 2009, one year per step; for example, type
        // 3 reads getRaces2012(). Any other value, including 0, reads getRaces().
        if (dataType == 1)
        	race = DataSingleton.getRaces2014().get(raceIndex);
        else if (dataType == 2)
        	race = DataSingleton.getRaces2013().get(raceIndex);
        else if (dataType == 3)
        	race = DataSingleton.getRaces2012().get(raceIndex);
        else if (dataType == 4)
        	race = DataSingleton.getRaces2011().get(raceIndex);
        else if (dataType == 5)
        	race = DataSingleton.getRaces2010().get(raceIndex);
        else if (dataType == 6)
        	race = DataSingleton.getRaces2009().get(raceIndex);
        else
        	race = DataSingleton.getRaces().get(raceIndex);
        
        // Counts page positions as sections are found. It goes up only for sections that have
        // data, so position numbers stay consecutive when some sections are empty.
        int index = 0;
        if (dataIndex == index) {
        	// The data page copies plain text fields from the race detail into the fixed views of
        	// the data layout.
        	rootView = getView(inflater, R.layout.fragment_race_detail_data, container);
            ((TextView) rootView.findViewById(R.id.name)).setText(race.getDetail().getCountry());
            ((TextView) rootView.findViewById(R.id.circuit)).setText(race.getDetail().getCircuit());
            ((TextView) rootView.findViewById(R.id.city)).setText(race.getDetail().getCity());
            ((TextView) rootView.findViewById(R.id.laps)).setText(race.getDetail().getLaps());
            ((TextView) rootView.findViewById(R.id.length)).setText(race.getDetail().getLength());
            ((TextView) rootView.findViewById(R.id.distance)).setText(race.getDetail().getDistance());
            
            // When the race has neither a video nor a detailed circuit image, both extra rows are
            // removed with GONE so they take no space.
            if (TextUtils.isEmpty(race.getDetail().getVideo()) && TextUtils.isEmpty(race.getDetail().getDetailedCircuitImage())) {
            	((LinearLayout) rootView.findViewById(R.id.extraData1)).setVisibility(View.GONE);
            	((LinearLayout) rootView.findViewById(R.id.extraData2)).setVisibility(View.GONE);
            } else {
            	// With a video, the onboard-lap label is underlined and opens that video on click;
            	// without one, it is made INVISIBLE so it still keeps its place. In both cases the
            	// detailed-circuit label that follows is made INVISIBLE.
            	if (!TextUtils.isEmpty(race.getDetail().getVideo())) {
	        		// The span covers the whole string, from 0 to its length, so the full label is
	        		// underlined like a link.
	        		SpannableString content = new SpannableString(container.getContext().getResources().getString(R.string.race_detail_see_onboard_lap));
	        	    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
	        		((TextView) rootView.findViewById(R.id.onboard_lap)).setText(content);
	        		((TextView) rootView.findViewById(R.id.onboard_lap)).setOnClickListener(new YoutubeOnClickListener(race.getDetail().getVideo()));
            	} else {
            		((TextView) rootView.findViewById(R.id.onboard_lap)).setVisibility(View.INVISIBLE);
            	}
            	((TextView) rootView.findViewById(R.id.detailed_circuit)).setVisibility(View.INVISIBLE);
            }
            try {
            	// Each timetable row keeps the label text from the layout and adds a space and a
            	// value. For example, a label "Race" with entry 4 becoming "Race 15:00". Timetable
            	// entries 0 to 4 fill the three training rows, qualifying and the race, in that
            	// order.
            	String text = ((TextView) rootView.findViewById(R.id.timetable)).getText().toString();
            	((TextView) rootView.findViewById(R.id.timetable)).setText(text + " " + race.getDetail().getTimetableDelay());
            	text = ((TextView) rootView.findViewById(R.id.training1)).getText().toString();
            	((TextView) rootView.findViewById(R.id.training1)).setText(text + " " + race.getDetail().getTimetable().get(0).getValue2());
            	text = ((TextView) rootView.findViewById(R.id.training2)).getText().toString();
            	((TextView) rootView.findViewById(R.id.training2)).setText(text + " " + race.getDetail().getTimetable().get(1).getValue2());
            	text = ((TextView) rootView.findViewById(R.id.training3)).getText().toString();
            	((TextView) rootView.findViewById(R.id.training3)).setText(text + " " + race.getDetail().getTimetable().get(2).getValue2());
            	text = ((TextView) rootView.findViewById(R.id.classification)).getText().toString();
            	((TextView) rootView.findViewById(R.id.classification)).setText(text + " " + race.getDetail().getTimetable().get(3).getValue2());
            	text = ((TextView) rootView.findViewById(R.id.race)).getText().toString();
            	((TextView) rootView.findViewById(R.id.race)).setText(text + " " + race.getDetail().getTimetable().get(4).getValue2());
            } catch (Exception e) {
            	// Nothing to do.
            }
            
            ImageView image = (ImageView) rootView.findViewById(R.id.image);
	        // The circuit image is shown only when there is an address. UrlImageViewHelper shows
	        // default_circuit until the remote image has loaded.
	        if (!TextUtils.isEmpty(race.getDetail().getCircuitImage())) {
	    		image.setVisibility(View.VISIBLE);
	        	UrlImageViewHelper.setUrlDrawable(image, race.getDetail().getCircuitImage(), R.drawable.default_circuit);
	    	} else {
	    		image.setVisibility(View.GONE);
	    	}

        } else {
        	// Example: with an empty ranking and a non-empty classification, index stays 0 here.
        	// The ranking check below then fails, because dataIndex is not 0 in this branch, and
        	// the classification check raises index to 1, so position 1 shows the classification.
        	if (race.getDetail().getRanking() != null && !race.getDetail().getRanking().isEmpty())
        		index++;
            if (dataIndex == index) {
            	rootView = getView(inflater, R.layout.fragment_race_detail_ranking, container);
	            ((ListView) rootView).setAdapter(new RaceRankingAdapter(rootView.getContext(), inflater, R.layout.race_ranking, R.id.position, race.getDetail().getRanking()));     	
	        } else {
	        	if (race.getDetail().getClassification() != null && !race.getDetail().getClassification().isEmpty())
	        		index++;
	        	if (dataIndex == index) {
	        		rootView = getView(inflater, R.layout.fragment_race_detail_classification, container);
		            ((ListView) rootView).setAdapter(new RaceClassificationAdapter(rootView.getContext(), inflater, R.layout.race_classification, R.id.position, race.getDetail().getClassification()));     	
		        } else {
		        	if (race.getDetail().getTraining1() != null && !race.getDetail().getTraining1().isEmpty())
		        		index++;
		        	if (dataIndex == index) {
		        		// The three training pages share one layout and one adapter type and
		        		// differ only in which training list they show.
		        		rootView = getView(inflater, R.layout.fragment_race_detail_training, container);
			            ((ListView) rootView).setAdapter(new RaceTrainingAdapter(rootView.getContext(), inflater, R.layout.race_training, R.id.position, race.getDetail().getTraining1()));     	
			        } else {
			        	if (race.getDetail().getTraining2() != null && !race.getDetail().getTraining2().isEmpty())
			        		index++;
			        	if (dataIndex == index) {
			        		rootView = getView(inflater, R.layout.fragment_race_detail_training, container);
				            ((ListView) rootView).setAdapter(new RaceTrainingAdapter(rootView.getContext(), inflater, R.layout.race_training, R.id.position, race.getDetail().getTraining2()));     	
				        } else {
				        	if (race.getDetail().getTraining3() != null && !race.getDetail().getTraining3().isEmpty())
				        		index++;
				        	if (dataIndex == index) {
				        		rootView = getView(inflater, R.layout.fragment_race_detail_training, container);
					            ((ListView) rootView).setAdapter(new RaceTrainingAdapter(rootView.getContext(), inflater, R.layout.race_training, R.id.position, race.getDetail().getTraining3()));     	
					        } else {
					        	if (race.getDetail().getPhotos() != null && !race.getDetail().getPhotos().isEmpty())
					        		index++;
					        	// Photos are the last section counted, so a position past them
					        	// matches no branch here.
					        	if (dataIndex == index) {
					        		rootView = getView(inflater, R.layout.fragment_race_detail_photos, container);
					        		((ListView) rootView).setAdapter(new RacePhotoAdapter(rootView.getContext(), inflater, R.layout.race_photo, R.id.year, race.getDetail().getPhotos()));
					        	} 
					        }
				        }
			        }
		        }
	        }
        }       
        return rootView;
    }
 	
    /**
     * Inflates with attachToRoot set to false, because the fragment manager adds the returned view
     * to the container itself.
     */
    public View getView(LayoutInflater inflater, int resource, ViewGroup container) {
    	return inflater.inflate(resource, container, false);
    }
    
    /**
     * Nothing extra is stored; on recreation, the page is rebuilt from the fragment arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    /**
     * Opens YouTubeActivity with the video id under the extra key Defs.YOUTUBE_URL, which the
     * activity reads.
     */
    public class YoutubeOnClickListener implements View.OnClickListener {
    	
    	/**
    	 * The video value passed to YouTubeActivity; it is set once by the constructor.
    	 */
    	private String url = null;
    	
    	public YoutubeOnClickListener(String url) {
    		this.url = url;
    	}

		@Override
		public void onClick(View v) {
            // Uses the context of the fragment's rootView, and startActivity is the enclosing
            // fragment's method, so the fragment must still be attached when the click arrives.
            Intent intent = new Intent(rootView.getContext(), YouTubeActivity.class);
            intent.putExtra(Defs.YOUTUBE_URL, url);
            startActivity(intent);
		}
    }
    
    /**
     * Opens a link in whatever app the system picks for viewing it.
     */
    public class UrlOnClickListener implements View.OnClickListener {
    	
    	private String url = null;
    	
    	public UrlOnClickListener(String url) {
    		this.url = url;
    	}

		@Override
		public void onClick(View v) {
	        Intent i = new Intent(Intent.ACTION_VIEW);
	        // Uri.parse takes the stored string as it is; the system chooses the app that handles
	        // its scheme.
	        i.setData(Uri.parse(url));
	        startActivity(i);
		}
    }
    
}
