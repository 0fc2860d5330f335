/*
 * Robolectric tests of the coins panel on both the group list and the level grid: which offers it
 * shows, what each one pays and when, what gets saved, and the dialog shown without a connection.
 * Right after a tap the count is still the old one, so each payout is checked only after later()
 * moves the clock on.
 */
package good.storyapps.coats_country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class CoinsTest extends Screens {

    /**
     * Advances the main looper's clock by five seconds and runs every task that falls due in that
     * time, which is when the tested offers add their coins.
     */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void panelOpensWithTakenOffersHiddenAndClosesOnBothScreens() throws Exception {
        // Keys stored with empty values are enough to mark the store offer and the second download
        // offer as taken.
        saved().edit().putString(MainLevels.VIEWAPPS_OPEN_, "").putString(MainLevels.DOWN_2_OPEN_, "").commit();
        MainLevels levels = levels();
        panelHidesTakenOffersAndCloses(levels);
        // Group 0 is open on a first run, so this click reaches the level grid, where the same
        // panel is checked again.
        view(levels, "levels_c_0").performClick();
        panelHidesTakenOffersAndCloses(next(levels, SelectLevel.class));
    }

    /**
     * Opens the panel by its "+ Coins" label and expects the two taken offers gone. It then
     * expects viewyoutube_coin and down_1_coin still shown, and closes the panel with "Close".
     */
    static void panelHidesTakenOffersAndCloses(Activity screen) {
        tap(screen, "+ Coins");
        assertEquals(View.VISIBLE, view(screen, "plus_coins_a").getVisibility());
        assertEquals(View.GONE, view(screen, "viewapps_coin").getVisibility());
        assertEquals(View.GONE, view(screen, "down_2_coin").getVisibility());
        assertEquals(View.VISIBLE, view(screen, "viewyoutube_coin").getVisibility());
        assertEquals(View.VISIBLE, view(screen, "down_1_coin").getVisibility());
        tap(screen, "Close");
        assertEquals(View.GONE, view(screen, "plus_coins_a").getVisibility());
    }

    @Test
    public void storeOfferPaysFiveSecondsLaterAndIsHiddenNextTime() throws Exception {
        MainLevels levels = levels();
        tap(levels, "+ Coins");
        view(levels, "viewapps_coin").performClick();
        // The offer starts the MainLevels.go_gp intent, yet the count stays at the first-run 100
        // until the delay passes.
        assertEquals(MainLevels.go_gp, shadowOf(levels).getNextStartedActivity());
        assertEquals("100", text(levels, "num_coins"));
        later();
        // 100 + 130 = 230, both shown and saved as a string; the panel has closed and the offer is
        // hidden when the panel opens again.
        assertEquals("230", text(levels, "num_coins"));
        assertEquals("230", saved().getString(MainLevels.COINS_OPEN_, ""));
        assertEquals(View.GONE, view(levels, "plus_coins_a").getVisibility());
        tap(levels, "+ Coins");
        assertEquals(View.GONE, view(levels, "viewapps_coin").getVisibility());
    }

    @Test
    public void downloadOfferOnTheGridPaysOneFifty() throws Exception {
        // The grid's own counter num_coins_lvl is read here: 100 + 150 = 250. DOWN_1_OPEN_ is
        // stored, so the offer counts as taken.
        SelectLevel grid = group(0);
        tap(grid, "+ Coins");
        view(grid, "down_1_coin").performClick();
        assertEquals(MainLevels.go_down_1, shadowOf(grid).getNextStartedActivity());
        later();
        assertEquals("250", text(grid, "num_coins_lvl"));
        assertTrue(saved().contains(MainLevels.DOWN_1_OPEN_));
    }

    @Test
    public void adOfferPaysTwentyStaysAndPaysNothingWithoutAnAd() throws Exception {
        MainLevels levels = levels();
        // An empty listener keeps a closed ad from being reloaded, so after the first showing no
        // ad is loaded.
        Preloader.mInterstitialAd.setAdListener(new AdListener() {
        });
        tap(levels, "+ Coins");
        view(levels, "viewads_coin").performClick();
        // Showing the ad cleared isLoaded; five seconds later the count is 100 + 20 = 120.
        assertFalse(Preloader.mInterstitialAd.isLoaded());
        later();
        assertEquals("120", text(levels, "num_coins"));

        // Unlike the store and download offers, the ad offer stays visible after use.
        tap(levels, "+ Coins");
        assertEquals(View.VISIBLE, view(levels, "viewads_coin").getVisibility());
        // With no ad loaded the tap raises a dialog instead, and the count stays 120 both on
        // screen and in storage.
        view(levels, "viewads_coin").performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        later();
        assertEquals("120", text(levels, "num_coins"));
        assertEquals("120", saved().getString(MainLevels.COINS_OPEN_, ""));
    }

    @Test
    public void withoutConnectionTheDialogButtonTakesTapsAgain() throws Exception {
        // Clearing the active network makes ConnectionDetector report no connection.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Activity.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainLevels levels = levels();
        tap(levels, "+ Coins");
        view(levels, "viewapps_coin").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog carries the no_internet title, the panel has closed and the store offer is
        // not marked taken.
        assertEquals(levels.getString(R.string.no_internet), shadowOf(dialog).getTitle().toString());
        assertEquals(View.GONE, view(levels, "plus_coins_a").getVisibility());
        assertFalse(saved().contains(MainLevels.VIEWAPPS_OPEN_));

        // The positive button dismisses the dialog; idle() runs the dismissal before the panel is
        // opened once more.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        tap(levels, "+ Coins");
        assertEquals(View.VISIBLE, view(levels, "plus_coins_a").getVisibility());
    }
}
