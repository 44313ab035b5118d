/*
 * Exercises drifters, twinkles and the star field that spawns and drops them, all drawn on one
 * shared 540 × 960 canvas.
 */
package kms.stars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the star field, drawn as the engine draws it, on a 540 × 960 canvas. */
@RunWith(RobolectricTestRunner.class)
public class StarFieldTest {

    private final Canvas canvas = new Canvas(Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888));
    private StarField field;

    @Before
    public void build() {
        field = new StarField(RuntimeEnvironment.getApplication(), new ArrayList<>(), 2, 10, 540, 960);
        // The generator is static and shared, so seeding it after construction fixes the numbers
        // the test's stars and draws receive and makes the counts below repeatable.
        StarField.random.setSeed(1);
    }

    @Test
    public void driftersStartInBothDirectionsAndPulseBetween100And255() {
        Set<Integer> directions = new HashSet<>();
        for (int n = 0; n < 20; n++) {
            Drifter drifter = new Drifter(270, 480);
            directions.add(drifter.direction);
            // Alpha is checked only while draw() returns true, for at most 100 frames per drifter.
            for (int i = 0; i < 100 && drifter.draw(canvas); i++) {
                assertTrue(drifter.alpha >= 100 && drifter.alpha <= 255);
            }
        }
        // Over 20 seeded drifters, both directions turn up.
        assertEquals(Set.of(-1, 1), directions);
    }

    @Test
    public void twinkleFadesInThenOutThenAsksToBeRemoved() {
        Twinkle twinkle = new Twinkle(270, 480);
        int last = twinkle.alpha;
        boolean fading = false;
        int frames = 0;
        while (twinkle.draw(canvas)) {
            assertTrue(frames++ < 100);
            fading |= twinkle.alpha < last;
            // Once alpha has fallen, every later frame must fall too, and before that no frame
            // may, so alpha rises to a single peak and then fades until draw() returns false.
            assertTrue(fading == twinkle.alpha < last && twinkle.alpha <= 255);
            last = twinkle.alpha;
        }
        assertTrue(fading);
    }

    @Test
    public void fieldAddsStarsAtItsDensityAndDropsThoseThatAreDone() {
        for (int i = 0; i < 4; i++) {
            field.draw(canvas);
        }
        // Density 2: a drifter every other frame and two twinkles a frame, once past 1.
        assertEquals(3, field.drifters.size());
        assertEquals(7, field.twinkles.size());

        // With both rates at 0 no new stars appear, so only the existing ones remain, and all of
        // them must be gone within 200 frames.
        field.drifterRate = field.twinkleRate = 0;
        for (int i = 0; i < 200; i++) {
            field.draw(canvas);
        }
        assertEquals(0, field.drifters.size() + field.twinkles.size());
    }
}
