/*
 * Stand-in for the YouTube player library's failure reasons (the player service is not rebuilt
 * here).
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
	SERVICE_MISSING
}
