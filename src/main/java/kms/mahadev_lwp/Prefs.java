/*
 * Settings screen over the "myPrefs" shared preferences, which WallpaperEngine also reads. It
 * listens to its own preferences and shows an interstitial after each change, requesting a fresh
 * ad once one has been shown; the listener is registered in onCreate and removed in onDestroy.
 */
package kms.mahadev_lwp;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Prefs extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    private InterstitialAd interstitialAd;

    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // Requests the next ad right after showing, so a later change can show another; if
            // none is loaded, nothing is requested.
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        // This name must match the one WallpaperEngine passes to getSharedPreferences, or settings
        // never reach the wallpaper.
        this.getPreferenceManager().setSharedPreferencesName("myPrefs");
        addPreferencesFromResource(R.xml.prefs);

        findViewById(android.R.id.list).setBackgroundColor(Color.BLACK);
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        getPreferenceManager().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        showInterstitial();
    }
}
