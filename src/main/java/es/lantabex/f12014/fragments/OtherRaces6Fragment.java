/*
 * Gives the shared OtherRacesFragment display the 2009 race list held in DataSingleton, read on
 * each call.
 */
package es.lantabex.f12014.fragments;

import es.lantabex.f12014.model.Race;
import es.lantabex.f12014.utils.DataSingleton;

import java.util.List;

/**
 * Tab of the races of 2009.
 */
public class OtherRaces6Fragment extends OtherRacesFragment {

	@Override
	public List<Race> getRaces() {
		return DataSingleton.getRaces2009();
	}
}
