/*
 * Robolectric tests of answering a level. A right answer on the open level advances the saved
 * progress and returns to a fresh grid. A replayed level saves nothing, and a wrong answer only
 * shows a toast. Answers come from the same countries array that Game reads.
 */
package good.storyapps.coats_country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GameTest extends Screens {

    /**
     * Enters the group through Screens.group, taps the cell named "let" plus the level, and runs
     * the Game that the tap started.
     */
    static Game play(int group, int level) throws Exception {
        SelectLevel grid = group(group);
        view(grid, "let" + level).performClick();
        return next(grid, Game.class);
    }

    static void answer(Game game, String text) {
        ((EditText) view(game, "answer")).setText(text);
        // Game's check button is found by its "Check" label.
        tap(game, "Check");
    }

    static String country(Activity activity, int group, int level) {
        // Same indexing as Game, with 25 levels per group, so group 1 level 24 reads entry 49.
        return activity.getResources().getStringArray(R.array.countries)[group * 25 + level];
    }

    @Test
    public void rightAnswerOpensTheNextLevelOnAFreshGrid() throws Exception {
        Game game = play(0, 0);
        // Surrounding spaces and lower case still match, since Game trims the answer and ignores
        // case; level_open goes from 0 to 1 while the group stays 0.
        answer(game, " " + country(game, 0, 0).toLowerCase() + " ");
        assertEquals("1", saved().getString(MainLevels.LEVEL_OPEN_, ""));
        assertEquals("0", saved().getString(MainLevels.LEVELS_OPEN_, ""));
        assertTrue(game.isFinishing());
        SelectLevel grid = next(game, SelectLevel.class);
        // The new grid shows level 0 complete and level 1 as the current one.
        assertEquals(R.drawable.bg_mg_complet, background(view(grid, "let0")));
        assertEquals(R.drawable.bg_mg_2, background(view(grid, "let1")));
    }

    @Test
    public void twentyFifthLevelOpensTheNextGroup() throws Exception {
        // Level 24 of group 1 is the open one, so a right answer makes level_open 25, which wraps
        // to level 0 of group 2.
        store("1", "24");
        Game game = play(1, 24);
        answer(game, country(game, 1, 24));
        assertEquals("0", saved().getString(MainLevels.LEVEL_OPEN_, ""));
        assertEquals("2", saved().getString(MainLevels.LEVELS_OPEN_, ""));
    }

    @Test
    public void replayedLevelSavesNothing() throws Exception {
        // Progress is at group 1 level 5, so group 0 level 2 is a replay: the saved values stay,
        // and the grid is still started.
        store("1", "5");
        Game game = play(0, 2);
        answer(game, country(game, 0, 2));
        assertEquals("5", saved().getString(MainLevels.LEVEL_OPEN_, ""));
        assertEquals("1", saved().getString(MainLevels.LEVELS_OPEN_, ""));
        assertEquals(SelectLevel.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongAnswerSaysSoAndSavesNothing() throws Exception {
        Game game = play(0, 0);
        // The next level's country serves as a wrong answer for level 0.
        answer(game, country(game, 0, 1));
        assertEquals(game.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast());
        assertEquals("0", saved().getString(MainLevels.LEVEL_OPEN_, ""));
        // Game stays open and starts nothing.
        assertFalse(game.isFinishing());
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
