/*
 * On click, shows the interstitial if it has loaded, then finishes the activity.
 */
package kms.mahadev_lwp;

import android.view.View;

class ExitListener implements View.OnClickListener {

    final MahadevLWPMain activity;

    ExitListener(MahadevLWPMain app) {
        this.activity = app;
    }

    @Override
    public void onClick(View v) {
        activity.showInterstitial();
        activity.finish();
    }
}
