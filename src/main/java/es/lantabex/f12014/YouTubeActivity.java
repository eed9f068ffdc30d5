/*
 * Plays one video in an embedded YouTube player. onCreate sets the layout and initializes the
 * player view with DeveloperKey.DEVELOPER_KEY and this activity as listener, so one of the two
 * callbacks below follows. Failure shows a long toast with the player error text.
 */
package es.lantabex.f12014;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import es.lantabex.f12014.utils.Defs;
import es.lantabex.f12014.youtube.DeveloperKey;

/**
 * Shows the onboard-lap video whose id comes in the extra Defs.YOUTUBE_URL.
 */
public class YouTubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.youtube);
		((YouTubePlayerView) findViewById(R.id.player)).initialize(DeveloperKey.DEVELOPER_KEY, this);
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
		// When the player has restored its own state, cueing again is skipped so its place is not
		// reset; cueVideo loads the video without starting playback.
		if (!wasRestored) {
			player.cueVideo(getIntent().getStringExtra(Defs.YOUTUBE_URL));
		}
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
		Toast.makeText(this, R.string.error_player, Toast.LENGTH_LONG).show();
	}
}
