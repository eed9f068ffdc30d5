/*
 * Mutable bean for one race result row, built empty and filled through setters. position, time,
 * score and laps are strings, so they stay as display text and need parsing before arithmetic or
 * numeric sorting. Unset fields remain null.
 */
package es.lantabex.f12014.model;

/**
 * One row of a race result table.
 */
public class RaceRanking {

	private String position;
	private String driver;
	private String team;
	private String time;
	private String score;
	private String laps;
	
	public RaceRanking() {
		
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

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getLaps() {
		return laps;
	}

	public void setLaps(String laps) {
		this.laps = laps;
	}
}
