package kms.mahadev_lwp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app store's list of the publisher's apps, or the same list on the web when no store
 * app is there.
 */
class MoreAppsListener implements View.OnClickListener {

    final MahadevLWPMain activity;

    MoreAppsListener(MahadevLWPMain app) {
        this.activity = app;
    }

    @Override
    public void onClick(View v) {
        String publisher = Uri.encode(activity.getString(R.string.publisher));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + publisher)));
        } catch (ActivityNotFoundException ex) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + publisher)));
        }
    }
}
