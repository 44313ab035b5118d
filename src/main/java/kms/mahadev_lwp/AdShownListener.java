package kms.mahadev_lwp;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Banner view is made visible from onAdLoaded(), before the base onAdLoaded() runs.
 */
class AdShownListener extends AdListener {

    final MahadevLWPMain activity;

    AdShownListener(MahadevLWPMain app) {
        this.activity = app;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

}
