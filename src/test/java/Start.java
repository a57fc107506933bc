/*
 * Runs the launch once and prints each Andr6Perm answer instead of asserting it: needWhile before
 * and after the permission answer, the bar after setLoadProgress(60), whether the splash left the
 * layout, and the connection flag.
 */
import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ProgressBar;

import com.jalrorel.game.f2p.tinybangstory.Main;
import com.jalrorel.game.f2p.tinybangstory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: Android launches Main, then this does the native loader's part through Andr6Perm,
 * printing what each call returned. Run it with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		// windowFocusChanged(true) runs the focus callbacks before any loader step.
		final Main main = Robolectric.buildActivity(Main.class).setup().windowFocusChanged(true).get();
		final Andr6Perm loader = new Andr6Perm();
		final ProgressBar bar = main.findViewById(R.id.progress);
		System.out.println("getNeedWhile: " + loader.getNeedWhile());
		main.onRequestPermissionsResult(1, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
				new int[] { PackageManager.PERMISSION_GRANTED });
		System.out.println("getNeedWhile after the answer: " + loader.getNeedWhile());
		loader.setLoadProgress(60);
		ShadowLooper.idleMainLooper();
		System.out.println("setLoadProgress(60): bar at " + bar.getProgress());
		loader.hideSplash();
		ShadowLooper.idleMainLooper();
		// Read through the bar, whose parent is still the splash after the splash itself leaves
		// the layout.
		final View splash = (View) bar.getParent();
		System.out.println("hideSplash: splash " + (splash.getParent() == null ? "gone" : "shown"));
		// No network is set up here, so this prints whatever Robolectric's default active network
		// gives.
		System.out.println("isConnectingToInternet: " + loader.isConnectingToInternet());
	}
}
