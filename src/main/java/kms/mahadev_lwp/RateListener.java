package kms.mahadev_lwp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the app store, or the same page on the web when no store app is there.
 */
class RateListener implements View.OnClickListener {

    final MahadevLWPMain activity;

    RateListener(MahadevLWPMain app) {
        this.activity = app;
    }

    @Override
    public void onClick(View v) {
        String query = "details?id=" + activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)));
        } catch (ActivityNotFoundException ex) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + query)));
        }
    }
}
