/*
 * Plain holder for four strings, a flag and race, grid and general rank values, with a no-argument
 * constructor and a getter and setter per field; nothing here validates or converts the values.
 */
package es.lantabex.f12014.model;

public class ActualSeason {

	private String flag;
	private String rankRace;
	private String rankGrid;
	private String rankGeneral;
	
	public ActualSeason() {
		
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getRankRace() {
		return rankRace;
	}

	public void setRankRace(String rankRace) {
		this.rankRace = rankRace;
	}

	public String getRankGrid() {
		return rankGrid;
	}

	public void setRankGrid(String rankGrid) {
		this.rankGrid = rankGrid;
	}

	public String getRankGeneral() {
		return rankGeneral;
	}

	public void setRankGeneral(String rankGeneral) {
		this.rankGeneral = rankGeneral;
	}
}
