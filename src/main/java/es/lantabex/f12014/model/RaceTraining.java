/*
 * Holds the six cells of a row as plain strings, each behind its own getter and setter. Nothing is
 * parsed or checked, so position, time, difference and laps keep whatever text was set.
 */
package es.lantabex.f12014.model;

/**
 * One row of a training session table.
 */
public class RaceTraining {

	private String position;
	private String driver;
	private String team;
	private String time;
	private String difference;
	private String laps;
	
	/**
	 * Leaves every field null. A getter called before its setter returns null, so readers must
	 * allow for cells that were never filled.
	 */
	public RaceTraining() {
		
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getDriver() {
		return driver;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public String getTeam() {
		return team;
	}

	public void setTeam(String team) {
		this.team = team;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDifference() {
		return difference;
	}

	public void setDifference(String difference) {
		this.difference = difference;
	}

	public String getLaps() {
		return laps;
	}

	public void setLaps(String laps) {
		this.laps = laps;
	}
}
