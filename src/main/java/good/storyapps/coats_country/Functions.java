/*
 * Helpers that keep the coin offers and coin total of MainLevels in step with its shared
 * preferences and views. They read and write MainLevels' static lSettings, num_coins_main and
 * player, so MainLevels.onCreate must have run first. An offer counts as claimed once its key
 * exists at all: set_view writes an empty string under it, and coin_hand hides each offer whose
 * key is present.
 */
package good.storyapps.coats_country;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Functions {

    public static Integer a1 = 0;
    public static Intent go_gp;
    public static Handler handler;

    /**
     * Cases 1 to 4 match the view_value set in MainLevels.view_; any other number, such as 0 for
     * the ad offer, writes nothing, so that offer is never marked claimed.
     */
    public static void set_view(int _view){
        SharedPreferences.Editor lvieSettings = MainLevels.lSettings.edit();
        switch (_view){
            case 1:
                lvieSettings.putString(MainLevels.VIEWAPPS_OPEN_, "");
                lvieSettings.apply();
                break;
            case 2:
                lvieSettings.putString(MainLevels.VIEWYOUTUBE_OPEN_, "");
                lvieSettings.apply();
                break;
            case 3:
                lvieSettings.putString(MainLevels.DOWN_1_OPEN_, "");
                lvieSettings.apply();
                break;
            case 4:
                lvieSettings.putString(MainLevels.DOWN_2_OPEN_, "");
                lvieSettings.apply();
                break;

        }

    }

    /**
     * Adds to the in-memory total and stores it as a string; with 100 coins, an _int of 130 gives
     * 230 on screen and "230" in preferences.
     */
    public static void coins_plus(int _int, TextView _num_coins){
        SharedPreferences.Editor lvieSettings = MainLevels.lSettings.edit();
        MainLevels.num_coins_main = MainLevels.num_coins_main + _int;
        lvieSettings.putString(MainLevels.COINS_OPEN_, "" + MainLevels.num_coins_main);
        lvieSettings.apply();
        _num_coins.setText("" + MainLevels.num_coins_main);
    }

    /**
     * 1 shows the layout, 2 hides it, and other values leave it unchanged.
     */
    public static void gone_plus(LinearLayout _layout, int _int){
        switch (_int){
            case 1:
                _layout.setVisibility(View.VISIBLE);
                break;
            case 2:
                _layout.setVisibility(View.GONE);
                break;

        }
    }

    public static void coin_hand(LinearLayout _viewapps_coin, LinearLayout _viewyoutube_coin, LinearLayout _plus_coins_a, LinearLayout _down_1_coin, LinearLayout _down_2_coin){
        MainLevels.player.start();
        if (MainLevels.lSettings.contains(MainLevels.VIEWAPPS_OPEN_)) {
            _viewapps_coin.setVisibility(View.GONE);
        }
        if (MainLevels.lSettings.contains(MainLevels.VIEWYOUTUBE_OPEN_)) {
            _viewyoutube_coin.setVisibility(View.GONE);
        }
        if (MainLevels.lSettings.contains(MainLevels.DOWN_1_OPEN_)) {
            _down_1_coin.setVisibility(View.GONE);
        }
        if (MainLevels.lSettings.contains(MainLevels.DOWN_2_OPEN_)) {
            _down_2_coin.setVisibility(View.GONE);
        }
        _plus_coins_a.setVisibility(View.VISIBLE);
    }

}
