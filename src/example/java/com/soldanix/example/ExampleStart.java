// Starts the example game under Robolectric (the Android host here) with the account server stand-in on
// 127.0.0.1, saves a picture of the shown dialog, then closes it and prints what the game's screen shows.
// Run by `mvn -Pexample test`; the normal test run leaves it out.
package com.soldanix.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import accountserver.AccountServer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.soldanix.winnersdk.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleStart {
	/**
	 * setup runs the activity through onCreate to onResume, and onCreate calls show, so the dialog
	 * is already open when get returns.
	 */
	@Test
	public void start() throws Exception {
		// The server listens on a port chosen when it starts, so its config has to be read from
		// this instance and handed over through the intent.
		AccountServer server = new AccountServer();
		Intent intent = new Intent().putExtra(GameActivity.EXTRA_CONFIG, server.config());
		GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		// Runs what the dialog posted to the main looper before its size is read; a zero width or
		// height would make createBitmap throw.
		shadowOf(getMainLooper()).idle();
		View decor = game.winnerSDK.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		// Real pixels come out because the class asks for Robolectric's NATIVE graphics mode.
		decor.draw(new Canvas(bitmap));
		// Relative to the working directory, which under Maven is the project folder, so the
		// picture lands in its target folder.
		File png = new File("target/example-dialog.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("The shown dialog is saved as " + png);
		// Closing through the dialog's own button makes it report Cancel to the game's listeners,
		// which write to mTvResult.
		game.winnerSDK.findViewById(R.id.mBtClose).performClick();
		// The listeners append through runOnUiThread, so the looper must run again before the text
		// holds their results.
		shadowOf(getMainLooper()).idle();
		System.out.println("The game's screen shows:\n" + game.mTvResult.getText());
		// Stops the HTTP server so its thread does not outlive the run.
		server.stop();
	}
}
