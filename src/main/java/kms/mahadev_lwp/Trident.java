/*
 * Slides a single trident bitmap along a band at 0.8 of the canvas height, width/50 per frame,
 * turning round past each edge and mirroring while it moves left.
 */
package kms.mahadev_lwp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Trident {

    Bitmap[] frames = new Bitmap[1];
    int x = 0;
    int direction = 1;
    int frameIndex = 0;
    Paint paint = new Paint();

    public Trident(Context context, int screenWidth, int screenHeight) {
        frames[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.trisul), screenWidth/3, screenWidth/5, true);
        paint.setFilterBitmap(true);
    }

    public void draw(final Canvas canvas) {
        canvas.translate(x, canvas.getHeight() * 0.80f);
        // Scale -1 mirrors about x, so going left the bitmap covers x - width to x.
        canvas.scale(direction,1);
        canvas.drawBitmap(frames[frameIndex], 0, 0, paint);

        x+= direction * canvas.getWidth()/50;
        frameIndex = (frameIndex+1)% frames.length;

        if (direction>0) {
            if (x > canvas.getWidth()) {
                direction = -direction;
                // Resets two bitmap widths past the edge so the return pass re-enters from off
                // screen.
                x = canvas.getWidth() + (2*frames[0].getWidth());
            }
        } else {
            if (x < 0) {
                direction = -direction;
                x = -(2*frames[0].getWidth());
            }
        }

    }

}
