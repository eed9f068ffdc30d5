/*
 * Gives the shared OtherTeamsFragment display the older teams list held in DataSingleton, read on
 * each call.
 */
package es.lantabex.f12014.fragments;

import es.lantabex.f12014.model.Team;
import es.lantabex.f12014.utils.DataSingleton;

import java.util.List;

/**
 * Tab of the older teams.
 */
public class OtherTeams1Fragment extends OtherTeamsFragment {

	@Override
	public List<Team> getTeams() {
		return DataSingleton.getTeamsOlder();
	}
}
