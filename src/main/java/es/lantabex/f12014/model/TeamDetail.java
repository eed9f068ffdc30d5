/*
 * Groups the texts of a team page with three lists and a numeric load time. The setters store the
 * caller's list references as they are, so changes made to those lists after they are set are
 * visible here. Getters return the same references.
 */
package es.lantabex.f12014.model;

import java.util.List;

/**
 * A team's page, filled by TeamDetailTask. The date is the load time that Utils.isOutdate checks.
 */
public class TeamDetail {

	private String image;
	private String name;
	private String debut;
	private String country;
	private String web;
	private List<ActualDriver> actual;
	private List<SeasonDriver> drivers;
	private List<Photo> photos;
	/**
	 * A primitive long, so a new instance reads 0 rather than null until setDate is called. Any
	 * age check sees 0 on an object that was never stamped.
	 */
	private long date;
	
	public TeamDetail() {
		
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

	public String getDebut() {
		return debut;
	}

	public void setDebut(String debut) {
		this.debut = debut;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getWeb() {
		return web;
	}

	public void setWeb(String web) {
		this.web = web;
	}

	public void setActual(List<ActualDriver> actual) {
		this.actual = actual;
	}

	public List<SeasonDriver> getDrivers() {
		return drivers;
	}

	public void setDrivers(List<SeasonDriver> drivers) {
		this.drivers = drivers;
	}

	public List<Photo> getPhotos() {
		return photos;
	}

	public void setPhotos(List<Photo> photos) {
		this.photos = photos;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}
}
