/*
 * Gives the shared OtherDriversFragment display the tester drivers list held in DataSingleton,
 * read on each call.
 */
package es.lantabex.f12014.fragments;

import es.lantabex.f12014.model.Driver;
import es.lantabex.f12014.utils.DataSingleton;

import java.util.List;

/**
 * Tab of the test drivers.
 */
public class OtherDrivers1Fragment extends OtherDriversFragment {

	@Override
	public List<Driver> getDrivers() {
		return DataSingleton.getDriversTester();
	}
}
