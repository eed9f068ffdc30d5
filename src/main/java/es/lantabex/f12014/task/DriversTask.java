/*
 * Background task that fills the drivers grid. onPreExecute creates an empty list. doInBackground
 * scrapes the drivers page into that list only when DataSingleton reports no drivers or outdated
 * ones, then caches a non-empty result with the current time, or otherwise replaces the list with
 * the cached one. onPostExecute shows the no-data view when nothing is available, and otherwise
 * binds a DriverAdapter to the grid.
 */
package es.lantabex.f12014.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import es.lantabex.f12014.R;
import es.lantabex.f12014.adapter.DriverAdapter;
import es.lantabex.f12014.model.Driver;
import es.lantabex.f12014.utils.DataSingleton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DriversTask extends AsyncTask<Void, Void, Void> {

	private List<Driver> driverList = null;
	private LinearLayout gridDrivers = null;
	private LayoutInflater inflater = null;
	private Context context = null;
	
	public DriversTask(LinearLayout gridDrivers, LayoutInflater inflater, Context context) {
		this.gridDrivers = gridDrivers;
		this.inflater = inflater;
		this.context = context;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The list is created here and not in doInBackground, so the task has to run through
		// execute for it to exist.
		driverList = new ArrayList<Driver>();
	}
	
	@Override
	protected Void doInBackground(final Void... arg0) {
		Document doc = null;
		try {
			if (DataSingleton.isEmptyDrivers() || DataSingleton.isOutdateDrivers()) {
				doc = Jsoup.connect("http://www.antena3.com/formula-1/pilotos/").get();			
				if (doc != null) {
					Elements drivers = doc.getElementsByAttributeValue("class", "premio");
					Log.v("F1", "F1 - PILOTOS - HAY "+drivers.size());
					for (int i=0; i<drivers.size(); i++) {
						Element driverElement = drivers.get(i);
						// getDriver returns null for an entry it cannot parse, and that null is
						// still added, so the list keeps one slot per matched element, in page
						// order.
						driverList.add(getDriver(driverElement));
					}
				}
			}
		} catch (Exception e) {}
		try {
			// Si se han cogido los nuevos los indico en el singleton
			if (driverList!=null && !driverList.isEmpty()) {
				DataSingleton.setDateDrivers(new Date().getTime());
				DataSingleton.setDrivers(driverList);
			} else {
				// Sin datos nuevos: se usa lo ya descargado
				driverList = DataSingleton.getDrivers();
			}
		} catch (Exception e) {}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (driverList==null || driverList.isEmpty()) {
			// No hay nada que mostrar ni antiguo
			((LinearLayout)gridDrivers.findViewById(R.id.loading)).setVisibility(View.GONE);
			((LinearLayout)gridDrivers.findViewById(R.id.no_data)).setVisibility(View.VISIBLE);
		} else {
			((LinearLayout)gridDrivers.findViewById(R.id.loading)).setVisibility(View.GONE);
			GridView grid = ((GridView)gridDrivers.findViewById(R.id.drivers));
			grid.setVisibility(View.VISIBLE);
			grid.setAdapter(new DriverAdapter(context, inflater, R.layout.driver, R.id.name, driverList));
		}
		super.onPostExecute(result);
	}
	
	private Driver getDriver(Element driverElement) {
		Driver driver = null;
		try {
			driver = new Driver();
			// A missing img, h3 or h2 throws, and the driver is discarded as null instead of being
			// returned half-filled.
			driver.setUrl(getUrl(driverElement.attr("href")));
			driver.setImage(driverElement.select("img").get(0).attr("src"));
			driver.setName(driverElement.select("h3").get(0).text());
			driver.setTeam(driverElement.select("h2").get(0).text());
		} catch (Exception e) {
			driver = null;
		}
		return driver;
	}
	
	/**
	 * Builds the detail address from the last path segment of href. A trailing slash is dropped
	 * first, so '/pilotos/abc/' and '/pilotos/abc' both give 'abc'. Hrefs containing either of two
	 * fixed substrings get fixed segments instead, and the result always ends with a slash.
	 */
	private String getUrl(String url) {
		if (url.endsWith("/")) {
			url = url.substring(0, url.length()-1);
		}
		int index = url.lastIndexOf("/");
		String driver = url.substring(index+1);
		if (url.contains("raikkonen")) {
			driver = "kimi-raikkonen";
		} else if (url.contains("chilton")) {
			driver = "max-chilton";
		}
		return "http://www.f1aldia.com/pilotos/"+driver+"/";
	}
}
