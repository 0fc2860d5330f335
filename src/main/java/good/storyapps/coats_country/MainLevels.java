/*
 * Level menu screen that shows five level tiles with progress, a coin counter, a banner ad and a
 * panel of offers that grant coins. On creation it may send the user to Preloader, loads or seeds
 * progress and coins from shared preferences into static fields that Functions also uses, and
 * fills the tiles after the layout is set. Two flags gate taps: if_true_1 lets a tile or the coin
 * button react once, if_true_2 lets an offer be picked while the panel is open, and t1_2 resets
 * both. A picked offer opens its target and credits coins five seconds later.
 */
package good.storyapps.coats_country;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainLevels extends Activity {

    private AdView mAdView;

    ConnectionDetector connectionDetector;
    /**
     * Captured once in onCreate and not refreshed, so view_ judges connectivity as it was when the
     * screen was created.
     */
    Boolean _isInternetPresent = false;

    /**
     * Each tap handler clears the flag it checks, so a double tap acts once; t1_2 or onCreate sets
     * if_true_1 again.
     */
    Boolean if_true_1 = false, if_true_2 = false;
    TextView num_coins;

    /**
     * Static so Functions and the delayed tasks share them; persisted values are parsed from
     * strings in lSettings.
     */
    public static Integer level_open, levels_open, view_value, num_coins_main, num_levels;
    public static String num_levels_s = "";
    public static Integer num_levels_m = 0;

    LinearLayout plus_coins_a, viewapps_coin, viewyoutube_coin, viewads_coin, down_1_coin, down_2_coin;
    public static Intent go_youtube, go_gp, go_gp_app, go_down_1, go_down_2;

    public static Intent level_select;

    public static SharedPreferences lSettings;
    public static final String LEVEL_OPEN_ = "level_open";
    public static final String LEVELS_OPEN_ = "levels_open_c";
    public static final String COINS_OPEN_ = "levels_open";
    public static final String VIEWAPPS_OPEN_ = "vieapps_open";
    public static final String VIEWYOUTUBE_OPEN_ = "vieyoutube_open";
    public static final String DOWN_1_OPEN_ = "down_1_open_";
    public static final String DOWN_2_OPEN_ = "down_2_open_";
    public static final String LEVELS_ = "levels_params";

    public static DisplayMetrics metrics = new DisplayMetrics();

    /**
     * Reward of the last picked offer: 130, 150 or 20.
     */
    public static int coins = 0;

    public static Preloader preloader = new Preloader();

    Handler handler;

    AlertDialog.Builder adb;

    public static MediaPlayer player;

    Integer oldStreamVolume;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_levels);

        // With a_preload at 0 the Preloader activity is started on top; otherwise an interstitial
        // is shown, unless ads_was_show is nonzero, in which case the show is skipped once and the
        // flag reset to 0.
        if (MainParams.a_preload == 0) {
            Intent go_back = new Intent(this,
                    Preloader.class);
            startActivity(go_back);
        } else {
            if (MainParams.ads_was_show == 0) {
                preloader.showInterstitial();
            } else {
                MainParams.ads_was_show = 0;
            }
        }

        mAdView = findViewById(R.id.adView);
        mAdView.setAdListener(new ToastAdListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        num_coins = findViewById(R.id.num_coins);
        plus_coins_a = findViewById(R.id.plus_coins_a);
        viewapps_coin = findViewById(R.id.viewapps_coin);
        viewyoutube_coin = findViewById(R.id.viewyoutube_coin);
        viewads_coin = findViewById(R.id.viewads_coin);
        down_1_coin = findViewById(R.id.down_1_coin);
        down_2_coin = findViewById(R.id.down_2_coin);

        go_gp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExamplePublisher"));
        go_gp_app = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.coats_country"));
        go_youtube = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
        go_down_1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.countries_quiz"));
        go_down_2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.guess_currency"));

        lSettings = getSharedPreferences(LEVELS_, MODE_PRIVATE);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        _isInternetPresent = connectionDetector.isConnectingToInternet();

        // An existing coin key is taken to mean all three keys exist; a missing one would return
        // "" and make Integer.valueOf throw NumberFormatException.
        if (lSettings.contains(COINS_OPEN_)) {
            num_coins_main = Integer.valueOf(lSettings.getString(COINS_OPEN_, ""));
            levels_open = Integer.valueOf(lSettings.getString(LEVELS_OPEN_, ""));
            level_open = Integer.valueOf(lSettings.getString(LEVEL_OPEN_, ""));
        } else {
            // First run seeds 100 coins at level 0 of tile 0; reading back right after apply works
            // because apply updates the in-memory preferences at once.
            SharedPreferences.Editor Settings = lSettings.edit();
            Settings.putString(COINS_OPEN_, "100");
            Settings.putString(LEVEL_OPEN_, "0");
            Settings.putString(LEVELS_OPEN_, "0");
            Settings.apply();
            levels_open = Integer.valueOf(lSettings.getString(LEVELS_OPEN_, ""));
            level_open = Integer.valueOf(lSettings.getString(LEVEL_OPEN_, ""));
            num_coins_main = Integer.valueOf(lSettings.getString(COINS_OPEN_, ""));
        }

        level_select = new Intent(MainLevels.this, SelectLevel.class);

        num_coins.setText("" + num_coins_main);

        num_levels_s = "2131099655";

        // This local handler shadows the field of the same name; the zero-delay post runs the tile
        // setup on the main thread after onCreate returns.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                for (int i = 0; i < 5; i++) {

                    // Tiles before levels_open are complete, the one at levels_open shows
                    // level_open out of 25, and later ones are disabled; with levels_open 2 and
                    // level_open 7, tiles 0 and 1 read "25 / 25", tile 2 "7 / 25", tiles 3 and 4
                    // "0 / 25". Views are looked up by name, so the layout needs levels_c_0 to
                    // levels_c_4 and levels_t_0 to levels_t_4.
                    if (i < levels_open) {
                        LinearLayout grid_num = findViewById(getResources().getIdentifier("levels_c_" + i, "id", getPackageName()));
                        grid_num.setBackgroundResource(R.drawable.levels_complet);
                        TextView grid_num_s = findViewById(getResources().getIdentifier("levels_t_" + i, "id", getPackageName()));
                        grid_num_s.setText("25 / 25");
                    } else if (i == levels_open) {
                        LinearLayout grid_num = findViewById(getResources().getIdentifier("levels_c_" + i, "id", getPackageName()));
                        grid_num.setBackgroundResource(R.drawable.view_levels);
                        TextView grid_num_s = findViewById(getResources().getIdentifier("levels_t_" + i, "id", getPackageName()));
                        grid_num_s.setText(level_open + " / 25");
                    } else {
                        LinearLayout grid_num = findViewById(getResources().getIdentifier("levels_c_" + i, "id", getPackageName()));
                        grid_num.setEnabled(false);
                        TextView grid_num_s = findViewById(getResources().getIdentifier("levels_t_" + i, "id", getPackageName()));
                        grid_num_s.setText("0 / 25");
                    }
                }
            }
        }, 0);

        // Shared click sound started by the other handlers and by Functions.coin_hand.
        player = MediaPlayer.create(this, R.raw.remove);

        if_true_1 = true;
    }

    public void level_select(View view) {
        if (if_true_1) {
            if_true_1 = false;
            // The clicked view's id name must carry the index after its first nine characters:
            // "levels_c_3" gives num_levels 3 and num_levels_m 4. if_true_1 is left false, so
            // later taps wait until onCreate or t1_2 sets it.
            num_levels_s = view.getResources().getResourceEntryName(view.getId());
            num_levels = Integer.parseInt(num_levels_s.substring(9));
            num_levels_m = num_levels + 1;
            MediaPlayer player = MediaPlayer.create(this, R.raw.remove);
            // A fresh player per tap frees itself when playback ends, separate from the shared
            // one.
            player.setOnCompletionListener(MediaPlayer::release);

            player.start();
            startActivity(level_select);
        }
    }

    public void coin_hand(View view) {
        if (if_true_1) {
            if_true_1 = false;
            // Opens the offer panel with claimed offers hidden and then allows one offer to be
            // picked.
            Functions.coin_hand(viewapps_coin,viewyoutube_coin,plus_coins_a,down_1_coin,down_2_coin);
            if_true_2 = true;
        }
    }

    public void coin_hand_invis(View view) {
        player.start();
        // Closing the panel restores both gates so tiles and the coin button work again.
        t1_2();
        Functions.gone_plus(plus_coins_a, 2);
    }

    public void view_(View view) {
        if (if_true_2) {
            player.start();

            // t1_2 runs before the switch, so the gates reopen as soon as an offer is picked,
            // without waiting for the credit.
            if (_isInternetPresent) {
                t1_2();
                switch (view.getId()) {
                    case R.id.viewapps_coin:
                        startActivity(go_gp);
                        view_value = 1;
                        handler = new Handler();
                        coins = 130;
                        break;
                    case R.id.viewyoutube_coin:
                        startActivity(go_youtube);
                        view_value = 2;
                        handler = new Handler();
                        coins = 130;
                        break;
                    case R.id.down_1_coin:
                        startActivity(go_down_1);
                        view_value = 3;
                        handler = new Handler();
                        coins = 150;
                        break;
                    case R.id.down_2_coin:
                        startActivity(go_down_2);
                        view_value = 4;
                        handler = new Handler();
                        coins = 150;
                        break;
                    // view_value 0 makes set_view store nothing, so the ad offer stays available
                    // each time; if no ad is loaded, the dialog is shown and nothing is posted.
                    case R.id.viewads_coin:
                        view_value = 0;
                        if (Preloader.mInterstitialAd.isLoaded()) {
                            preloader.showInterstitial();
                            handler = new Handler();
                            coins = 20;
                        } else {
                            no_tip_func();
                            // no ad was shown, so no coins are granted
                            return;
                        }
                        break;
                }
                if (handler != null) {
                    // The final copies fix this offer's reward and key at tap time, so another
                    // pick before the five seconds pass does not change it. With 100 coins,
                    // picking down_1_coin gives 250 after five seconds and stores DOWN_1_OPEN_,
                    // which hides that offer next time.
                    final int offer_coins = coins, offer_view = view_value;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Functions.coins_plus(offer_coins, num_coins);
                            Functions.gone_plus(plus_coins_a, 2);
                            Functions.set_view(offer_view);
                        }
                    }, 5000);
                }
            } else {
                no_tip_func();
            }

        }
    }

    /**
     * Closes the panel and shows a dialog that cannot be cancelled; its one button runs back_on,
     * which reopens the gates.
     */
    private void no_tip_func() {

        Functions.gone_plus(plus_coins_a, 2);

        adb = new AlertDialog.Builder(this);
        adb.setTitle(R.string.no_internet);
        adb.setMessage(R.string.try_later);
        adb.setPositiveButton(R.string.back_on, back_on);
        adb.setCancelable(false);
        adb.create().show();
    }

    DialogInterface.OnClickListener back_on = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            t1_2();
            dialog.dismiss();
        }
    };

    public void t1_2() {
        if_true_1 = true;
        if_true_2 = false;
    }

    /**
     * Not gated by the flags, so it works even while the panel is open.
     */
    public void go_gp_all(View view) {
        player.start();
        startActivity(go_gp);
    }

    /**
     * super is not called, so the activity is not finished while Preloader starts; the
     * interstitial follows the same ads_was_show rule as onCreate.
     */
    @Override
    public void onBackPressed() {
        Intent go_back = new Intent(this,
                Preloader.class);
        startActivity(go_back);
        if (MainParams.ads_was_show == 0) {
            preloader.showInterstitial();
        } else {
            MainParams.ads_was_show = 0;
        }
    }

}
