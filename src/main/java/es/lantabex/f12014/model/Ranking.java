/*
 * Keeps position, name, flag and total as unparsed strings behind getters and setters, with no
 * validation or defaults.
 */
package es.lantabex.f12014.model;

/**
 * One row of the standings.
 */
public class Ranking {

	private String position;
	private String name;
	/**
	 * Can stay null: RankingCalendarTest expects a null flag on the third driver row.
	 */
	private String flag;
	private String total;
	
	public Ranking() {
		
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}
