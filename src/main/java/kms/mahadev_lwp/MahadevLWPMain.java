/*
 * Builds the home screen: five buttons get listener objects that keep a reference to this
 * activity, and a banner and an interstitial ad are requested. AdShownListener and ExitListener
 * reach back into adView and showInterstitial, so those fields must be assigned in onCreate before
 * callbacks or clicks can use them.
 */
package kms.mahadev_lwp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MahadevLWPMain extends Activity {

    /**
     * Package-private; AdShownListener reads adView to reveal the banner once an ad loads.
     */
    Button closeButton, rateButton, moreButton, wallpaperButton;
    AdView adView;

    private InterstitialAd interstitialAd;

    /**
     * Shows the interstitial only when isLoaded() returns true. No new load is requested here,
     * unlike in Prefs.
     */
    final void showInterstitial() {
        // isLoaded stays false until the load begun in onCreate finishes, so an early exit click
        // shows no ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        wallpaperButton = findViewById(R.id.btnWall);
        rateButton = findViewById(R.id.btnRate);
        moreButton = findViewById(R.id.btnMore);
        closeButton = findViewById(R.id.btnClose);

        wallpaperButton.setOnClickListener(new WallpaperChooserListener(this));

        rateButton.setOnClickListener(new RateListener(this));

        moreButton.setOnClickListener(new MoreAppsListener(this));

        closeButton.setOnClickListener(new ExitListener(this));

        Button privacyButton = findViewById(R.id.btnPrivacyPolicy);
        privacyButton.setOnClickListener(new PrivacyPolicyListener(this));

        adView = findViewById(R.id.adView);
        // The listener is attached before loadAd so the loaded callback cannot be missed.
        adView.setAdListener(new AdShownListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
