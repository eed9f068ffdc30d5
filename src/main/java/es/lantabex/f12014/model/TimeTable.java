/*
 * Models exactly three days as pairs of a day label and its list of emissions. Each pair is set by
 * separate setters, so nothing keeps a label in step with its list or checks the list lengths.
 * MainActivityTest reads the three labels and indexes into the lists, for example the second
 * emission of day 1.
 */
package es.lantabex.f12014.model;

import java.util.List;

/**
 * The TV timetable of a grand prix weekend, filled by TimeTableTask: a name and three days with their emissions.
 */
public class TimeTable {

	private String name;
	private String day1;
	private List<Emission> day1Emission;
	private String day2;
	private List<Emission> day2Emission;
	private String day3;
	private List<Emission> day3Emission;
	
	/**
	 * All labels and lists start null, so a timetable that was never filled returns null lists
	 * rather than empty ones.
	 */
	public TimeTable() {
		
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDay1() {
		return day1;
	}

	public void setDay1(String day1) {
		this.day1 = day1;
	}

	public List<Emission> getDay1Emission() {
		return day1Emission;
	}

	public void setDay1Emission(List<Emission> day1Emission) {
		this.day1Emission = day1Emission;
	}

	public String getDay2() {
		return day2;
	}

	public void setDay2(String day2) {
		this.day2 = day2;
	}

	public List<Emission> getDay2Emission() {
		return day2Emission;
	}

	public void setDay2Emission(List<Emission> day2Emission) {
		this.day2Emission = day2Emission;
	}

	public String getDay3() {
		return day3;
	}

	public void setDay3(String day3) {
		this.day3 = day3;
	}

	public List<Emission> getDay3Emission() {
		return day3Emission;
	}

	public void setDay3Emission(List<Emission> day3Emission) {
		this.day3Emission = day3Emission;
	}
}
