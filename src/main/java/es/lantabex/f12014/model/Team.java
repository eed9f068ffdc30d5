/*
 * Holds the list-level data for a team as strings, plus a reference to its TeamDetail. The setters
 * overwrite fields in place, so whoever holds this object sees a detail as soon as it is attached.
 */
package es.lantabex.f12014.model;

/**
 * One team of a list, filled by the team tasks. The detail stays null until TeamDetailTask loads it.
 */
public class Team {

	private String url;
	private String id;
	private String image;
	private String name;
	private String driver1;
	private String driver2;
	/**
	 * setDetail stores the given object itself, not a copy, so later changes to that TeamDetail
	 * show through this Team.
	 */
	private TeamDetail detail;
	
	public Team() {
		
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getDriver1() {
		return driver1;
	}

	public void setDriver1(String driver1) {
		this.driver1 = driver1;
	}

	public String getDriver2() {
		return driver2;
	}

	public void setDriver2(String driver2) {
		this.driver2 = driver2;
	}

	public TeamDetail getDetail() {
		return detail;
	}

	public void setDetail(TeamDetail detail) {
		this.detail = detail;
	}
}
