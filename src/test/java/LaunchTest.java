/*
 * Each test builds a new Main under Robolectric and then calls a new Andr6Perm, made with no
 * arguments, which answers for the activity just started. After each call that posts work to the
 * UI thread, the main looper is idled before anything is checked.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ProgressBar;

import com.jalrorel.game.f2p.tinybangstory.Main;
import com.jalrorel.game.f2p.tinybangstory.R;
import com.jalrorel.game.f2p.tinybangstory.s4eMAXplus;
import com.jalrorel.sdk.android.AbstractActivityEventListener;
import com.jalrorel.sdk.android.HCApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Main's launch, the native loader's calls through Andr6Perm, and the listeners. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	/**
	 * The six immersive flags; the listener test masks with them, so other visibility bits do not
	 * affect its checks.
	 */
	private static final int HIDDEN_UI = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
			| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

	/**
	 * JUnit makes a new LaunchTest for each test, so each test gets its own Andr6Perm.
	 */
	private final Andr6Perm loader = new Andr6Perm();

	@Test
	public void launchShowsSplashAsksPermissionThenHidesSplash() {
		final Main main = Robolectric.buildActivity(Main.class).setup().get();
		final ProgressBar bar = main.findViewById(R.id.progress);
		// The bar's direct parent is taken to be the splash view itself.
		final View splash = (View) bar.getParent();
		assertEquals(View.VISIBLE, splash.getVisibility());
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
		// 1 because Robolectric grants no permissions by default, so onCreate made the request.
		assertEquals(1, loader.getNeedWhile());
		// The answer is given by calling the callback directly, as the system would after the
		// dialog.
		main.onRequestPermissionsResult(1, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, new int[] { PackageManager.PERMISSION_GRANTED });
		assertEquals(0, loader.getNeedWhile());

		loader.setLoadProgress(40);
		// Runs any UI work still queued so that the bar is read after the update.
		ShadowLooper.idleMainLooper();
		assertEquals(40, bar.getProgress());
		loader.hideSplash();
		ShadowLooper.idleMainLooper();
		assertNull(splash.getParent());
		// Once the splash is removed, the bar is no longer in the activity's view tree, so the
		// lookup by id finds nothing.
		assertNull(main.findViewById(R.id.progress));
	}

	@Test
	public void nothingToAskWhenThePermissionIsGranted() {
		final Application app = RuntimeEnvironment.getApplication();
		// Granted before the build, so checkSelfPermission passes and onCreate neither requests
		// nor sets the flag.
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		final Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertNull(shadowOf(main).getLastRequestedPermission());
		assertEquals(0, loader.getNeedWhile());
	}

	@Test
	public void connectionFollowsTheActiveNetwork() {
		Robolectric.buildActivity(Main.class).setup();
		final ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Connected Wi-Fi gives 1; disconnected info and then no active network both give 0, the
		// last through the null check.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(1, loader.isConnectingToInternet());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertEquals(0, loader.isConnectingToInternet());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(0, loader.isConnectingToInternet());
	}

	@Test
	public void listenersGetTheLifecycle() {
		final ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create();
		final Main main = controller.get();
		final View decor = main.getWindow().getDecorView();
		// Only create() has run, and the immersive flags are already on.
		assertEquals(HIDDEN_UI, decor.getSystemUiVisibility() & HIDDEN_UI);
		// The optional classes are absent: onCreate went on to s4eMAXplus all the same.
		assertSame(main, s4eMAXplus.ONA);
		assertSame(main, HCApplication.getInstance());

		final int[] resumes = { 0 };
		// Added after create, so this listener sees only later events; the one resume below makes
		// the count 1.
		HCApplication.addListener(new AbstractActivityEventListener() {
			@Override
			public void onResume() {
				resumes[0]++;
			}
		});
		controller.start().resume().visible();
		assertEquals(1, resumes[0]);

		// Clears the flags, then gains focus, to check that the focus event puts them back.
		decor.setSystemUiVisibility(0);
		controller.windowFocusChanged(true);
		assertEquals(HIDDEN_UI, decor.getSystemUiVisibility() & HIDDEN_UI);
	}
}
