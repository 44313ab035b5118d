/*
 * Runs the wallpaper engine on a 540 × 960 surface built by WallpaperHost, and advances the main
 * looper's clock to drive its frames.
 */
package kms.mahadev_lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperEngineTest {

    private WallpaperEngine engine;
    private MyWallpaperService service;

    @Before
    public void show() {
        engine = WallpaperHost.show(Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888));
        service = engine.service;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void drawsFramesWhileVisibleAndStopsWhenHidden() {
        int rotation = service.halo.rotation;
        idle(service.frameDelay * 10);
        // Ten frame delays give ten frames, each turning the halo one step modulo 45.
        assertEquals((rotation + 10) % 45, service.halo.rotation);
        // The galaxy bitmap is sized to the surface width.
        assertEquals(540, service.galaxyBitmap.getWidth());

        engine.onVisibilityChanged(false);
        rotation = service.halo.rotation;
        idle(1000);
        // While the engine is hidden, no frame is drawn, so a full second leaves the halo
        // unchanged.
        assertEquals(rotation, service.halo.rotation);
    }

    @Test
    public void aSettingsChangeRebuildsTheSceneOnTheNextFrame() {
        Bitmap figure = service.wallpaperBitmap;
        service.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit()
                .putString("god", "3").putString("density", "2").commit();
        // The change takes effect as soon as commit() returns: the star field is dropped and
        // density already reads 2.
        assertNull(service.starField);
        assertEquals(2f, service.density, 0);

        idle(service.frameDelay);
        assertNotEquals(figure, service.wallpaperBitmap);
        Bitmap loaded = shadowOf(service.wallpaperBitmap).getCreatedFromBitmap();
        // The new figure bitmap is made from another bitmap, which was decoded from the drawable
        // the test ties to the value "3".
        assertEquals(R.drawable.mahadev6, shadowOf(loaded).getCreatedFromResId());
    }
}
