/*
 * Wraps the Ranking rows of one standings table; the list is stored by reference and stays null
 * until set.
 */
package es.lantabex.f12014.model;

import java.util.List;

/**
 * A standings table, drivers or teams.
 */
public class GeneralRanking {

	private List<Ranking> ranking;
	
	public GeneralRanking() {
		
	}

	public List<Ranking> getRanking() {
		return ranking;
	}

	public void setRanking(List<Ranking> ranking) {
		this.ranking = ranking;
	}
}
