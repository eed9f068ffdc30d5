/*
 * Holds one current staff member as plain strings, filled field by field through setters after the
 * empty constructor. No getters are declared, and any field left unset stays null.
 */
package es.lantabex.f12014.model;

/**
 * One member of a team's current staff.
 */
public class ActualDriver {

	private String year;
	private String image;
	private String name;
	private String job;
	private String old;
	private String country;
	private String city;
	
	public ActualDriver() {
		
	}

	public void setYear(String year) {
		this.year = year;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public void setOld(String old) {
		this.old = old;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
