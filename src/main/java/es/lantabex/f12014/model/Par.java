/*
 * Immutable pair fixed by the constructor, with no setters; callers read it through getValue2.
 */
package es.lantabex.f12014.model;

/**
 * A pair of values, such as a session title and its time.
 */
public class Par {

	private String value1;
	private String value2;
	
	public Par(String value1, String value2) {
		this.value1 = value1;
		this.value2 = value2;
	}

	public String getValue2() {
		return value2;
	}
}
