/*
 * Robolectric tests of a group's level grid: row sizing from the screen width and how stored
 * progress marks levels complete, current or locked. They also cover starting a level, going back,
 * and when entering shows the interstitial or sends to MainLevels or Preloader.
 */
package good.storyapps.coats_country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SelectLevelTest extends Screens {

    @Test
    public void gridMarksLevelsCompleteCurrentAndLocked() throws Exception {
        store("0", "7");
        SelectLevel grid = group(0);
        View row = view(grid, "line0");
        // Row height is a seventh of the screen width in whole pixels, and the row is five such
        // cells wide, e.g. 480 px gives 68 by 340.
        assertEquals(SelectLevel.metrics.widthPixels / 7, row.getLayoutParams().height);
        assertEquals(SelectLevel.metrics.widthPixels / 7 * 5, row.getLayoutParams().width);
        for (int i = 0; i < 25; i++) {
            View level = view(grid, "let" + i);
            // Cells before the open level 7 are complete, 7 is current and later ones are
            // invisible; only cells 0 to 7 accept taps.
            assertEquals(i < 7 ? R.drawable.bg_mg_complet : i == 7 ? R.drawable.bg_mg_2 : R.drawable.invis_small, background(level));
            assertEquals(i <= 7, level.isEnabled());
        }
    }

    @Test
    public void finishedGroupShowsEveryLevelComplete() throws Exception {
        // Group 1 is open, so group 0 is finished and all 25 cells show complete and enabled.
        store("1", "3");
        SelectLevel grid = group(0);
        for (int i = 0; i < 25; i++) {
            assertEquals(R.drawable.bg_mg_complet, background(view(grid, "let" + i)));
            assertTrue(view(grid, "let" + i).isEnabled());
        }
    }

    @Test
    public void withoutAGroupItOnlyStartsMainLevels() {
        // No group is chosen, since resetApp left num_levels null. The grid starts MainLevels and
        // leaves the coin text empty, and back still leads to MainLevels.
        SelectLevel grid = Robolectric.buildActivity(SelectLevel.class).setup().get();
        assertEquals(MainLevels.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", text(grid, "num_coins_lvl"));
        grid.onBackPressed();
        assertEquals(MainLevels.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingALevelStartsTheGame() throws Exception {
        store("0", "12");
        SelectLevel grid = group(0);
        view(grid, "let12").performClick();
        // The tapped cell's index becomes SelectLevel.num_level, which Game reads.
        assertEquals(Integer.valueOf(12), SelectLevel.num_level);
        assertEquals(Game.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAndBackButtonReturnToMainLevels() throws Exception {
        SelectLevel grid = group(0);
        grid.onBackPressed();
        assertEquals(MainLevels.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        // The grid's Back button is found by its label.
        tap(grid, "Back");
        assertEquals(MainLevels.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entryShowsAnInterstitialOrSendsToPreloaderFirst() throws Exception {
        MainLevels levels = levels();
        // With an empty listener a shown ad stays unloaded, so isLoaded reveals that entering the
        // grid showed one.
        Preloader.mInterstitialAd.setAdListener(new AdListener() {
        });
        view(levels, "levels_c_0").performClick();
        next(levels, SelectLevel.class);
        assertFalse(Preloader.mInterstitialAd.isLoaded());

        Preloader.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // With a_preload at 0 the grid sends the user to Preloader first and leaves the reloaded
        // ad unshown.
        MainParams.a_preload = 0;
        SelectLevel grid = Robolectric.buildActivity(SelectLevel.class).setup().get();
        assertEquals(Preloader.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Preloader.mInterstitialAd.isLoaded());
    }
}
