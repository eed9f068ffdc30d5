/*
 * Shared constants: millisecond windows used by the Utils freshness checks, a run of distinct
 * integer codes, and two string keys.
 */
package es.lantabex.f12014.utils;

public class Defs {

	/**
	 * One day is 86,400,000 ms, half a day is 43,200,000 and half an hour is 1,800,000. Each
	 * product fits in an int before it is widened to long.
	 */
	public static final long ONE_DAY = 1000 * 60 * 60 * 24;
	public static final long HALF_DAY = 1000 * 60 * 60 * 12;
	public static final long HALF_HOUR = 1000 * 60 * 30;
	
	/**
	 * The codes run from 0 to 17 with no gaps or duplicates, so a new code added here needs a
	 * value that does not collide with these.
	 */
	public static final int RANKING = 0;
	public static final int CALENDAR = 1;
	public static final int LIVE = 2;
	public static final int RACES = 3;
	public static final int OTHER_RACES = 4;
	public static final int DRIVERS = 5;
	public static final int OTHER_DRIVERS = 6;
	public static final int TEAMS = 7;
	public static final int OTHER_TEAMS = 8;
	public static final int REGULATIONS = 9;
	public static final int SETTINGS = 10;
	public static final int CLOSE = 11;
	public static final int DRIVER_DETAIL = 12;
	public static final int OTHER_DRIVER_DETAIL = 13;
	public static final int TEAM_DETAIL = 14;
	public static final int OTHER_TEAM_DETAIL = 15;
	public static final int RACE_DETAIL = 16;
	public static final int OTHER_RACE_DETAIL = 17;
	
	public static final String PREFERENCES_NOTIFICATIONS = "pref_notifications";
	
	public static final String YOUTUBE_URL = "YoutubeUrl";
}
