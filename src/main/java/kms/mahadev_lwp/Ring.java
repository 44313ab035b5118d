/*
 * Draws six nested copies of a ring bitmap centred at 0.3 of the canvas height, each larger and
 * fainter than the last, all rotating together through a 45-step cycle.
 */
package kms.mahadev_lwp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Ring {

    Bitmap ringBitmap;
    int rotation = 0;
    Paint paint = new Paint();
    Matrix matrix = new Matrix();

    public Ring(Context context, int screenWidth, int screenHeight) {
        ringBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.circle), screenWidth/2, screenWidth/2, true);
        paint.setFilterBitmap(true);
    }

    public void draw(final Canvas canvas) {
        int layers = 6;

        for (int i=0; i<layers; i++) {
            matrix.reset();
            // Layer 2 at step 18 scales by 1 + 0.2 = 1.2; layer 0 at step 0 scales to nothing.
            float scale = i/2.0f + rotation/90.0f;
            matrix.preTranslate(-ringBitmap.getWidth()*scale/2.0f, (-ringBitmap.getHeight())*scale/2.0f);
            matrix.preScale(scale, scale);
            matrix.postRotate(rotation);
            matrix.postTranslate(canvas.getWidth()/2, canvas.getHeight()*0.3f);
            // Lowest case is layer 5 at step 44: 255 - 212.5 - 41.07 leaves alpha 1, so it never
            // goes negative.
            paint.setAlpha((int) (255.0f  - i*255/(float) layers - 42*rotation/45.0f));
            canvas.drawBitmap(ringBitmap, matrix, paint);
        }


        rotation = (rotation+1)%45;
    }

}
