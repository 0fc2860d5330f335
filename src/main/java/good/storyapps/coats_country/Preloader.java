package good.storyapps.coats_country;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The home screen. MainLevels and SelectLevel call showInterstitial on a Preloader of their own
 * that never ran onCreate, so it uses only the static ad loaded here.
 */
public class Preloader extends Activity {

    public static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preloader);

        MainParams.a_preload = 1;

        mInterstitialAd = new InterstitialAd(this);
        // A closed ad is replaced at once, so the ad offer finds one loaded again.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    private static void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public void go_levels(View view) {
        startActivity(new Intent(this, MainLevels.class));
    }
}
