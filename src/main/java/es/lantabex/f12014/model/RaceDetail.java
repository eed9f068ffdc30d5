/*
 * Mutable bean for one race's page, built empty and filled piece by piece through setters. Scalars
 * such as circuit, laps, length and distance are strings. The timetable is a list of Par pairs,
 * and the qualifying and result tables are lists of RaceClassification and RaceRanking. The three
 * training sessions are kept as separate lists, fed together through setTraining.
 */
package es.lantabex.f12014.model;

import java.util.List;

/**
 * A race's page, filled by RaceDetailTask from the race page and its sub-pages. The date is the load
 * time that Utils.isOutdate checks.
 */
public class RaceDetail {

	private String image;
	private String name;
	private String dates;
	/**
	 * A separate string kept beside the timetable list; nothing here applies it to the timetable
	 * entries.
	 */
	private String timetableDelay;
	private List<Par> timetable;
	private String circuit;
	private String circuitImage;
	private String city;
	private String country;
	private String laps;
	private String length;
	private String distance;
	private List<RaceClassification> classification;
	/**
	 * training1 to training3 have getters but no setters of their own; setTraining writes all
	 * three at once.
	 */
	private List<RaceTraining> training1;
	private List<RaceTraining> training2;
	private List<RaceTraining> training3;
	private List<RaceRanking> ranking;
	/**
	 * Lists are kept by reference, not copied.
	 */
	private List<Photo> photos;
	private String detailedCircuitImage;
	private String legend;
	private String video;
	/**
	 * Starts at 0 as a long field until setDate is called.
	 */
	private long date;
	
	public RaceDetail() {
		
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDates(String dates) {
		this.dates = dates;
	}

	public String getTimetableDelay() {
		return timetableDelay;
	}

	public void setTimetableDelay(String timetableDelay) {
		this.timetableDelay = timetableDelay;
	}

	public List<Par> getTimetable() {
		return timetable;
	}

	public void setTimetable(List<Par> timetable) {
		this.timetable = timetable;
	}

	public String getCircuit() {
		return circuit;
	}

	public void setCircuit(String circuit) {
		this.circuit = circuit;
	}

	public String getCircuitImage() {
		return circuitImage;
	}

	public void setCircuitImage(String circuitImage) {
		this.circuitImage = circuitImage;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getLaps() {
		return laps;
	}

	public void setLaps(String laps) {
		this.laps = laps;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	/**
	 * Takes the three training sessions in order. A missing list, or a missing session in it, leaves
	 * that session null.
	 */
	public void setTraining(List<List<RaceTraining>> training) {
		// Every call overwrites all three fields. With a two-element list, 2 > 0 and 2 > 1 give
		// training1 and training2 from indexes 0 and 1, while 2 > 2 is false, so training3 becomes
		// null even if an earlier call had set it. A null or empty list clears all three, and
		// elements past index 2 are ignored.
		this.training1 = (training != null && training.size() > 0) ? training.get(0) : null;
		this.training2 = (training != null && training.size() > 1) ? training.get(1) : null;
		this.training3 = (training != null && training.size() > 2) ? training.get(2) : null;
	}

	public List<RaceTraining> getTraining1() {
		return training1;
	}

	public List<RaceTraining> getTraining2() {
		return training2;
	}

	public List<RaceTraining> getTraining3() {
		return training3;
	}

	public List<RaceClassification> getClassification() {
		return classification;
	}

	public void setClassification(List<RaceClassification> classification) {
		this.classification = classification;
	}

	public List<RaceRanking> getRanking() {
		return ranking;
	}

	public void setRanking(List<RaceRanking> ranking) {
		// Result rows, kept apart from the qualifying rows in classification.
		this.ranking = ranking;
	}

	public List<Photo> getPhotos() {
		return photos;
	}

	public void setPhotos(List<Photo> photos) {
		this.photos = photos;
	}

	public String getDetailedCircuitImage() {
		return detailedCircuitImage;
	}

	public void setDetailedCircuitImage(String detailedCircuitImage) {
		this.detailedCircuitImage = detailedCircuitImage;
	}

	public void setLegend(String legend) {
		this.legend = legend;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}
}
