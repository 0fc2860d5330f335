/*
 * Launches the app as a user would and checks that the first screen marked preloading done and
 * loaded an interstitial. It then saves the drawn screen as a PNG and follows Play to MainLevels.
 */
package good.storyapps.coats_country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: starts the app and saves its screen as target/screen.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends Screens {

    @Test
    public void launcherOpensLoadsAnAdAndPlayOpensTheLevels() throws Exception {
        Activity start = launch();
        assertEquals(1, MainParams.a_preload);
        assertTrue(Preloader.mInterstitialAd.isLoaded());

        View screen = start.getWindow().getDecorView();
        // NATIVE graphics mode gives real pixels to draw into; the file write throws unless the
        // target directory already exists.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        tap(start, "Play");
        next(start, MainLevels.class);
    }
}
