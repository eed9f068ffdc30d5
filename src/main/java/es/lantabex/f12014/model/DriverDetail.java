/*
 * Mutable bean for one driver's page, built with the empty constructor and filled through setters:
 * personal data as strings, the season history as DriverSeasonResult rows and a gallery as Photo
 * items.
 */
package es.lantabex.f12014.model;

import java.util.List;

/**
 * A driver's page, filled by DriverDetailTask. The date is the load time that Utils.isOutdate checks.
 */
public class DriverDetail {

	private String image;
	private String name;
	private String surname;
	private String birthdate;
	private String country;
	private String city;
	private String web;
	/**
	 * The lists are stored as given, not copied, so later changes to a passed list show through
	 * getPrevious and getPhotos.
	 */
	private List<DriverSeasonResult> previous;
	private List<Photo> photos;
	/**
	 * A long field starts at 0, so a detail never given setDate reads as loaded at time zero.
	 */
	private long date;
	
	public DriverDetail() {
		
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

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getBirthdate() {
		return birthdate;
	}

	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getWeb() {
		return web;
	}

	public void setWeb(String web) {
		this.web = web;
	}

	public List<DriverSeasonResult> getPrevious() {
		return previous;
	}

	public void setPrevious(List<DriverSeasonResult> previous) {
		this.previous = previous;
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
