/*
 * Animates the star layer: each draw advances every drifter and twinkle, removes those whose draw
 * returns false, then spawns new ones at rates set by density. Drifters start at the centre and
 * fly outward; twinkles appear at random points and fade in, then out. random, star and spread are
 * static, so all instances share them and the latest constructor wins.
 */
package kms.stars;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kms.mahadev_lwp.R;

public class StarField {

    public static Random random = new Random();
    public static Bitmap star;
    float twinkleRate = 0;
    public static double spread;

    float drifterAccumulator;
    float twinkleAccumulator;

    List<Drifter> drifters = new ArrayList<>();
    List<Twinkle> twinkles = new ArrayList<>();

    float drifterRate = 0;

    public StarField(Context context, List graphics, float density, double starSpread, int canvasWidth, int canvasHeight) {
        spread = starSpread;
        this.twinkleRate = this.drifterRate = density;
        // Star bitmap is a tenth of the canvas size; both dimensions must be at least 10 or
        // createScaledBitmap throws.
        star = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.star), canvasWidth/10, canvasHeight/10, true);
    }

    public void draw(final Canvas canvas) {

        //draw drifting points
        //--------------------------------------
        for (int i = 0; i < drifters.size(); i++) {
            // Removing at i shifts the next item into i, so i steps back to visit it.
            if (!drifters.get(i).draw(canvas)) {
                drifters.remove(i);
                i--;
            }
        }
        //draw twinkling points
        //--------------------------------------
        for (int i = 0; i < twinkles.size(); i++) {
            if (!twinkles.get(i).draw(canvas)) {
                twinkles.remove(i);
                i--;
            }
        }

        //randomly add things to field
        //--------------------------------------
        drifterAccumulator+=(drifterRate / 2);
        // Strict > 1 makes a total of exactly 1 wait: at density 1 drifters gain 0.5 per draw,
        // first appearing on the third and then every second draw.
        while (drifterAccumulator > 1) {
            drifters.add(new Drifter(canvas.getWidth() / 2, canvas.getHeight() / 2));
            drifterAccumulator-=1;
        }

        twinkleAccumulator+=twinkleRate;
        while (twinkleAccumulator > 1) {
            twinkles.add(new Twinkle(canvas.getWidth() / 2, canvas.getHeight() / 2));
            twinkleAccumulator-=1;
        }
    }

}
