/*
 * Opens a system screen to set this app's live wallpaper, trying three intents in turn and moving
 * to the next when no activity handles one; if none is found the click does nothing.
 */
package kms.mahadev_lwp;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

class WallpaperChooserListener implements View.OnClickListener {

    final MahadevLWPMain activity;

    WallpaperChooserListener(MahadevLWPMain app) {
        this.activity = app;
    }

    @Override
    public void onClick(View v) {
        try {
            // The class name is the package name plus .MyWallpaperService, so it only matches
            // while the app's package name and the service's Java package agree.
            ComponentName componentName = new ComponentName(activity.getPackageName(), activity.getPackageName() + ".MyWallpaperService");
            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", componentName);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            try {
                // Fallback opens the general live-wallpaper list, where the user picks this
                // wallpaper by hand.
                Intent intent = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ex2) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ex3) {
                    // no wallpaper picker available
                }
            }
        }
    }
}
