/*
 * Supplies the freshness test behind the DataSingleton isOutdate checks, using three windows from
 * Defs, and a helper that builds an ad request and loads it into a view.
 */
package es.lantabex.f12014.utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import es.lantabex.f12014.R;

import java.util.Date;

public class Utils {

	public static boolean isOutdate(long timeStamp) {
		return checkOutdate(timeStamp, Defs.ONE_DAY);
	}
	
	public static boolean isOutdateShort(long timeStamp) {
		return checkOutdate(timeStamp, Defs.HALF_DAY);
	}
	
	public static boolean isOutdateVeryShort(long timeStamp) {
		return checkOutdate(timeStamp, Defs.HALF_HOUR);
	}
	
	/**
	 * A timestamp counts as outdated unless it is at least 0 and timeStamp + timeOut is still
	 * later than now. At exact equality the result is outdated.
	 */
	private static boolean checkOutdate(long timeStamp, long timeOut) {
		
		boolean isOutdate = true;
		
		if (timeStamp > -1) {
			Date now = new Date();
			long currentTime = now.getTime();
			isOutdate = ((timeStamp + timeOut) > currentTime) ? false : true; 
		}
		
		return isOutdate;
	}
	
	/**
	 * Registers the emulator and a device id read from a string resource as test devices, then
	 * loads the ad. The context is used to read that resource before the ad request is built.
	 */
	public static void loadAd(AdView mAdView, Context context) {
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice(context.getResources().getString(R.string.ADMOB_PUBLISHER_ID))
		.build();
	
		mAdView.loadAd(adRequest);		
	}
}
