/*
 * Stand-in for the YouTube player library's player interface (the player service is not rebuilt
 * here): only what YouTubeActivity calls.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

	void cueVideo(String videoId);

	interface Provider {
	}

	interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
	}
}
