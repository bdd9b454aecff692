/*
 * Renders the started MainActivity's window into a PNG file, as a screenshot rather than a check:
 * the test passes whenever drawing and writing succeed. NATIVE graphics mode makes Canvas drawing
 * produce real pixels.
 */
package com.cybenia.timbruldemediu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Porneste MainActivity in Robolectric si deseneaza ecranul in target/MainActivity.png:
 * mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void deseneaza() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View ecran = activity.getWindow().getDecorView();
		// The bitmap takes the size the decor view has after setup() laid it out; a zero width or
		// height would make createBitmap throw.
		Bitmap imagine = Bitmap.createBitmap(ecran.getWidth(), ecran.getHeight(), Bitmap.Config.ARGB_8888);
		ecran.draw(new Canvas(imagine));
		try (FileOutputStream out = new FileOutputStream("target/MainActivity.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			imagine.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
