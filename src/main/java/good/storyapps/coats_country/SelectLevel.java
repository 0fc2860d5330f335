/*
 * Lays out a 25-button level grid, colours each button by comparing its index with
 * MainLevels.level_open (or marks every level complete), and starts Game with the tapped level
 * number kept in static fields. A coin-offer panel is also driven here: coin_hand opens it, then
 * view_ launches an external intent or an interstitial and, 5 seconds later, credits coins to the
 * on-screen counter. Two flags gate taps. if_true_1 admits one level, back or panel tap at a time,
 * and if_true_2 admits offer taps only after the panel was opened. onCreate depends on MainLevels
 * static state and redirects to MainLevels when it is missing.
 */
package good.storyapps.coats_country;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SelectLevel extends Activity {

    AlertDialog.Builder adb;

    LinearLayout plus_coins_a;

    LinearLayout viewapps_coin;

    LinearLayout viewyoutube_coin;

    LinearLayout down_1_coin;

    LinearLayout down_2_coin;
    /**
     * Tap guard: false until the grid is laid out, cleared by each handled tap so a double tap
     * starts one activity only, and re-armed by onRestart, t1_2 or the layout methods.
     */
    Boolean if_true_1 = false;
    /**
     * Set only by coin_hand and cleared by t1_2; view_ ignores taps while it is false.
     */
    Boolean if_true_2 = false;
    /**
     * Filled in onCreate and used to size the five row containers from the screen width.
     */
    public static DisplayMetrics metrics = new DisplayMetrics();
    TextView num_coins;
    Handler handler;
    private AdView mAdView;

    ConnectionDetector _cd;                                       /*check net*/
    Boolean _isInternetPresent = false;                           /*check net*/

    Intent levels_back;
    Intent play_level;

    /**
     * Written by select_level just before Game starts: the tapped view's entry name and the number
     * parsed from it.
     */
    public static String num_level_s = "";
    public static Integer num_level = 0;
    public static Preloader preloader = new Preloader();

    /**
     * Dismisses the no-internet dialog and re-arms level taps while keeping offer taps blocked.
     */
    DialogInterface.OnClickListener back_on = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            t1_2();
            dialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_level);
        levels_back = new Intent(this, MainLevels.class);

        // When num_levels is unset, MainLevels is started and none of this screen is built; the
        // comparison further down unboxes it and would fail on null.
        if (MainLevels.num_levels == null) {
            Intent main_menu = new Intent(this, MainLevels.class);
            main_menu.addCategory(Intent.CATEGORY_HOME);
            main_menu.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(main_menu);
        } else {

            // The ads_was_show flag is consumed here: a non-zero value suppresses one interstitial
            // and is reset, so the next entry shows one.
            if (MainParams.a_preload == 0) {
                Intent go_back = new Intent(this, Preloader.class);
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
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);

            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            play_level = new Intent(this, Game.class);
            num_coins = findViewById(R.id.num_coins_lvl);
            num_coins.setText("" + MainLevels.num_coins_main);
            plus_coins_a = findViewById(R.id.plus_coins_a);
            viewapps_coin = findViewById(R.id.viewapps_coin);
            viewyoutube_coin = findViewById(R.id.viewyoutube_coin);
            down_1_coin = findViewById(R.id.down_1_coin);
            down_2_coin = findViewById(R.id.down_2_coin);

            _cd = new ConnectionDetector(getApplicationContext());     /*check net*/
            // Connectivity is checked once at creation; view_ relies on this cached value.
            _isInternetPresent = _cd.isConnectingToInternet();

            // Posting with a delay of 0 defers the grid setup until after onCreate returns;
            // all_open is chosen when num_levels is below levels_open.
            if (MainLevels.num_levels < MainLevels.levels_open) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        all_open();
                    }
                }, 0);
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        set_levels();
                    }
                }, 0);
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if_true_1 = true;
    }

    private void set_levels() {
        // Views are found by name, "let0" to "let24" and "line0" to "line4". With widthPixels 1080
        // each row is 154 px high and 770 px wide (integer 1080/7 = 154, times 5).
        for (int i = 0; i < 25; i++) {
            if (i < 5) {
                findViewById(getResources().getIdentifier("line" + i, "id", getPackageName())).getLayoutParams().height = metrics.widthPixels / 7;
                findViewById(getResources().getIdentifier("line" + i, "id", getPackageName())).getLayoutParams().width = (metrics.widthPixels / 7) * 5;
            }

            // With level_open 3: let0 to let2 show as completed, let3 as current, and let4 to
            // let24 are made invisible and disabled.
            if (i < MainLevels.level_open) {
                findViewById(getResources().getIdentifier("let" + i, "id", getPackageName())).setBackgroundResource(R.drawable.bg_mg_complet);
            }

            if (i == MainLevels.level_open) {
                findViewById(getResources().getIdentifier("let" + i, "id", getPackageName())).setBackgroundResource(R.drawable.bg_mg_2);
            }

            if (i > MainLevels.level_open) {
                findViewById(getResources().getIdentifier("let" + i, "id", getPackageName())).setBackgroundResource(R.drawable.invis_small);
                findViewById(getResources().getIdentifier("let" + i, "id", getPackageName())).setEnabled(false);
            }
        }
        // Taps are allowed only once the grid is styled.
        if_true_1 = true;
    }

    private void all_open() {
        for (int i = 0; i < 25; i++) {
            if (i < 5) {
                findViewById(getResources().getIdentifier("line" + i, "id", getPackageName())).getLayoutParams().height = metrics.widthPixels / 7;
                findViewById(getResources().getIdentifier("line" + i, "id", getPackageName())).getLayoutParams().width = (metrics.widthPixels / 7) * 5;
            }

            // Every level is shown completed and none is disabled.
            findViewById(getResources().getIdentifier("let" + i, "id", getPackageName())).setBackgroundResource(R.drawable.bg_mg_complet);
        }
        if_true_1 = true;
    }

    /**
     * Opens the offer panel through Functions and switches the guards, so level taps stop and
     * offer taps start.
     */
    public void coin_hand(View v) {
        if (if_true_1) {
            if_true_1 = false;
            Functions.coin_hand(viewapps_coin, viewyoutube_coin, plus_coins_a, down_1_coin, down_2_coin);
            if_true_2 = true;
        }
    }

    /**
     * Offline taps get the no-internet dialog. Otherwise each offer records a view_value and a
     * coin amount, e.g. viewapps_coin gives 130 coins five seconds later.
     */
    public void view_(View v) {
        if (if_true_2) {
            MainLevels.player.start();
            if (_isInternetPresent) {

                t1_2();

                switch (v.getId()) {

                    case R.id.viewapps_coin:
                        startActivity(MainLevels.go_gp);
                        MainLevels.view_value = 1;
                        handler = new Handler();
                        MainLevels.coins = 130;
                        break;

                    case R.id.viewyoutube_coin:
                        startActivity(MainLevels.go_youtube);
                        MainLevels.view_value = 2;
                        handler = new Handler();
                        MainLevels.coins = 130;
                        break;

                    case R.id.down_1_coin:
                        startActivity(MainLevels.go_down_1);
                        MainLevels.view_value = 3;
                        handler = new Handler();
                        MainLevels.coins = 150;
                        break;
                    case R.id.down_2_coin:
                        startActivity(MainLevels.go_down_2);
                        MainLevels.view_value = 4;
                        handler = new Handler();
                        MainLevels.coins = 150;
                        break;
                    case R.id.viewads_coin:
                        MainLevels.view_value = 0;
                        // Coins are granted only when an interstitial is actually loaded;
                        // otherwise the dialog shows and the method returns before any credit is
                        // scheduled.
                        if (Preloader.mInterstitialAd.isLoaded()) {
                            preloader.showInterstitial();
                            handler = new Handler();
                            MainLevels.coins = 20;
                        } else {
                            no_tip_func();
                            // no ad was shown, so no coins are granted
                            return;
                        }
                        break;
                }

                // The amounts are copied into finals so the pending credit keeps this offer's
                // values even if the static fields change before it runs.
                final int offer_coins = MainLevels.coins, offer_view = MainLevels.view_value;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Adds the coins to the counter, hides the panel, and records which offer
                        // was used.
                        Functions.coins_plus(offer_coins, num_coins);
                        Functions.gone_plus(plus_coins_a, 2);
                        Functions.set_view(offer_view);

                    }
                }, 5000);

            } else {
                no_tip_func();
            }
        }
    }

    /**
     * The dialog cannot be dismissed without its button, whose back_on handler restores the tap
     * guards.
     */
    private void no_tip_func() {
        plus_coins_a.setVisibility(LinearLayout.GONE);
        adb = new AlertDialog.Builder(this);
        adb.setTitle(R.string.no_internet);
        adb.setMessage(R.string.try_later);
        adb.setPositiveButton(R.string.back_on, back_on);
        adb.setCancelable(false);
        adb.create().show();
    }

    /**
     * Closes the panel without taking an offer and re-arms level taps.
     */
    public void coin_hand_invis(View v) {
        MainLevels.player.start();
        t1_2();
        plus_coins_a.setVisibility(LinearLayout.GONE);
    }

    public void select_level(View v) {
        if (if_true_1) {
            MainLevels.player.start();
            if_true_1 = false;
            // The number comes from the resource entry name, e.g. "let12" gives substring "12" and
            // level 12, so button ids must keep the "let" + number form.
            num_level_s = v.getResources().getResourceEntryName(v.getId());
            num_level = Integer.parseInt(num_level_s.substring(3));
            startActivity(play_level);
        }
    }

    /**
     * Re-arms level/back taps and disarms offer taps.
     */
    public void t1_2() {
        if_true_1 = true;
        if_true_2 = false;
    }

    public void back_lvl(View v) {
        if (if_true_1) {
            MainLevels.player.start();
            if_true_1 = false;
            startActivity(levels_back);
        }
    }

    @Override
    public void onBackPressed() {
        // No tap guard here, and the flags are added to the shared levels_back intent, so later
        // back_lvl calls start it with them as well.
        levels_back.addCategory(Intent.CATEGORY_HOME);
        levels_back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(levels_back);
    }
}
