/*
 * Mutable bean for live-timing extras: fastest lap time, driver and lap number, flag colour,
 * circuit and circuit position, all kept as raw strings. Every field starts null and stays null
 * until its setter is called.
 */
package es.lantabex.f12014.model;

public class LiveData {

	private String fastLapTime;
	private String fastLapDriver;
	private String fastLapNumber;
	/**
	 * In LiveTask.getLiveData, flagColor and circuit are cut out of style attributes and the three
	 * fast-lap fields come from text nodes, while circuitPosition is not set there.
	 */
	private String flagColor;
	private String circuit;
	private String circuitPosition;
	
	public LiveData() {
		
	}

	public String getFastLapTime() {
		return fastLapTime;
	}

	public void setFastLapTime(String fastLapTime) {
		this.fastLapTime = fastLapTime;
	}

	public String getFastLapDriver() {
		return fastLapDriver;
	}

	public void setFastLapDriver(String fastLapDriver) {
		this.fastLapDriver = fastLapDriver;
	}

	public String getFastLapNumber() {
		return fastLapNumber;
	}

	public void setFastLapNumber(String fastLapNumber) {
		this.fastLapNumber = fastLapNumber;
	}

	public String getFlagColor() {
		return flagColor;
	}

	public void setFlagColor(String flagColor) {
		this.flagColor = flagColor;
	}

	public String getCircuit() {
		return circuit;
	}

	public void setCircuit(String circuit) {
		this.circuit = circuit;
	}

	public String getCircuitPosition() {
		return circuitPosition;
	}

	public void setCircuitPosition(String circuitPosition) {
		this.circuitPosition = circuitPosition;
	}
}
