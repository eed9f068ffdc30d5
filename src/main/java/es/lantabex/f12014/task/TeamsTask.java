package es.lantabex.f12014.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import es.lantabex.f12014.R;
import es.lantabex.f12014.adapter.TeamAdapter;
import es.lantabex.f12014.model.Team;
import es.lantabex.f12014.utils.DataSingleton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Tarea asíncrona para buscar las escuderías
 * 
 *
 */
public class TeamsTask extends AsyncTask<Void, Void, Void>{

	private List<Team> teamList = null;
	private LinearLayout listTeams = null;
	private LayoutInflater inflater = null;
	private Context context = null;
	
	
	public TeamsTask(LinearLayout listTeams, LayoutInflater inflater, Context context){
		this.listTeams = listTeams;
		this.inflater = inflater;
		this.context = context;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Creamos el array list
		teamList = new ArrayList<>();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// Scrapes only when the cache is empty or outdated. Otherwise teamList stays empty and
			// the cached list is used below.
			if (DataSingleton.isEmptyTeams() || DataSingleton.isOutdateTeams()){
				Document doc = Jsoup.connect("http://www.antena3.com/formula-1/escuderias/").get();
				// Obtenemos la lista de escuderías
				if(doc != null){
					// Obtenemos el div class="modulo-menu-escuderias-f1-2015"
					Elements elements = doc.getElementsByAttributeValue("class", "modulo-menu-escuderias-f1-2015");
					// Obtenemos el listado de escuderías
					elements = elements.select("a");
					Log.v("F1", "F1 - ESCUDERIAS - HAY " + elements.size());
					for (int i = 0; i < elements.size(); i++){
						Element element = elements.get(i);
						teamList.add(getTeam(element));
					}
				}
			}
		} catch (Exception e){}
		try {
			// Only a non-empty scrape replaces the cached teams and their date. Otherwise, or when
			// the scrape throws, the cached teams are shown.
			if (teamList == null || teamList.isEmpty()) {
				teamList = DataSingleton.getTeams();
			} else {
				// Almacenamos fecha
				DataSingleton.setDateTeams((new Date()).getTime());
				// Almacenamos datos
				DataSingleton.setTeams(teamList);
			}
		} catch (Exception e){}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (teamList == null || teamList.isEmpty()) {
			// Ocultamos loading
			((LinearLayout)this.listTeams.findViewById(R.id.loading)).setVisibility(View.GONE);
			// Error al pedir los datos
			((LinearLayout)this.listTeams.findViewById(R.id.no_data)).setVisibility(View.VISIBLE);
		} else {
			// Ocultamos loading
			((LinearLayout)this.listTeams.findViewById(R.id.loading)).setVisibility(View.GONE);
			// Establecemos el adaptador
			((ListView)this.listTeams.findViewById(R.id.teams)).setVisibility(View.VISIBLE);
			((ListView)this.listTeams.findViewById(R.id.teams)).setAdapter(new TeamAdapter(this.context, 
					this.inflater, R.layout.driver, R.id.name, teamList));
		}
		super.onPostExecute(result);
	}
	
	/***
	 * Obtener los datos de escuderia a partir del elemento
	 * @param element
	 * @return
	 */
	private Team getTeam(Element element){
		Team team = null;
		try {
			team = new Team();
			team.setUrl(this.getUrl(element.attr("href")));
			String id = element.attr("class");
			// An empty class attribute is read as "redbull", and "force" and "toro" are expanded.
			// The resulting id names the team image below.
			if (TextUtils.isEmpty(id))
				id = "redbull";
			else if ("force".equalsIgnoreCase(id))
				id = "force_india";
			else if ("toro".equalsIgnoreCase(id))
				id = "toro_rosso";
			team.setId(id);
			team.setImage("http://www.antena3.com/newa3flash/modulos_blancos/f1_2015/escuderias/" + id + ".jpg");
			team.setName(element.getElementsByAttributeValue("class", "nombre").get(0).text());
			team.setDriver1(element.getElementsByAttributeValue("class", "p1").get(0).text());
			team.setDriver2(element.getElementsByAttributeValue("class", "p2").get(0).text());
		} catch (Exception e){
			team = null;
		}
		return team;
	}
	
	/***
	 * Extraemos del enlace la parte final que se utiliza como identificador
	 * para construir la url de la escuderia en f1aldia
	 * @param url url
	 * @return la url de la escuderia
	 */
	private String getUrl(String url){
		// Dropping a trailing slash lets lastIndexOf find the last path segment, e.g.
		// ".../escuderias/mercedes/" gives "mercedes".
		if (url.endsWith("/"))
			url = url.substring(0, url.length() - 1);
		int index = url.lastIndexOf("/");
		String id = url.substring(index + 1);
		// A url containing one of these names gets the fixed id instead of its last segment.
		if (url.contains("lotus"))
			id = "lotus-renault-gp";
		else if (url.contains("sauber"))
			id = "sauber";
		else if (url.contains("manor"))
			id = "virgin";
		// The trailing slash matters because TeamDetailTask appends "pilotos/" and "fotos/" to
		// this url.
		return "http://www.f1aldia.com/escuderias/" + id + "/";
	}

}
