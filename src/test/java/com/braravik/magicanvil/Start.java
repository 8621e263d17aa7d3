package com.braravik.magicanvil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start on the host (Robolectric): starts the stand-in server, starts the launcher,
 * prints what its screen shows and saves a picture of it as target/launcher.png.
 * Run with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		StandIn.start();
		try {
			ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
			Launcher launcher = controller.get();
			// the launcher gives up on the login server 3.5 s after its start by the looper's clock: that clock passes
			// no faster than real time, so a stand-in slow to answer on a busy machine still answers in time
			StandIn.waitFor(() -> launcher.oynatcik.isEnabled() || launcher.oyunekran.length() > 0, 20);
			View screen = launcher.getWindow().getDecorView();
			print(screen);
			Bitmap picture = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(picture));
			try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screen saved as target/launcher.png");
		} finally {
			StandIn.stop();
		}
	}

	static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			TextView text = (TextView) view;
			System.out.println((text.isEnabled() ? "" : "(off) ") + text.getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
		}
	}
}
