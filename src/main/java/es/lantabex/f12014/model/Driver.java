/*
 * Mutable bean for one listed driver. The empty constructor leaves every field null, and url,
 * image, name and team are filled through setters, with the detail object attached separately.
 */
package es.lantabex.f12014.model;

/**
 * One driver of a list, filled by the driver tasks. The detail stays null until DriverDetailTask loads it.
 */
public class Driver {

	private String url;
	private String image;
	private String name;
	private String team;
	/**
	 * Reached through getDetail, so callers must handle null before a detail has been set.
	 */
	private DriverDetail detail;
	
	public Driver() {
		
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTeam() {
		return team;
	}

	public void setTeam(String team) {
		this.team = team;
	}

	public DriverDetail getDetail() {
		return detail;
	}

	public void setDetail(DriverDetail detail) {
		this.detail = detail;
	}
}
