package kms.stars;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Short-lived star that fades in to full brightness, then fades out and asks to be removed.
 */
class Twinkle {

    Paint paint = new Paint();
    int reserved = 0;
    float angle = 0;
    float wobble = 0;
    Paint glowPaint = new Paint();

    public float scale;
    public float positionX;
    public float positionY;

    int alpha;
    int alphaStep;
    int direction;

    public Twinkle(int halfWidth, int halfHeight) {

        this.scale = 0.2f + StarField.random.nextFloat() * 0.2f;
        // Doubling the half sizes spreads stars over the whole canvas. A canvas under 2 pixels
        // makes nextInt throw.
        positionX = StarField.random.nextInt(halfWidth * 2);
        positionY = StarField.random.nextInt(halfHeight * 2);
        alpha = 10;
        // Brightness climbs by alphaStep × 5 per frame, which is 25 to 45. With step 5 it goes 10,
        // 35, ... 260, then flips and lands back on 235.
        alphaStep = 5 + StarField.random.nextInt(5);
        direction = 5;

    }//end of constructor

    public Boolean draw(final Canvas canvas) {

        // position and scale the star
        //------------------------
        Matrix matrix = new Matrix();
        matrix.preTranslate((-scale * StarField.star.getWidth()), (-scale * StarField.star.getHeight()));
        matrix.postScale(scale, scale);
        matrix.postTranslate(positionX, positionY);

        //draw glow star
        //--------------------------
        paint.setAlpha(alpha);
        canvas.drawBitmap(StarField.star, matrix, paint);
        alpha = alpha + (alphaStep * direction);
        if (alpha > 255) {
            direction = -1 * direction; //turn darkening on
            alpha = alpha + (alphaStep * direction);
        }

        // Fading drops 25 to 45 per frame, so the star is removed before a negative alpha is ever
        // drawn.
        if (alpha < 5) {
            return false; //destroy me!
        }
        return true;
    }

}//end of class
