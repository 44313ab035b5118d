/*
 * Creates a WallpaperEngine per request and holds the scene and settings those engines share and
 * rebuild.
 */
package kms.mahadev_lwp;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;

public class MyWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine(this);
    }

    public boolean enabled = true;
    /**
     * Milliseconds between frames, passed to postDelayed by WallpaperEngine.
     */
    public int frameDelay = 15;
    kms.stars.StarField starField;
    Bitmap wallpaperBitmap, galaxyBitmap;
    Trident trident;
    Ring halo;
    Lamp lamp;
    int reserved = 0;
    int godIndex = 0;
    float density = 1;
}
