/*
 * Runs the app as a launch would under Robolectric and reports what appears. It serves the
 * readings file on port 80, resolves the launcher activity class from the manifest's launch intent
 * and starts it through its full lifecycle. It then prints the latest dialog's title, rows and
 * buttons and writes a PNG of that dialog. The server is stopped in finally, so port 80 is freed
 * even when a step throws.
 */
package com.ralvovia.horoscope;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import horoscopeservice.HoroscopeServer;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Not a test: the app's start (see the README). It starts the replacement horoscope service from
 * stubs/, starts the app's launcher activity under Robolectric as the launcher would, prints the
 * first-run sign picker and saves a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		HoroscopeServer server = new HoroscopeServer(Paths.get("stubs/horoscopeservice/readings.properties"), 80);
		server.start();
		try {
			Application app = RuntimeEnvironment.getApplication();
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			// Class.forName returns Class<?>, hence the unchecked cast; the activity class comes
			// from the manifest, not from a fixed name.
			Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
			Robolectric.buildActivity(launcher, launch).setup();

			// The first-run picker is expected as the newest AlertDialog; if none was shown, this
			// is null and the next lines throw.
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			StringBuilder screen = new StringBuilder("\n== " + shadowOf(dialog).getTitle() + " ==\n");
			ListView list = (ListView) dialog.findViewById(R.id.lstHoroscope);
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				// Each row is built fresh from the adapter with no recycled view, so rows print
				// even if the list was never laid out; (x) marks the checked position.
				View row = list.getAdapter().getView(i, null, list);
				screen.append(list.isItemChecked(i) ? " (x) " : " ( ) ")
						.append(((TextView) row.findViewById(R.id.txtHoroscopeItem)).getText()).append('\n');
			}
			screen.append(" [").append(dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText())
					.append("]  [").append(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText()).append("]\n");
			System.out.println(screen);

			View window = dialog.getWindow().getDecorView();
			// The bitmap takes the decor view's measured size, so it captures the dialog only, not
			// the activity behind it; native graphics mode makes the drawn pixels real.
			Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
			window.draw(new Canvas(picture));
			try (OutputStream out = new FileOutputStream("target/start.png")) {
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		} finally {
			server.stop();
		}
	}
}
