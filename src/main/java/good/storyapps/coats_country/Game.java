package good.storyapps.coats_country;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Shows level num_level of group num_levels: the player names the country of the coat of arms.
 */
public class Game extends Activity {

    EditText answer;
    String country;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game);
        answer = findViewById(R.id.answer);
        country = getResources().getStringArray(R.array.countries)[MainLevels.num_levels * 25 + SelectLevel.num_level];
    }

    /**
     * A right answer on the open level opens the next one, and after the 25th the next group; a
     * replayed level saves nothing. Either way a fresh grid replaces SelectLevel.
     */
    public void check_answer(View view) {
        if (!answer.getText().toString().trim().equalsIgnoreCase(country)) {
            Toast.makeText(this, R.string.wrong_answer, Toast.LENGTH_SHORT).show();
            return;
        }
        if (MainLevels.num_levels.equals(MainLevels.levels_open) && SelectLevel.num_level.equals(MainLevels.level_open)) {
            MainLevels.level_open = MainLevels.level_open + 1;
            if (MainLevels.level_open == 25) {
                MainLevels.levels_open = MainLevels.levels_open + 1;
                MainLevels.level_open = 0;
            }
            SharedPreferences.Editor lvlSettings = MainLevels.lSettings.edit();
            lvlSettings.putString(MainLevels.LEVEL_OPEN_, "" + MainLevels.level_open);
            lvlSettings.putString(MainLevels.LEVELS_OPEN_, "" + MainLevels.levels_open);
            lvlSettings.apply();
        }
        Intent select_level = new Intent(this, SelectLevel.class);
        select_level.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(select_level);
        finish();
    }
}
