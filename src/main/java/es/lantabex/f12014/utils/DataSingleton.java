/*
 * Holds app-wide cached data in static fields. Most entries pair a list or object with a timestamp
 * that starts at -1. A caller stores the data with a setter and records the load time with the
 * matching date setter. The isEmpty and isOutdate pairs then tell a missing or stale entry apart
 * from a usable one. Freshness comes from Utils: -1 always counts as stale, and any other value is
 * compared with the current clock after adding a window of one day, half a day or half an hour.
 */
package es.lantabex.f12014.utils;

import android.app.FragmentManager;

import es.lantabex.f12014.model.Driver;
import es.lantabex.f12014.model.GeneralRanking;
import es.lantabex.f12014.model.LiveComment;
import es.lantabex.f12014.model.LiveData;
import es.lantabex.f12014.model.LiveRanking;
import es.lantabex.f12014.model.Race;
import es.lantabex.f12014.model.Team;
import es.lantabex.f12014.model.TimeTable;

import java.util.List;

/**
 * Every member is static and this code never creates an instance, so all callers in the process
 * see the same values for as long as the class stays loaded.
 */
public class DataSingleton {
	
	private static List<Driver> drivers = null;
	/**
	 * The value -1 means "never loaded". Utils.checkOutdate treats any negative stamp as outdated,
	 * so the drivers cache reads as stale until setDateDrivers stores a real millisecond time.
	 */
	private static long dateDrivers = -1;
	
	private static List<Driver> driversTester = null;
	private static long dateDriversTester = -1;
	
	private static List<Driver> driversHallFame = null;
	private static long dateDriversHallFame = -1;
	
	private static List<Driver> driversInactive = null;
	private static long dateDriversInactive = -1;
	
	private static List<Team> teamsOlder = null;
	private static long dateTeamsOlder = -1;
	
	private static List<Team> teams = null;
	private static long dateTeams = -1;
	
	private static List<Race> races = null;
	private static long dateRaces = -1;
	
	/**
	 * The timetable is a single object rather than a list, so its emptiness check can only test
	 * for null.
	 */
	private static TimeTable timeTable = null;
	private static long dateTimeTable = -1;
	
	/**
	 * Both rankings are judged against the half-hour window, the shortest freshness period in this
	 * class.
	 */
	private static GeneralRanking driversRanking = null;
	private static long dateDriversRanking = -1;
	
	private static GeneralRanking teamsRanking = null;
	private static long dateTeamsRanking = -1;
	
	/**
	 * Kept in a static field and only set or read through the accessors below; this class never
	 * clears it.
	 */
	private static FragmentManager fragmentManager = null;
	
	/**
	 * Both positions start at 0 and are plain ints with no range check on the setters.
	 */
	private static int position = 0;
	private static int livePosition = 0;

	/**
	 * The calendar has a timestamp like the lists above, but its emptiness check only tests for
	 * null.
	 */
	private static List<Race> calendar = null;
	private static long dateCalendar = -1;
	
	/**
	 * The per-season race lists have no timestamp field, so only emptiness can be checked for
	 * them; once set, they stay until replaced.
	 */
	private static List<Race> races2014 = null;
	private static List<Race> races2013 = null;
	private static List<Race> races2012 = null;
	private static List<Race> races2011 = null;
	private static List<Race> races2010 = null;
	private static List<Race> races2009 = null;
	
	/**
	 * The live fields have neither a timestamp nor an emptiness check, and they stay null until
	 * their setters run.
	 */
	private static LiveData liveData = null;
	private static List<LiveComment> liveComments = null;
	private static List<LiveRanking> liveRanking = null;
	
	public static List<Driver> getDrivers() {
		return drivers;
	}
	
	/**
	 * This does not touch dateDrivers, so setDateDrivers has to be called as well. Otherwise
	 * isOutdateDrivers keeps judging the old stamp, or reports stale while the stamp is still -1.
	 */
	public static void setDrivers(List<Driver> drivers) {
		DataSingleton.drivers = drivers;
	}
	
	public static List<Team> getTeams() {
		return teams;
	}
	
	public static void setTeams(List<Team> teams) {
		DataSingleton.teams = teams;
	}
	
	public static long getDateDrivers() {
		return dateDrivers;
	}
	
	/**
	 * The stamp is compared with new Date().getTime() in Utils, so it has to be in epoch
	 * milliseconds for the freshness windows to mean anything.
	 */
	public static void setDateDrivers(long dateDrivers) {
		DataSingleton.dateDrivers = dateDrivers;
	}
	
	public static long getDateTeams() {
		return dateTeams;
	}
	
	public static List<Team> getTeamsOlder() {
		return teamsOlder;
	}

	public static void setTeamsOlder(List<Team> teamsOlder) {
		DataSingleton.teamsOlder = teamsOlder;
	}

	public static long getDateTeamsOlder() {
		return dateTeamsOlder;
	}

	public static void setDateTeamsOlder(long dateTeamsOlder) {
		DataSingleton.dateTeamsOlder = dateTeamsOlder;
	}

	public static void setDateTeams(long dateTeams) {
		DataSingleton.dateTeams = dateTeams;
	}
	
	public static List<Race> getRaces() {
		return races;
	}
	
	public static void setRaces(List<Race> races) {
		DataSingleton.races = races;
	}
	
	public static long getDateRaces() {
		return dateRaces;
	}
	
	public static void setDateRaces(long dateRaces) {
		DataSingleton.dateRaces = dateRaces;
	}
	
	public static TimeTable getTimeTable() {
		return timeTable;
	}
	
	public static void setTimeTable(TimeTable timeTable) {
		DataSingleton.timeTable = timeTable;
	}
	
	public static long getDateTimeTable() {
		return dateTimeTable;
	}
	
	public static void setDateTimeTable(long dateTimeTable) {
		DataSingleton.dateTimeTable = dateTimeTable;
	}

	public static GeneralRanking getDriversRanking() {
		return driversRanking;
	}

	public static void setDriversRanking(GeneralRanking driversRanking) {
		DataSingleton.driversRanking = driversRanking;
	}

	public static long getDateDriversRanking() {
		return dateDriversRanking;
	}

	public static void setDateDriversRanking(long dateDriversRanking) {
		DataSingleton.dateDriversRanking = dateDriversRanking;
	}
	
	public static GeneralRanking getTeamsRanking() {
		return teamsRanking;
	}
	
	public static void setTeamsRanking(GeneralRanking teamsRanking) {
		DataSingleton.teamsRanking = teamsRanking;
	}
	
	public static long getDateTeamsRanking() {
		return dateTeamsRanking;
	}
	
	public static void setDateTeamsRanking(long dateTeamsRanking) {
		DataSingleton.dateTeamsRanking = dateTeamsRanking;
	}

	public static List<Driver> getDriversTester() {
		return driversTester;
	}

	public static void setDriversTester(List<Driver> driversTester) {
		DataSingleton.driversTester = driversTester;
	}

	public static long getDateDriversTester() {
		return dateDriversTester;
	}

	public static void setDateDriversTester(long dateDriversTester) {
		DataSingleton.dateDriversTester = dateDriversTester;
	}

	public static List<Driver> getDriversHallFame() {
		return driversHallFame;
	}

	public static void setDriversHallFame(List<Driver> driversHallFame) {
		DataSingleton.driversHallFame = driversHallFame;
	}

	public static long getDateDriversHallFame() {
		return dateDriversHallFame;
	}

	public static void setDateDriversHallFame(long dateDriversHallFame) {
		DataSingleton.dateDriversHallFame = dateDriversHallFame;
	}

	public static List<Driver> getDriversInactive() {
		return driversInactive;
	}

	public static void setDriversInactive(List<Driver> driversInactive) {
		DataSingleton.driversInactive = driversInactive;
	}

	public static long getDateDriversInactive() {
		return dateDriversInactive;
	}

	public static void setDateDriversInactive(long dateDriversInactive) {
		DataSingleton.dateDriversInactive = dateDriversInactive;
	}

	/**
	 * A null list and an empty list both count as empty, so callers cannot tell "never set" from
	 * "set to no entries" through this check.
	 */
	public static boolean isEmptyDriversTester() {
		return ((driversTester == null) || (driversTester.isEmpty()));
	}
	
	/**
	 * This uses the one-day window. For example, a stamp of 0 stays fresh until the clock reaches
	 * 86,400,000 and counts as outdated from then on.
	 */
	public static boolean isOutdateDriversTester() {
		return (Utils.isOutdate(dateDriversTester));
	}
	
	public static boolean isEmptyDriversHallFame() {
		return ((driversHallFame == null) || (driversHallFame.isEmpty()));
	}
	
	public static boolean isOutdateDriversHallFame() {
		return (Utils.isOutdate(dateDriversHallFame));
	}
	
	public static boolean isEmptyDriversInactive() {
		return ((driversInactive == null) || (driversInactive.isEmpty()));
	}
	
	public static boolean isOutdateDriversInactive() {
		return (Utils.isOutdate(dateDriversInactive));
	}
	
	public static boolean isEmptyDrivers() {
		return ((drivers == null) || (drivers.isEmpty()));
	}
	
	public static boolean isOutdateDrivers() {
		return (Utils.isOutdate(dateDrivers));
	}
	
	public static boolean isEmptyTeams() {
		return ((teams == null) || (teams.isEmpty()));
	}
	
	public static boolean isOutdateTeams() {
		return (Utils.isOutdate(dateTeams));
	}
	
	public static boolean isEmptyTeamsOlder() {
		return ((teamsOlder == null) || (teamsOlder.isEmpty()));
	}
	
	public static boolean isOutdateTeamsOlder() {
		return (Utils.isOutdate(dateTeamsOlder));
	}
	
	public static boolean isEmptyRaces() {
		return ((races == null) || (races.isEmpty()));
	}
	
	/**
	 * Races use the half-day window, so they turn stale 43,200,000 ms after the stored stamp,
	 * sooner than the driver and team lists.
	 */
	public static boolean isOutdateRaces() {
		return (Utils.isOutdateShort(dateRaces));
	}
	
	/**
	 * Only null counts as empty here; the TimeTable contents are not inspected.
	 */
	public static boolean isEmptyTimeTable() {
		return (timeTable == null);
	}
	
	public static boolean isOutdateTimeTable() {
		return (Utils.isOutdateShort(dateTimeTable));
	}
	
	public static boolean isEmptyDriversRanking() {
		return (driversRanking == null);
	}
	
	/**
	 * This uses the half-hour window. A stamp of 1,000,000 stays fresh until the clock reaches
	 * 2,800,000.
	 */
	public static boolean isOutdateDriversRanking() {
		return (Utils.isOutdateVeryShort(dateDriversRanking));
	}
	
	public static boolean isEmptyTeamsRanking() {
		return (teamsRanking == null);
	}
	
	public static boolean isOutdateTeamsRanking() {
		return (Utils.isOutdateVeryShort(dateTeamsRanking));
	}
	
	public static FragmentManager getFragmentManager() {
		return fragmentManager;
	}
	
	public static void setFragmentManager(FragmentManager fragmentManager) {
		DataSingleton.fragmentManager = fragmentManager;
	}
	
	public static int getPosition() {
		return position;
	}
	
	public static void setPosition(int position) {
		DataSingleton.position = position;
	}

	public static List<Race> getRaces2014() {
		return races2014;
	}

	public static void setRaces2014(List<Race> races2014) {
		DataSingleton.races2014 = races2014;
	}
	
	/**
	 * There is no outdated check for this season, because no date is kept for it.
	 */
	public static boolean isEmptyRaces2014() {
		return ((races2014 == null) || (races2014.isEmpty()));
	}
	
	public static List<Race> getRaces2013() {
		return races2013;
	}

	public static void setRaces2013(List<Race> races2013) {
		DataSingleton.races2013 = races2013;
	}
	
	public static boolean isEmptyRaces2013() {
		return ((races2013 == null) || (races2013.isEmpty()));
	}

	public static List<Race> getRaces2012() {
		return races2012;
	}
	
	public static boolean isEmptyRaces2012() {
		return ((races2012 == null) || (races2012.isEmpty()));
	}

	public static void setRaces2012(List<Race> races2012) {
		DataSingleton.races2012 = races2012;
	}

	public static List<Race> getRaces2011() {
		return races2011;
	}
	
	public static boolean isEmptyRaces2011() {
		return ((races2011 == null) || (races2011.isEmpty()));
	}

	public static void setRaces2011(List<Race> races2011) {
		DataSingleton.races2011 = races2011;
	}

	public static List<Race> getRaces2010() {
		return races2010;
	}
	
	public static boolean isEmptyRaces2010() {
		return ((races2010 == null) || (races2010.isEmpty()));
	}

	public static void setRaces2010(List<Race> races2010) {
		DataSingleton.races2010 = races2010;
	}

	public static List<Race> getRaces2009() {
		return races2009;
	}
	
	public static boolean isEmptyRaces2009() {
		return ((races2009 == null) || (races2009.isEmpty()));
	}

	public static void setRaces2009(List<Race> races2009) {
		DataSingleton.races2009 = races2009;
	}

	public static LiveData getLiveData() {
		return liveData;
	}

	/**
	 * Each setter below replaces the whole reference; nothing merges new live entries into the old
	 * ones.
	 */
	public static void setLiveData(LiveData liveData) {
		DataSingleton.liveData = liveData;
	}

	public static List<LiveComment> getLiveComments() {
		return liveComments;
	}

	public static void setLiveComments(List<LiveComment> liveComments) {
		DataSingleton.liveComments = liveComments;
	}

	public static List<LiveRanking> getLiveRanking() {
		return liveRanking;
	}

	public static void setLiveRanking(List<LiveRanking> liveRanking) {
		DataSingleton.liveRanking = liveRanking;
	}

	public static int getLivePosition() {
		return livePosition;
	}

	public static void setLivePosition(int livePosition) {
		DataSingleton.livePosition = livePosition;
	}

	public static List<Race> getCalendar() {
		return calendar;
	}

	public static void setCalendar(List<Race> calendar) {
		DataSingleton.calendar = calendar;
	}
	
	public static long getDateCalendar() {
		return dateCalendar;
	}
	
	public static void setDateCalendar(long dateCalendar) {
		DataSingleton.dateCalendar = dateCalendar;
	}
	
	/**
	 * The calendar is a List, but only null is tested here, so a stored empty list reports as not
	 * empty.
	 */
	public static boolean isEmptyCalendar() {
		return (calendar == null);
	}
	
	/**
	 * The calendar uses the one-day window, while the races list uses the half-day window.
	 */
	public static boolean isOutdateCalendar() {
		return (Utils.isOutdate(dateCalendar));
	}
}
