/*
 * Background task that builds the race calendar screen. doInBackground scrapes the calendar page
 * only when the cached copy is empty or outdated, then either caches a fresh non-empty list with
 * the current time or falls back to the cached one. It also flags the first race without a winner
 * as the current one. onPostExecute runs on the UI thread and shows the no-data view or binds the
 * list scrolled to that race, and the index field carries the race's position between the two
 * steps.
 */
package es.lantabex.f12014.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import es.lantabex.f12014.R;
import es.lantabex.f12014.adapter.CalendarAdapter;
import es.lantabex.f12014.model.Race;
import es.lantabex.f12014.utils.DataSingleton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CalendarTask extends AsyncTask<Void, Void, Void> {

	/**
	 * calendarAux collects races in page order, and calendar receives them reversed, so it is the
	 * list actually cached and shown.
	 */
	private List<Race> calendar = null;
	private List<Race> calendarAux = null;
	private LinearLayout calendarList = null;
	private LayoutInflater inflater = null;
	private Context context = null;
	
	/**
	 * Stays 0 when every race has a winner or nothing loads, so the list then opens at the top.
	 */
	private int index = 0;
	
	public CalendarTask(LinearLayout calendarList, LayoutInflater inflater, Context context) {
		this.calendarList = calendarList;
		this.inflater = inflater;
		this.context = context;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected Void doInBackground(final Void... arg0) {
		Document doc = null;
		try {
			if (DataSingleton.isEmptyCalendar() || DataSingleton.isOutdateCalendar()) {
				doc = Jsoup.connect("http://www.f1aldia.com/mundial/").get();			
				if (doc != null) {
					// Only the first "homemun" block is read. If it is absent, get(0) throws and
					// calendar stays null, so the cached one is used below.
					Elements dates = doc.getElementsByAttributeValue("class", "homemun").get(0).getElementsByAttributeValue("class", "mulist");
					calendar = new ArrayList<Race>();
					calendarAux = new ArrayList<Race>();
					for (int i=0; i<dates.size(); i++) {
						getRace(dates.get(i));
					}
					if (calendarAux!=null && !calendarAux.isEmpty()) {
						// Copying backwards reverses the order: page order A, B, C ends up as C,
						// B, A in calendar.
						for (int i=calendarAux.size()-1; i>=0; i--) {
							calendar.add(calendarAux.get(i));
						}
					}
				}
			}
		} catch (Exception e) {}
		try {
			// Si se han cogido los nuevos los indico en el singleton
			if (calendar!=null && !calendar.isEmpty()) {
				DataSingleton.setDateCalendar(new Date().getTime());
				DataSingleton.setCalendar(calendar);
			} else {
				// Sin datos nuevos: se usa lo ya descargado
				calendar = DataSingleton.getCalendar();
			}
			// Calcula el actual
			boolean next = false;
			if (calendar!=null && !calendar.isEmpty()) {
				for (int i=0; i<calendar.size(); i++) {
					// Only the first race with an empty winner is marked. For example, winners X,
					// Y, empty, empty give index 2, and only that race is flagged actual.
					if (!next && TextUtils.isEmpty(calendar.get(i).getWinner())) {
						calendar.get(i).setActual(true);
						index = i;
						next = true;
					} else {
						calendar.get(i).setActual(false);
					}
				}
			}
		} catch (Exception e) {}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (calendar==null || calendar.isEmpty()) {
			// No hay nada que mostrar ni antiguo
			((LinearLayout)calendarList.findViewById(R.id.loading)).setVisibility(View.GONE);
			((LinearLayout)calendarList.findViewById(R.id.no_data)).setVisibility(View.VISIBLE);
		} else {
			((LinearLayout)calendarList.findViewById(R.id.loading)).setVisibility(View.GONE);
			((ListView)calendarList.findViewById(R.id.calendar)).setVisibility(View.VISIBLE);
			((ListView)calendarList.findViewById(R.id.calendar)).setAdapter(new CalendarAdapter(context, inflater, R.layout.calendar, R.id.name, calendar));
			((ListView)calendarList.findViewById(R.id.calendar)).setSelection(index);
		}
		
		super.onPostExecute(result);
	}
	
	/**
	 * Parses one row into calendarAux. Rows whose date text does not end in 2015 are skipped, and
	 * a row missing any expected part is dropped by the catch, so one bad row never stops the loop
	 * in doInBackground.
	 */
	private void getRace(Element raceElement) {
		try {
			String dates = raceElement.getElementsByAttributeValue("class", "mulist4").get(0).text();
			if (dates.endsWith("2015")) {
				Race race = new Race();
				race.setUrl(raceElement.select("a").get(0).attr("href"));
				race.setImage(raceElement.select("img").get(0).attr("src"));
				race.setPlace(raceElement.getElementsByAttributeValue("class", "mulist2").get(0).text());
				race.setName(raceElement.getElementsByAttributeValue("class", "mulist3").get(0).text());
				race.setDates(dates);
				race.setWinner(raceElement.getElementsByAttributeValue("class", "mulist5").get(0).text().trim());
				// String.trim leaves a non-breaking space in place, so that case is checked
				// explicitly. A winner under two characters is also cleared, so the current-race
				// search treats the race as having no winner.
				if ("\u00a0".equals(race.getWinner()) || race.getWinner().length()<2) {
					race.setWinner("");
				}
				race.setYear("2015");
				calendarAux.add(race);
			}
		} catch (Exception e) {
			
		} 
	}
}
