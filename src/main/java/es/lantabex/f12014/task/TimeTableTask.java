/*
 * Loads the broadcast schedule for three days in the background and keeps it in DataSingleton.
 * doInBackground scrapes the page only when the cache is empty or outdated, reads a name and three
 * day blocks, and caches the result only if every day parsed. onPostExecute does no view work, so
 * results reach other code only through the singleton.
 */
package es.lantabex.f12014.task;

import android.os.AsyncTask;
import android.util.Log;

import es.lantabex.f12014.model.Emission;
import es.lantabex.f12014.model.TimeTable;
import es.lantabex.f12014.utils.DataSingleton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Tarea para cargar el horario de emisión del gran premio en antena 3
 * 
 *
 */
public class TimeTableTask extends AsyncTask<Void, Void, Void> {

	private TimeTable timetable = null;
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			if (DataSingleton.isEmptyTimeTable() || DataSingleton.isOutdateTimeTable()){
				Document doc = Jsoup.connect("http://www.antena3.com/formula-1/calendario/").get();
				if (doc != null) {
					timetable = new TimeTable();
					Element element = doc.getElementsByAttributeValue("class", "modulo-horarios-f1").get(0);
					timetable.setName(element.select("p").get(0).text());
					// Day blocks are taken by position 0 to 2; fewer than three divs throws, and
					// the catch leaves the cache unchanged.
					Elements days = element.select("div");
					timetable.setDay1(days.get(0).getElementsByAttributeValue("class", "dia").get(0).text());
					timetable.setDay1Emission(getEmissions(days.get(0)));
					timetable.setDay2(days.get(1).getElementsByAttributeValue("class", "dia").get(0).text());
					timetable.setDay2Emission(getEmissions(days.get(1)));
					timetable.setDay3(days.get(2).getElementsByAttributeValue("class", "dia").get(0).text());
					timetable.setDay3Emission(getEmissions(days.get(2)));
					Log.v("F1", "F1 - EMISIONES");
					// A day whose emissions could not be read leaves the cache as it was, like a
					// day without "dia".
					if (timetable.getDay1Emission()!=null && timetable.getDay2Emission()!=null && timetable.getDay3Emission()!=null) {
						// Almacenamos fecha
						DataSingleton.setDateTimeTable((new Date()).getTime());
						// Almacenamos datos
						DataSingleton.setTimeTable(timetable);
					}
					
				}
			} else {
				// With a fresh cache, the stored timetable is read instead of scraping.
				timetable = DataSingleton.getTimeTable();
			}
		} catch (Exception e){
			
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
	}
	
	/***
	 * Obtener las emisiones a partir del elemento
	 * @param element
	 * @return
	 */
	private List<Emission> getEmissions(Element element){
		List<Emission> emissions = null;
		try {
			emissions = new ArrayList<>();
			Elements data = element.select("li");
			// A day without any li yields an empty, non-null list, which still counts as parsed.
			for (int i = 0; i < data.size(); i++){
				Element temp = data.get(i);
				Emission emission = new Emission();
				emission.setHour(temp.getElementsByAttributeValue("class", "hora").get(0).text());
				emission.setDescription(temp.getElementsByAttributeValue("class", "evento").get(0).text());
				emissions.add(emission);
			}
		} catch (Exception e){
			// A single li lacking "hora" or "evento" discards the whole day. For example, if the
			// second of three items has no "evento", get(0) throws and the day becomes null rather
			// than keeping one entry.
			emissions = null;
		}
		return emissions;
	}

}
