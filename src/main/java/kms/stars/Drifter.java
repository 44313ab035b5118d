package kms.stars;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Star launched from the canvas centre on a random heading. It pulses in brightness and spins
 * until it leaves the canvas.
 */
class Drifter {

    double rotation = 1.57f;
    double spin = 0;
    Paint paint = new Paint();
    int reserved = 0;
    float trailX = 0;
    float trailY = 0;
    Paint glowPaint = new Paint();

    public float scale;
    public float positionX;
    public float positionY;
    public float velocityX;
    public float velocityY;

    int alpha;
    int alphaStep;
    int direction;

    public Drifter(int halfWidth, int halfHeight) {

        this.scale = 0.5f + StarField.random.nextFloat() * 0.5f;
        // Half the canvas size is its centre, so every drifter starts there.
        positionX = halfWidth;
        positionY = halfHeight;

        // Velocity starts at 0, so the loop runs at least once. It redraws until squared speed
        // reaches spread/4, which is 2.5 for spread 10. Each component is [-1,1) × spread ×
        // halfWidth / 200, e.g. up to ±27 px per frame at spread 10 and halfWidth 540. If that
        // bound cannot reach spread/4, the loop never ends.
        while (velocityX * velocityX + velocityY * velocityY < (StarField.spread / 4)) {
            velocityX = StarField.random.nextFloat() * 2 - 1;
            velocityY = StarField.random.nextFloat() * 2 - 1;
            velocityX = (float) ((velocityX) * (StarField.spread * halfWidth / 200.0));
            velocityY = (float) ((velocityY) * (StarField.spread * halfWidth / 200.0));
        }


        alpha = 105 + StarField.random.nextInt(150);
        alphaStep = 5 + StarField.random.nextInt(5);
        // 0 or 1, so a drifter starts dimming (-1) or brightening at random.
        direction = StarField.random.nextInt(2);
        if (direction == 0)
            direction = -1;
        // Spin is -2 to 2 degrees per frame, added to rotation after each draw.
        spin = StarField.random.nextFloat() * 4 - 2;

    }//end of constructor

    public Boolean draw(final Canvas canvas) {

        // update position, rotation, and do boundary checks
        //------------------------
        Matrix matrix = new Matrix();
        matrix.preTranslate((-scale * StarField.star.getWidth()), (-scale * StarField.star.getHeight()));
        matrix.postScale(scale, scale);
        matrix.postRotate((float) rotation);
        matrix.postTranslate(positionX, positionY);

        //draw star
        //--------------------------
        paint.setAlpha(alpha);
        canvas.drawBitmap(StarField.star, matrix, paint);
        alpha = alpha + (alphaStep * direction);
        // Alpha bounces between 100 and 255; stepping back after the flip keeps it inside that
        // band.
        if (alpha > 255 || alpha < 100) {
            direction = -1 * direction; //reverse fading direction
            alpha = alpha + (alphaStep * direction);
        }

        //update position and rotation
        positionX += velocityX;
        positionY += velocityY;
        rotation += spin;

        //boundary checks
        if (positionX < (-scale * StarField.star.getWidth())) {
            return false; //destroy me!
        }
        if (positionX > (canvas.getWidth() + (scale * StarField.star.getWidth()))) {
            return false; //destroy me!
        }
        if (positionY < (-scale * StarField.star.getHeight())) {
            return false; //destroy me!
        }
        if (positionY > (canvas.getHeight() + (scale * StarField.star.getHeight()))) {
            return false; //destroy me!
        }
        return true;
    }

}//end of class
