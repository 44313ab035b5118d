/*
 * Builds the host side of a live wallpaper under Robolectric: it starts the service, asks it for
 * an engine and gives that engine a surface holder whose canvas draws straight into the caller's
 * bitmap. It then calls the engine's lifecycle in the host's order (create, surface size,
 * visible), after which frames are drawn whenever the main looper runs.
 */
package kms.mahadev_lwp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;

import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of a live wallpaper, which Robolectric lacks: a surface over the given bitmap,
 * handed to the engine that the service creates, which is then shown.
 */
final class WallpaperHost {

    static WallpaperEngine show(Bitmap frame) {
        MyWallpaperService service = Robolectric.setupService(MyWallpaperService.class);
        WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
        BaseSurfaceHolder holder = new BaseSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                // Each lock wraps the same bitmap, so the last frame drawn is what the caller
                // reads.
                return new Canvas(frame);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
            }

            public void onUpdateSurface() {
            }

            public void onRelayoutContainer() {
            }

            public boolean onAllowLockCanvas() {
                return true;
            }

            public boolean isCreating() {
                return false;
            }

            public void setKeepScreenOn(boolean screenOn) {
            }
        };
        // This is set before onCreate so that the engine's getSurfaceHolder() returns this holder
        // from its first callback onward.
        ReflectionHelpers.setField(engine, "mSurfaceHolder", holder);
        engine.onCreate(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, frame.getWidth(), frame.getHeight());
        engine.onVisibilityChanged(true);
        return engine;
    }
}
