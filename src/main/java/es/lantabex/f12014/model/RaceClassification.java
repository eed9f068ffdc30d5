/*
 * Mutable bean for one qualifying row, filled through setters after the empty constructor.
 * position, q1, q2, q3 and laps are strings, so times stay as display text; a field never set
 * stays null.
 */
package es.lantabex.f12014.model;

/**
 * One row of a qualifying table.
 */
public class RaceClassification {

	private String position;
	private String driver;
	private String team;
	/**
	 * q1, q2 and q3 are independent fields, so setting one leaves the others unchanged.
	 */
	private String q1;
	private String q2;
	private String q3;
	private String laps;
	
	public RaceClassification() {
		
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

	public String getQ1() {
		return q1;
	}

	public void setQ1(String q1) {
		this.q1 = q1;
	}

	public String getQ2() {
		return q2;
	}

	public void setQ2(String q2) {
		this.q2 = q2;
	}

	public String getQ3() {
		return q3;
	}

	public void setQ3(String q3) {
		this.q3 = q3;
	}

	public String getLaps() {
		return laps;
	}

	public void setLaps(String laps) {
		this.laps = laps;
	}
}
