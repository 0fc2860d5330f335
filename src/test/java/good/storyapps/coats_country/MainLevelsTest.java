/*
 * Robolectric tests of the group list: how stored progress marks groups and locks them, the click
 * sound, and opening a group only once. They also cover the store link and when entering or
 * leaving the screen shows the interstitial or sends back to Preloader. The ad checks rely on the
 * InterstitialAd here, which loads at once and whose show() clears isLoaded.
 */
package good.storyapps.coats_country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainLevelsTest extends Screens {

    @Test
    public void firstRunShowsHundredCoinsGroupZeroAndTheBanner() throws Exception {
        // With nothing stored the screen shows 100 coins, group 0 current with no levels done and
        // group 1 locked. The banner's loadAd has set its "Ad" text.
        MainLevels levels = levels();
        assertEquals("100", text(levels, "num_coins"));
        assertEquals("0 / 25", text(levels, "levels_t_0"));
        assertEquals(R.drawable.view_levels, background(view(levels, "levels_c_0")));
        assertFalse(view(levels, "levels_c_1").isEnabled());
        assertEquals("Ad", text(levels, "adView"));
    }

    @Test
    public void storedProgressMarksGroupsCompleteCurrentAndLocked() throws Exception {
        // Groups below 2 show 25 / 25 on levels_complet, and group 2 shows its 7 done levels and
        // is enabled. Later groups read 0 / 25 and are locked.
        store("2", "7");
        MainLevels levels = levels();
        for (int i = 0; i < 2; i++) {
            assertEquals("25 / 25", text(levels, "levels_t_" + i));
            assertEquals(R.drawable.levels_complet, background(view(levels, "levels_c_" + i)));
        }
        assertEquals("7 / 25", text(levels, "levels_t_2"));
        assertEquals(R.drawable.view_levels, background(view(levels, "levels_c_2")));
        assertTrue(view(levels, "levels_c_2").isEnabled());
        for (int i = 3; i < 5; i++) {
            assertEquals("0 / 25", text(levels, "levels_t_" + i));
            assertFalse(view(levels, "levels_c_" + i).isEnabled());
        }
    }

    @Test
    public void tappingAGroupPlaysTheClickAndOpensItOnce() throws Exception {
        store("2", "0");
        MainLevels levels = levels();
        // sounds counts each media source the MediaPlayer shadow is asked about, so one more means
        // the click was played.
        int before = sounds;
        view(levels, "levels_c_1").performClick();
        assertEquals(Integer.valueOf(1), MainLevels.num_levels);
        assertEquals(before + 1, sounds);
        assertEquals(SelectLevel.class.getName(), shadowOf(levels).getNextStartedActivity().getComponent().getClassName());

        // After the first tap, a further group tap starts nothing and num_levels keeps 1.
        view(levels, "levels_c_0").performClick();
        assertNull(shadowOf(levels).getNextStartedActivity());
        assertEquals(Integer.valueOf(1), MainLevels.num_levels);
    }

    @Test
    public void moreAppsOpensThePublishersStorePage() throws Exception {
        MainLevels levels = levels();
        tap(levels, "More apps");
        Intent store = shadowOf(levels).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:ExamplePublisher", store.getDataString());
    }

    @Test
    public void backReturnsToPreloaderWithAnInterstitialUnlessOneIsSkipped() throws Exception {
        MainLevels levels = levels();
        // With an empty listener a shown ad is not reloaded, so isLoaded tells whether a back
        // press showed it.
        Preloader.mInterstitialAd.setAdListener(new AdListener() {
        });
        // ads_was_show = 1 makes the next ad chance skip showing and reset the flag to 0; the
        // second back press then shows the ad.
        MainParams.ads_was_show = 1;
        levels.onBackPressed();
        assertEquals(Preloader.class.getName(), shadowOf(levels).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Preloader.mInterstitialAd.isLoaded());
        assertEquals(0, MainParams.ads_was_show);

        levels.onBackPressed();
        assertEquals(Preloader.class.getName(), shadowOf(levels).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Preloader.mInterstitialAd.isLoaded());
    }

    @Test
    public void entryShowsAnInterstitialOrSendsToPreloaderFirst() throws Exception {
        // Built without launching, so MainParams.a_preload is still 0 and MainLevels hands off to
        // Preloader.
        MainLevels direct = Robolectric.buildActivity(MainLevels.class).setup().get();
        assertEquals(Preloader.class.getName(), shadowOf(direct).getNextStartedActivity().getComponent().getClassName());

        // launch() runs the launcher screen, which sets a_preload to 1 and loads the ad.
        launch();
        Preloader.mInterstitialAd.setAdListener(new AdListener() {
        });
        MainParams.ads_was_show = 1;
        // With ads_was_show = 1 this creation starts nothing and leaves the ad loaded; the next
        // creation shows it.
        MainLevels skipped = Robolectric.buildActivity(MainLevels.class).setup().get();
        assertNull(shadowOf(skipped).getNextStartedActivity());
        assertTrue(Preloader.mInterstitialAd.isLoaded());
        assertEquals(0, MainParams.ads_was_show);

        Robolectric.buildActivity(MainLevels.class).setup();
        assertFalse(Preloader.mInterstitialAd.isLoaded());
    }
}
