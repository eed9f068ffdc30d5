/*
 * Mutable bean for one race row, built empty and filled through setters with url, image, place,
 * name, dates, winner and year as strings.
 */
package es.lantabex.f12014.model;

/**
 * One race of a calendar or season list. The detail stays null until RaceDetailTask loads it.
 */
public class Race {

	private String url;
	private String image;
	private String place;
	private String name;
	/**
	 * dates is a single string, not parsed dates.
	 */
	private String dates;
	private String winner;
	private String year;
	/**
	 * A primitive boolean, so it reads false unless setActual(true) is called.
	 */
	private boolean actual;
	/**
	 * Replaced whole by setDetail; getDetail returns the same object, not a copy.
	 */
	private RaceDetail detail;
	
	public Race() {
		
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDates() {
		return dates;
	}

	public void setDates(String dates) {
		this.dates = dates;
	}

	public String getWinner() {
		return winner;
	}

	public void setWinner(String winner) {
		this.winner = winner;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public boolean isActual() {
		return actual;
	}

	public void setActual(boolean actual) {
		this.actual = actual;
	}

	public RaceDetail getDetail() {
		return detail;
	}

	public void setDetail(RaceDetail detail) {
		this.detail = detail;
	}
}
