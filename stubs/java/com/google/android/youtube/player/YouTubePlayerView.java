/*
 * Stand-in for the YouTube player library's view (the player service is not rebuilt here).
 * initialize reports success at once with a player that keeps the cued video id; nothing plays.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

	private String cuedVideoId;

	public YouTubePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * developerKey is ignored here, whereas the library's view passes it to the YouTube service,
	 * which may report a failure.
	 */
	public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
		listener.onInitializationSuccess(this, new YouTubePlayer() {
			@Override
			public void cueVideo(String videoId) {
				cuedVideoId = videoId;
			}
		}, false);
	}

	public String getCuedVideoId() {
		return cuedVideoId;
	}
}
