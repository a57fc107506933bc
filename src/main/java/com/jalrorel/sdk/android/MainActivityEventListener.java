/*
 * Receives activity lifecycle callbacks and fans them out to further listeners found by class name
 * through reflection. onCreate first reads a property file into Strings, then uses its properties
 * to pick optional listeners, which it creates, starts with onCreate and registers with
 * HCApplication, and to decide whether the system bars are hidden. Most later callbacks build a
 * fresh s4eMAXplus instance with its no-argument constructor and forward to it, so no instance
 * field carries over between callbacks. Every reflective step catches Throwable and prints it, so
 * a missing or failing class never stops the remaining steps.
 */
package com.jalrorel.sdk.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MainActivityEventListener extends AbstractActivityEventListener {
	/**
	 * Encoded name of the property file; Strings.utfBytes2String turns it into the path that
	 * readFile loads.
	 */
	private static final byte[] MIDLET_APP_CONFIG = { 0, 6, 47, 100, 110, 97, 99, 104 };

	private String demoApkName = null;
	
	/**
	 * Defaults to true and is replaced during onCreate by the HIDENAV property, whose own default
	 * is also true.
	 */
	private boolean hideSystemUI = true;
	
	private final void initAppConfig(final Bundle bundle)
	{
		try {
			// Clears earlier properties, then reads the file with UTF read mode off; the mode is
			// switched back on at the end of this method, and a failed read is printed while
			// loading goes on.
			Strings.reset();
			Strings.setUTFReadMode(false);
			Strings.readFile(Strings.utfBytes2String(MIDLET_APP_CONFIG, true), null, null, null);
		} catch (Exception e) {
			System.out.println("no " + MIDLET_APP_CONFIG);
		}
		// --- Load advanced demo shell
		try {			
			// A null or empty DMVER2 means onCreate starts no demo listener.
			demoApkName = Strings.getProperty("DMVER2");
			// --- Load AutoAEL
			try {			
				final String className = Strings.getProperty("AUTOAEL"); 			
				if (className != null && className.length() > 0)
				{
					// AUTOAEL names a listener class built through its no-argument constructor;
					// its onCreate runs before it is registered, and any Throwable, such as a
					// missing class, is caught here so the outer steps continue.
					final Class<?> listenerClass = Class.forName(className);
					if (listenerClass != null) {
						final IActivityEventListener listener = (IActivityEventListener)listenerClass.newInstance();
						listener.onCreate(bundle);
						HCApplication.addListener(listener);
					}
				}
			} catch (Throwable th) {
				System.out.println("MainActivityEventListener: AUTOAEL error");
				th.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even when the file or the listeners failed, taking the default of true.
		hideSystemUI = Strings.getProperty("HIDENAV", true);
		Strings.setUTFReadMode(true);
	}
	
    private final void fixAsyncTask()
    {
    	// Loads AsyncTask on the main thread.
    	try {
    		Class.forName("android.os.AsyncTask");
    	} catch (Throwable th) {
    	}
    }

	private final void checkSystemUIState()
	{
		// When HIDENAV turned hiding off, the system bars are left as they are.
		if (!hideSystemUI) return;

		try {
			// Lays content out behind the bars and hides both status and navigation bars; with
			// IMMERSIVE_STICKY a swipe shows them only briefly, and onResume and focus gain call
			// this again to restore the state.
			HCApplication.getInstance().getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}
	

    public void onCreate(Bundle savedInstanceState) {
		System.out.println("[HCSDK] Activity - onCreate(" + savedInstanceState + ")");

		fixAsyncTask();
		
		initAppConfig(savedInstanceState);
		
		checkSystemUIState();
		
		// --- Load demo shell
		if (demoApkName != null && demoApkName.length() > 0) {
			// The demo listener gets onCreate with null rather than the saved state, then is
			// registered like the others.
			final DemoListener listener = new DemoListener(demoApkName);
			listener.onCreate(null);
			HCApplication.addListener(listener);
		} 	
		
        try {				
            // Created and registered only when the class is present; its absence just prints the
            // error.
            final Class<?> listenerClass = Class.forName("com.jalrorel.facebook.s3eFacebookActivity");
            if (listenerClass != null) {
                final IActivityEventListener listener = (IActivityEventListener)listenerClass.newInstance();
                listener.onCreate(savedInstanceState);
                HCApplication.addListener(listener);
            }

        } catch (Throwable th) {
            System.out.println("MainActivityEventListener: s3eFacebook error");
            th.printStackTrace();
        }
        final String className = "com.jalrorel.game.f2p.tinybangstory.s4eMAXplus";
        try {               
                final Class<?> listenerClass = Class.forName(className);
                if (listenerClass != null) {
                    // Unlike the listeners above, this instance is not registered with
                    // HCApplication, so it receives only the callbacks this class forwards by
                    // hand.
                    final IActivityEventListener listener = (IActivityEventListener)listenerClass.newInstance();
                    listener.onCreate(savedInstanceState);
                }
        } catch (Throwable th) {
            System.out.println("!!! MainActivityEventListener  onCreate  : TapJoy error");
            th.printStackTrace();
        }		
    }

	public void onDestroy() {
		System.out.println("[HCSDK] Activity - onDestroy()");
	}

    public void onResume() {
		System.out.println("[HCSDK] Activity - onResume()");
		checkSystemUIState();
		
		final String className = "com.jalrorel.game.f2p.tinybangstory.s4eMAXplus"; 		
		try {				
			final Class<?> listenerClass = Class.forName(className);
			if (listenerClass != null) {
				final IActivityEventListener listener = (IActivityEventListener)listenerClass.newInstance();
				listener.onResume();
			}
			
		} catch (Throwable th) {
			System.out.println("!!! MainActivityEventListener  onResume  : s4eMAXplus error");
			th.printStackTrace();
		}
	}

    public void onWindowFocusChanged(boolean hasFocus) {
    	System.out.println("[HCSDK] Activity - onWindowFocusChanged(" + hasFocus + ")");
    	
		// System bars are reapplied only on gaining focus, but the focus change is forwarded to
		// MyActivity either way, to a new instance each time.
		if (hasFocus) checkSystemUIState();
		    final String className = "com.jalrorel.sdk.s4epausegame.MyActivity"; 
		    try {               
		            final Class<?> listenerClass = Class.forName(className);
		            if (listenerClass != null) {
		                final IActivityEventListener listener = (IActivityEventListener)listenerClass.newInstance();
		                listener.onWindowFocusChanged( hasFocus);
		            }
		    } catch (Throwable th) {
		        System.out.println("!!! com.jalrorel.sdk.s4epausegame.MyActivity");
		        th.printStackTrace();
		    }    

	}

	public void onNewIntent(Intent intent) {
        final String className = "com.jalrorel.game.f2p.tinybangstory.s4eMAXplus"; 
        try {				
			final Class<?> listenerClass = Class.forName(className);
			if (listenerClass != null) {
				final IActivityEventListener listener = (IActivityEventListener)listenerClass.newInstance();
				listener.onNewIntent( intent);
			}
			
		} catch (Throwable th) {
			System.out.println("!!! MainActivityEventListener  onNewIntent  : TapJoy error");
			th.printStackTrace();
		}		
    }

    public void onStop() {
       final String className = "com.jalrorel.game.f2p.tinybangstory.s4eMAXplus"; 
       try {               
           final Class<?> listenerClass = Class.forName(className);
           if (listenerClass != null) {
               final IActivityEventListener listener = (IActivityEventListener)listenerClass.newInstance();
               listener.onStop();
           }
       } catch (Throwable th) {
           System.out.println("!!! MainActivityEventListener  onStop  : TapJoy error");
           th.printStackTrace();
       }		
   
    }
     

    public void onStart() {
    	  final String className = "com.jalrorel.game.f2p.tinybangstory.s4eMAXplus"; 
          try {               
              final Class<?> listenerClass = Class.forName(className);
              if (listenerClass != null) {
                  final IActivityEventListener listener = (IActivityEventListener)listenerClass.newInstance();
                  listener.onStart();
              }
          } catch (Throwable th) {
              System.out.println("!!! MainActivityEventListener  onStart  : TapJoy error");
              th.printStackTrace();
          }    	
	}
    
    /**
     * Forwards the result of a started activity to a new s4eMAXplus instance, the same way as the
     * other callbacks.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
		try {			
			final Class<?> listenerClass = Class.forName("com.jalrorel.game.f2p.tinybangstory.s4eMAXplus");
			if (listenerClass != null) {
				final IActivityEventListener listener = (IActivityEventListener)listenerClass.newInstance();
				listener.onActivityResult(requestCode, resultCode, intent);
			}
		} catch (Throwable th) {
			System.out.println("!!! MainActivityEventListener  onActivityResult  : s4eMAXplus error");
			th.printStackTrace();
		}   	
    }
}
