/*
 * Carries one trajectory row as nine independent strings behind plain getters and setters. Counts
 * such as gps, score, wins and poles are kept as text, not numbers, so no arithmetic, ordering or
 * range check happens here.
 */
package es.lantabex.f12014.model;

/**
 * One season of a driver in a team.
 */
public class SeasonDriver {

	private String year;
	private String image;
	private String name;
	private String job;
	private String rank;
	private String gps;
	private String score;
	private String wins;
	private String poles;
	
	/**
	 * Every field starts null and stays so until its setter runs. A row filled only in part
	 * therefore returns null for the rest.
	 */
	public SeasonDriver() {
		
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getGps() {
		return gps;
	}

	public void setGps(String gps) {
		this.gps = gps;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getWins() {
		return wins;
	}

	public void setWins(String wins) {
		this.wins = wins;
	}

	public String getPoles() {
		return poles;
	}

	public void setPoles(String poles) {
		this.poles = poles;
	}
}
