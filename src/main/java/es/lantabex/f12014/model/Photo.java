/*
 * Immutable holder fixed by the constructor with no setters, so a gallery entry's image and
 * description never change after creation.
 */
package es.lantabex.f12014.model;

/**
 * One photo of a gallery: the image address and its caption.
 */
public class Photo {

	private String image;
	private String description;
	
	public Photo(String image, String description) {
		this.image = image;
		this.description = description;
	}

	public String getImage() {
		return image;
	}

	public String getDescription() {
		return description;
	}
}
