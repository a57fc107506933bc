/*
 * Wraps the devtodev analytics SDK in static calls: d2dStart initializes it with an id built from
 * the device's ANDROID_ID and sets a flag that every other sender checks first. Until that flag is
 * set, each send or property call returns without doing anything, so calls made before d2dStart
 * are dropped rather than queued.
 */
package com.jalrorel.game.f2p.tinybangstory;

import android.provider.Settings;

import com.devtodev.analytics.external.DTDTrackingStatus;
import com.devtodev.analytics.external.analytics.DTDAnalytics;
import com.devtodev.analytics.external.analytics.DTDAnalyticsConfiguration;
import com.devtodev.analytics.external.analytics.DTDCustomEventParameters;
import com.devtodev.analytics.external.people.DTDUserCard;

public class d2dMy {
	static final String TAG = "D2D";
	static final boolean D2D_DEBUG = false;	
	/**
	 * Passed as the application key to DTDAnalytics.initialize; it is public and not final, so it
	 * can be replaced before d2dStart.
	 */
	public static String AppID = "YOUR_DEVTODEV_APP_ID";
	static final boolean needLog = false; 
private static String deviceId=null;
/**
 * Set only after initialize returns, so an exception there leaves every sender disabled.
 */
private static boolean d2dInited=false;
public static void d2dStart(){
	DTDAnalyticsConfiguration config=new DTDAnalyticsConfiguration();
	config.setUserId(gettUserId());
	config.setTrackingAvailability(DTDTrackingStatus.Enable);
	DTDAnalytics.INSTANCE.initialize(AppID, config, s4eMAXplus.ONA.getApplicationContext());
	d2dInited=true;
}
public static void d2dSendTutorEvent(int t){
	if (!d2dInited) return;
	DTDAnalytics.INSTANCE.tutorial(t);
}
public static void d2dSetUserPropStr(String k,String v){
	if (!d2dInited) return;
	// An empty key or value stores nothing; exceptions from the user card are printed and
	// swallowed.
	if (k.length()>0 && v.length()>0){
		try{
			DTDUserCard.INSTANCE.set(k, v);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}

public static void d2dSetUserPropInt(String k,int v){
	if (!d2dInited) return;
	if (k.length()>0){
		try{
			DTDUserCard.INSTANCE.set(k, v);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}

// params are "!"-separated name/value pairs
public static void d2dSendEvent(String n,String p){
	if (!d2dInited) return;
	if (n.length()>0){ 
		// Three characters or fewer sends the event with no parameters. Otherwise fields alternate
		// name and value, so "lvl!3" adds lvl=3; a last name with no value is left out.
		if (p.length()>3){
			String [] fields=p.split("!");
			DTDCustomEventParameters params=new DTDCustomEventParameters();
			// Stepping by two while i+1 is in range pairs each name with the field after it.
			for (int i=0;i+1<fields.length;i+=2) params.add(fields[i], fields[i+1]);
			DTDAnalytics.INSTANCE.customEvent(n, params);
		}else {
			DTDAnalytics.INSTANCE.customEvent(n);
		}
	}
}

public static void d2dSendLevelUpEvent(int value){
	if (!d2dInited) return;
	DTDAnalytics.INSTANCE.levelUp(value );
}

// android_id left-padded with zeros to 16 characters
public static String gettUserId(){
	// Read from system settings once and cached; a null ANDROID_ID formats as twelve zeros
	// followed by "null", and an id longer than 16 characters is kept whole.
	if (deviceId==null){
		String deviceIDraw =
				Settings.Secure.getString(s4eMAXplus.ONA.getContentResolver(), Settings.Secure.ANDROID_ID) ;
		deviceId = String.format("%16s", deviceIDraw);
		deviceId=deviceId.replace(' ', '0');
	}
	return deviceId;
}
}
