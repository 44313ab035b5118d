package kms.mahadev_lwp;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would, with Robolectric as the host: the launcher screen, then the
 * wallpaper for a second of frames, the last of which goes to target/wallpaper.png. Run it with
 * mvn -B test -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        MahadevLWPMain main = Robolectric.buildActivity(MahadevLWPMain.class).setup().get();
        System.out.println("Started " + main.getComponentName().flattenToShortString() + " with buttons: "
                + main.wallpaperButton.getText() + ", " + main.rateButton.getText() + ", "
                + main.moreButton.getText() + ", " + main.closeButton.getText());

        Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        MyWallpaperService service = WallpaperHost.show(frame).service;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try (FileOutputStream out = new FileOutputStream("target/wallpaper.png")) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started MyWallpaperService: figure " + service.godIndex + ", star density "
                + service.density + "; last frame written to target/wallpaper.png");
    }
}
