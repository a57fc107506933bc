/*
 * Forwards game calls and activity resumes to the Tenjin SDK. s4eTenjinStart must run first: it
 * sets logging, registers for activity events and connects at once. After that, each resume
 * reconnects and requests a deeplink, and every call fetches the SDK instance for the loader
 * activity with one key.
 */
package com.jalrorel.sdk.s4eTenjin;

import android.util.Log;

import com.jalrorel.sdk.android.AbstractActivityEventListener;
import com.jalrorel.sdk.android.HCApplication;
import com.ideaworks3d.marmalade.LoaderActivity;
import com.tenjin.android.Callback;
import com.tenjin.android.TenjinSDK;

import java.util.Map;

public class TenjinAct  extends AbstractActivityEventListener

{
	private static final String TAG = TenjinAct.class.getSimpleName();

	/**
	 * Static, so the flag set by the start call also governs logging from later calls.
	 */
	private static boolean needLog = false;

	//Key defined by tenjin
	private static String API_KEY = "YOUR_TENJIN_API_KEY";

	public void s4eTenjinStart(boolean bNeedLog)
	{
		needLog = bNeedLog;
		HCApplication.addListener(this);
		// Calling onResume directly connects now rather than waiting for the next activity resume.
		onResume();
	}


	@Override
	public void onResume(){

		if (needLog)Log.i(TAG, "!!! TenjinSDK.onResume ");

		if (needLog) Log.i(TAG, "!!! !!! TenjinSDK.onResume ");

        TenjinSDK instance = TenjinSDK.getInstance(LoaderActivity.m_Activity, API_KEY);
        instance.connect();

        instance.getDeeplink(new Callback() {
            @Override
            public void onSuccess(boolean isFirstRun, boolean linkSuccess, Map<String, String> parameters) {
            	if (needLog) Log.i(TAG, "!!! instance.getDeeplink onSuccess(<" +isFirstRun+"> <"+linkSuccess+"> <"+ parameters+">" );
            }
        });


	}
	
	public void s4eTenjinTrackPurchase(String sJson, String sCurrency, String sPrice)
	{	

		if (needLog) Log.i(TAG, "!!! TenjinSDK.trackPurchase <"+sJson + ">  <"+ sCurrency + ">  <" + sPrice+"> ");
		
		try{
			// A price that does not parse, such as "1,99", throws here, and the catch drops the
			// purchase without logging.
			double price = Double.parseDouble(sPrice);
			
			if (needLog) Log.i(TAG, "!!! TenjinSDK.trackPurchase  ccc  <"+sJson + ">  <"+ sCurrency + ">  <" + price+"> ");
			
			TenjinSDK tenjinInstance = TenjinSDK.getInstance(LoaderActivity.m_Activity, API_KEY);
			
			// Quantity is always 1, so the parsed price is sent as the unit price.
			tenjinInstance.transaction(sJson, sCurrency, 1, price);
			
		}catch(Exception e){
			
		}
		
	}

	public void s4eTenjinSendEvent( String str )
	{

		if (needLog) Log.i(TAG, "!!! TenjinSDK.s4eTenjinSendEvent <" + str + "> ");
		TenjinSDK tenjinInstance = TenjinSDK.getInstance(LoaderActivity.m_Activity, API_KEY);

		tenjinInstance.eventWithName(str);
	}


}
