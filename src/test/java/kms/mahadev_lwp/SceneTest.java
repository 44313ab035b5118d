/*
 * Draws each scene element on a fresh full-size canvas every frame and checks the counters it
 * keeps between frames.
 */
package kms.mahadev_lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the halo, lamp and trident, drawn as the engine draws them, one canvas a frame. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Canvas frame() {
        return new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void lampShowsEachOfItsSevenFramesInTurn() {
        Lamp lamp = new Lamp(context, 1080, 1920);
        for (int i = 0; i < 14; i++) {
            // Fourteen draws cover two full cycles, so frameIndex must run from 0 to 6 and wrap
            // back to 0.
            assertEquals(i % 7, lamp.frameIndex);
            lamp.draw(frame());
        }
    }

    @Test
    public void tridentTurnsAtEachEdgeAndStartsEachPassOffScreen() {
        Trident trident = new Trident(context, 1080, 1920);
        int width = trident.frames[0].getWidth();
        for (int direction : new int[] {1, -1}) {
            // Draws until the direction flips, capped at 200 frames; the first pass needs the
            // trident to start at direction 1, and the second starts from the -1 the first pass
            // left.
            for (int i = 0; i < 200 && trident.direction == direction; i++) {
                trident.draw(frame());
            }
            assertEquals(-direction, trident.direction);
            // After a rightward pass x resets to 1080 + 2 × width, past the right edge; after a
            // leftward pass it resets to -2 × width, past the left.
            assertEquals(direction > 0 ? 1080 + 2 * width : -2 * width, trident.x);
        }
    }

    @Test
    public void haloAlphaStaysInRangeOverAWholeCycle() {
        Ring halo = new Ring(context, 1080, 1920);
        for (int i = 0; i < 45; i++) {
            halo.draw(frame());
            // The last layer drawn is the faintest.
            assertTrue(halo.paint.getAlpha() >= 0 && halo.paint.getAlpha() <= 255);
        }
        // 45 draws bring rotation back to 0, since it moves one step a frame and wraps at 45.
        assertEquals(0, halo.rotation);
    }
}
