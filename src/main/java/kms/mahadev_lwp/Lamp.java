/*
 * Draws a flickering lamp on a base that circles an ellipse below the canvas centre, advancing one
 * of seven flame frames and 5 degrees of angle per draw. Bitmap sizes come from screen width at
 * construction; the path is recomputed from the canvas on every draw.
 */
package kms.mahadev_lwp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Lamp {

    int offset = 0;
    int offsetStep = 1;

    Bitmap baseBitmap;
    Bitmap[] frames = new Bitmap[7];
    int frameIndex = 0;
    Paint paint = new Paint();
    float lampX = 0;
    float lampY = 0;
    float angle = 0;

    public Lamp(Context context, int screenWidth, int screenHeight) {
        // Frames use screen width only: a 1080-wide screen gives 180 by 135.
        int width = screenWidth/6;
        int height = screenWidth/8;
        frames[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lamp1), width, height, true);
        frames[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lamp2), width, height, true);
        frames[2] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lamp3), width, height, true);
        frames[3] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lamp4), width, height, true);
        frames[4] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lamp5), width, height, true);
        frames[5] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lamp6), width, height, true);
        frames[6] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lamp7), width, height, true);

        baseBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.divo), screenWidth/5, (int) (screenWidth/12.5f), true);

        paint.setFilterBitmap(true);
    }

    public void draw(final Canvas canvas) {
        lampX = canvas.getWidth()/2.0f;
        lampY = canvas.getHeight() * 0.6f;

        // Sine and cosine offsets trace an ellipse with radii width/3 across and width/6 down; at
        // angle 0 the lamp sits width/6 below the 0.6-height point.
        lampX += (float) Math.sin(angle * Math.PI / 180) * canvas.getWidth()/3.0f;
        lampY += (float) Math.cos(angle * Math.PI / 180) * canvas.getWidth()/6.0f;

        canvas.translate(lampX, lampY);

        canvas.drawBitmap(baseBitmap, -baseBitmap.getWidth()/2, 0, paint);
        // The frame starts 0.8 of its height above the base top, so its lower fifth overlaps the
        // base.
        canvas.drawBitmap(frames[frameIndex], -frames[0].getWidth()/2, - 0.8f * frames[0].getHeight(), paint);

        canvas.translate(-lampX, -lampY);
        offset+= offsetStep * canvas.getWidth()/50;
        frameIndex = (frameIndex+1)% frames.length;
        // Java % keeps the sign, so angle cycles 0, -5, … -355 and back to 0.
        angle = (angle-5) % 360;
    }

}
