/*
 * Base for the Robolectric tests. It resets the app's static state before each test, starts the
 * launcher activity, and follows each started intent into the next activity. It also finds views
 * by resource name or by shown text. Tests chain these helpers: levels() is launch, tap "Play",
 * then next, and group(n) adds a click on group n.
 */
package good.storyapps.coats_country;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app the way a user does and walks it from screen to screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    /**
     * Count of media sources asked for since the test began; MainLevelsTest uses it to detect the
     * click sound.
     */
    static int sounds;

    @Before
    public void resetApp() {
        // Static fields outlive a single test, so each test starts from the first-run state: no
        // sounds, no preload, no pending ad skip, and no group or level chosen.
        sounds = 0;
        // Called for each data source a MediaPlayer is given; it counts a sound and reports 50 ms
        // of media with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds++;
            return new ShadowMediaPlayer.MediaInfo(50, 0);
        });
        MainParams.a_preload = 0;
        MainParams.ads_was_show = 0;
        MainLevels.num_levels = null;
        SelectLevel.num_level = 0;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that the manifest marks MAIN/LAUNCHER. */
    static Activity launch() throws Exception {
        // The launcher intent comes from the manifest, so the entry activity is not written into
        // the tests.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the activity that "from" started last, after checking its type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume; idle() then runs the tasks posted during them.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static SharedPreferences saved() {
        // The same preferences file the app keeps its progress and coins in, named by
        // MainLevels.LEVELS_.
        return RuntimeEnvironment.getApplication().getSharedPreferences(MainLevels.LEVELS_, Activity.MODE_PRIVATE);
    }

    static void store(String levels_open, String level_open) {
        // commit() writes at once, so the values are in place when the next activity reads them;
        // coins are reset to 100 along with the progress.
        SharedPreferences.Editor editor = saved().edit();
        editor.putString(MainLevels.COINS_OPEN_, "100");
        editor.putString(MainLevels.LEVELS_OPEN_, levels_open);
        editor.putString(MainLevels.LEVEL_OPEN_, level_open);
        editor.commit();
    }

    static MainLevels levels() throws Exception {
        Activity preloader = launch();
        // Tapping Play on the launcher screen starts MainLevels.
        tap(preloader, "Play");
        return next(preloader, MainLevels.class);
    }

    static SelectLevel group(int n) throws Exception {
        MainLevels levels = levels();
        view(levels, "levels_c_" + n).performClick();
        return next(levels, SelectLevel.class);
    }

    static View view(Activity activity, String name) {
        // Resolves the id from its resource name at run time, e.g. "let" + 12 becomes R.id.let12.
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    static void tap(Activity activity, String text) {
        // Searches the whole window from the decor view, so buttons are found by their label
        // rather than their id.
        find(activity.getWindow().getDecorView(), text).performClick();
    }

    private static View find(View view, String text) {
        // Depth-first in child order, the first TextView (buttons included) whose text matches
        // exactly wins. With no match the result is null, and tap then fails on performClick.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int background(View view) {
        // Gives the drawable resource the background was created from, so tests compare it with
        // R.drawable values.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static String text(Activity activity, String name) {
        return ((TextView) view(activity, name)).getText().toString();
    }
}
