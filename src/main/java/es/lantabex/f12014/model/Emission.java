/*
 * Mutable pair of hour and description text for one emission entry, filled through setters and
 * null until set.
 */
package es.lantabex.f12014.model;

/**
 * One TV emission: its hour and what is shown.
 */
public class Emission {

	private String hour;
	private String description;
	
	public Emission() {
		
	}

	public String getHour() {
		return hour;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
