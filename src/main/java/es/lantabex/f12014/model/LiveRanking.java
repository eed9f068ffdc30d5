/*
 * Mutable bean for one live timing row, built empty and filled through setters. All nine fields
 * are strings, so position, number, difference, time and sec1 to sec3 hold display text rather
 * than numbers and compare as text; any field never set stays null.
 */
package es.lantabex.f12014.model;

/**
 * One row of the live timing, filled by LiveTask.
 */
public class LiveRanking {

	private String position;
	private String number;
	private String driver;
	private String team;
	private String difference;
	private String time;
	/**
	 * sec1, sec2 and sec3 are three separate fields with matching accessors, not a list.
	 */
	private String sec1;
	private String sec2;
	private String sec3;
	
	public LiveRanking() {
		
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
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

	public String getDifference() {
		return difference;
	}

	public void setDifference(String difference) {
		this.difference = difference;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getSec1() {
		return sec1;
	}

	public void setSec1(String sec1) {
		this.sec1 = sec1;
	}

	public String getSec2() {
		return sec2;
	}

	public void setSec2(String sec2) {
		this.sec2 = sec2;
	}

	public String getSec3() {
		return sec3;
	}

	public void setSec3(String sec3) {
		this.sec3 = sec3;
	}
}
