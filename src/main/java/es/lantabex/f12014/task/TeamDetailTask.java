/*
 * Loads one team's detail in the background by scraping its page plus its "pilotos/" and "fotos/"
 * subpages, then shows a header image and a ViewPager. onPreExecute picks the Team from
 * DataSingleton on the UI thread. doInBackground builds a TeamDetail and stores it back in the
 * singleton only if scraping reaches the end. onPostExecute shows the detail or the no-data view.
 * The team and change fields carry results from the worker thread to onPostExecute.
 */
package es.lantabex.f12014.task;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import es.lantabex.f12014.R;
import es.lantabex.f12014.adapter.TeamDetailPageAdapter;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import es.lantabex.f12014.model.ActualDriver;
import es.lantabex.f12014.model.Photo;
import es.lantabex.f12014.model.SeasonDriver;
import es.lantabex.f12014.model.Team;
import es.lantabex.f12014.model.TeamDetail;
import es.lantabex.f12014.utils.DataSingleton;
import es.lantabex.f12014.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Tarea para cargar los datos de una escuderia
 * 
 *
 */
public class TeamDetailTask extends AsyncTask<Void, Void, Void>{

	private Team team = null;
	private Context context = null;
	private LinearLayout detail = null;
	private int index = -1;
	private int type = -1;
	/**
	 * Set only when the header came from the "ficfoto" fallback; onPostExecute then crops the
	 * header to a fixed height.
	 */
	private boolean change = false;
	private FragmentManager fragmentManager = null;
	
	/***
	 * Constructor
	 * @param index posicion en la lista de escuderias
	 * @param type tipo de lista (temporada antigua o actual)
	 * @param detail linear layout donde se pintara la información leida
	 * @param fragmentManager fragment manager
	 * @param context contexto
	 */
	public TeamDetailTask(int index, int type, LinearLayout detail, FragmentManager fragmentManager, Context context) {
		this.index = index;
		this.type = type;
		this.context = context;
		this.detail = detail;
		this.fragmentManager = fragmentManager;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Runs on the UI thread before doInBackground, so team is set before scraping starts.
		if (type == 1)
			this.team = DataSingleton.getTeamsOlder().get(index);
		else
			this.team = DataSingleton.getTeams().get(index);
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// Nothing is fetched while a cached detail is fresh; onPostExecute then shows the
			// cached one.
			if (team.getDetail() == null || Utils.isOutdate(team.getDetail().getDate())){
				Document doc = Jsoup.connect(team.getUrl()).get();
				if (doc != null) {
					TeamDetail teamDetail = new TeamDetail();
					// For type -1 a failed parse falls back to an image address built from the
					// team id; other types try the "ficfoto" block instead.
					if (type == -1){
						try {
							// Obtenemos imagen escuderia
							// div class="ficha"
							String image = doc.getElementsByAttributeValue("class", "ficha").get(0).attr("style");
							// Cuts from the first "http" to the end of the first "jpg": if "http"
							// is at 21 and "jpg" at 40, the result spans characters 21 to 42.
							// Without "http", indexOf gives -1, substring throws, and the catch
							// takes over.
							image = image.substring(image.indexOf("http"), image.indexOf("jpg") + 3);
							teamDetail.setImage(image);
						} catch (Exception e){
							// Establecer imagen por defecto
							teamDetail.setImage("http://www.antena3.com/newa3flash/modulos_blancos/f1_2014/cabeceras_escuderias/escuderia_"
									+ team.getId() + ".jpg");
						}
					} else {
						try {
							// Obtenemos imagen escuderia
							// div class="ficha"
							String image = doc.getElementsByAttributeValue("class", "ficha").get(0).attr("style");
							image = image.substring(image.indexOf("http"), image.indexOf("jpg") + 3);
							teamDetail.setImage(image);
						} catch (Exception e){
							// Probar con la antigua
							teamDetail.setImage(doc.getElementsByAttributeValue("class", "ficfoto").get(0).select("img").attr("src"));
							// Reached only if the "ficfoto" lookup did not throw; if it throws
							// too, the outer catch aborts the whole load.
							change = true;
						}
					}
					// Obtenemos los datos basicos de la escuderia
					// div class="ficlat"
					Elements data = doc.getElementsByAttributeValue("class", "ficlat").get(0).select("p");
					teamDetail.setName(getText(data.get(0).text()));
					teamDetail.setDebut(getText(data.get(1).text()));
					teamDetail.setCountry(getText(data.get(2).text()));
					try {
						teamDetail.setWeb(data.get(3).select("a").get(0).attr("href"));
					} catch (Exception e){
						
					}
					
					// Obtener personal actual
					// div class="pilcnt"
					Elements actual = doc.getElementsByAttributeValue("class", "pilcnt");
					teamDetail.setActual(getActual(actual));
					
					// Obtener pilotos
					teamDetail.setDrivers(getDrivers());
					
					// Obtener photos de la escuderia
					teamDetail.setPhotos(getPhotos());
					
					teamDetail.setDate((new Date()).getTime());
					
					// The detail is attached only after every step succeeded, so an exception
					// leaves the previous detail, stale or null, in place.
					team.setDetail(teamDetail);
					if (type == -1)
						DataSingleton.getTeams().set(index, team);
					else
						DataSingleton.getTeamsOlder().set(index, team);
				}
			}
		} catch (Exception e){
			
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// A stale cached detail still counts as data, so only a team that never loaded gets the
		// no-data view.
		if (team != null && team.getDetail() != null) {
			// Ocultamos loading
			((LinearLayout)this.detail.findViewById(R.id.loading)).setVisibility(View.GONE);
			// Establecer imagen
			ImageView view = (ImageView)this.detail.findViewById(R.id.image);
			UrlImageViewHelper.setUrlDrawable(view, team.getDetail().getImage(), R.drawable.default_team_detail_header);
			view.setVisibility(View.VISIBLE);
			
			if (this.type != -1 && change){
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The 200 is in raw pixels, as LayoutParams take pixel sizes.
				view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200));
			}
			
			// Generamos los datos
			ViewPager  detailScroll = (ViewPager)this.detail.findViewById(R.id.pager);
			detailScroll.setVisibility(View.VISIBLE);
			detailScroll.setAdapter(new TeamDetailPageAdapter(index, type, this.fragmentManager, this.context));
		} else {
			// Ocultamos loading
			((LinearLayout)detail.findViewById(R.id.loading)).setVisibility(View.GONE);
			// Error al pedir los datos
			((LinearLayout)detail.findViewById(R.id.no_data)).setVisibility(View.VISIBLE);
		}
		super.onPostExecute(result);
	}
	
	/***
	 * Obtener el texto a partir del elemento
	 * @param text
	 * @return
	 */
	private String getText(String text){
		// Drops the text up to the first colon plus one more character, then trims. For "Debut:
		// 1950" the colon is at 5, so substring(7) gives "1950". Text without a colon is returned
		// whole.
		int index = text.indexOf(":");
		if (index > -1)
			text = text.substring(index + 2).trim();
		return text;
	}
	
	private List<ActualDriver> getActual(Elements actual){
		List<ActualDriver> drivers = new ArrayList<ActualDriver>();
		try {
			// Starts at 1, skipping the first "pilcnt" block.
			for (int i = 1; i < actual.size(); i++){
				Elements data = actual.get(i).select("div");
				ActualDriver driver = new ActualDriver();
				try {
					driver.setYear(data.get(1).text());
					try {
						driver.setImage(data.get(2).select("img").get(0).attr("src"));
					} catch (Exception ex){}
					driver.setName(data.get(3).text());
					driver.setJob(data.get(4).text());
					driver.setOld(data.get(5).text()); 
					driver.setCountry(data.get(6).text());
					driver.setCity(data.get(7).text());
					
					drivers.add(driver);
				} catch (Exception e){
					// The first entry missing a field ends the loop; entries read before it are
					// kept.
					break;
				}
			}
		} catch (Exception e){				
		}
		return drivers;
	}
	
	private List<SeasonDriver> getDrivers(){
		List<SeasonDriver> drivers = new ArrayList<SeasonDriver>();
		try {
			// Any failure, including a block lacking one of divs 1 to 9, ends parsing and returns
			// the drivers read so far, possibly none.
			Document doc = Jsoup.connect(team.getUrl() + "pilotos/").get();
			if (doc != null) {
				// div class="ficharesto"
				Elements temp = doc.getElementsByAttributeValue("class", "ficharesto").get(0).
						getElementsByAttributeValue("class", "pilcnt");
				for (int i = 0; i < temp.size(); i++){
					Elements data = temp.get(i).select("div");
					SeasonDriver driver = new SeasonDriver();
					driver.setYear(data.get(1).text());
					try {
						driver.setImage(data.get(2).select("img").get(0).attr("src"));
					} catch (Exception ex){}
					driver.setName(data.get(3).text());
					driver.setJob(data.get(4).text());
					driver.setRank(data.get(5).text());
					driver.setGps(data.get(6).text());
					driver.setScore(data.get(7).text());
					driver.setWins(data.get(8).text());
					driver.setPoles(data.get(9).text());
					
					drivers.add(driver);
				}
			}
		} catch (Exception e){				
		}
		return drivers;
	}
	
	private List<Photo> getPhotos(){
		List<Photo> photos = new ArrayList<Photo>();
		try {
			Document doc = Jsoup.connect(team.getUrl() + "fotos/").get();
			if (doc != null) {
				// div class="ficharesto"
				Elements temp = doc.getElementsByAttributeValue("class", "ficharesto").get(0).
						getElementsByAttributeValue("class", "itemf1");
				// Starts at 1, skipping the first entry; an entry without img or h5 stops the
				// loop, keeping earlier photos.
				for (int i = 1; i < temp.size(); i++){
					photos.add(new Photo(temp.get(i).select("img").get(0).attr("src"), 
							temp.get(i).select("h5").get(0).text()));
				}
			}
		} catch (Exception e){				
		}
		return photos;
	}
}
