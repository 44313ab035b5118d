package kms.mahadev_lwp;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Banner view is made visible from a(), before the base a() runs.
 */
class AdShownListener extends AdListener {

    final MahadevLWPMain activity;

    AdShownListener(MahadevLWPMain app) {
        this.activity = app;
    }

    @Override
    public void a() {
        activity.adView.setVisibility(View.VISIBLE);
        super.a();
    }

}
