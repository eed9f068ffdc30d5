/*
 * Mutable bean for one live comment: hour, comment text and image as strings, plus a bold flag
 * that is false until setBold(true). The string fields stay null until set.
 */
package es.lantabex.f12014.model;

/**
 * One live comment, filled by LiveTask.
 */
public class LiveComment {

	private String hour;
	private String comment;
	private String image;
	private boolean bold;
	
	public LiveComment() {
		
	}

	public String getHour() {
		return hour;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public boolean isBold() {
		return bold;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}
}
