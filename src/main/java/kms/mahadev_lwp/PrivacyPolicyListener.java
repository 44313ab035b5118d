package kms.mahadev_lwp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the privacy policy page; if no browser is there, the click does nothing.
 */
class PrivacyPolicyListener implements View.OnClickListener {

    final MahadevLWPMain activity;

    PrivacyPolicyListener(MahadevLWPMain app) {
        this.activity = app;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
        } catch (ActivityNotFoundException ex) {
            // no browser available
        }
    }
}
