/*
 * Runs the live wallpaper's draw loop: drawFrame paints one frame and, while the wallpaper is
 * visible, posts DrawRunnable to call it again after the service's frameDelay. Scene objects live
 * on the service; a null starField marks them stale, so the first frame after creation or a
 * settings change rebuilds them at the canvas size. Settings come from the "myPrefs" preferences
 * that Prefs edits, read in the constructor and on each change.
 */
package kms.mahadev_lwp;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.ArrayList;

class WallpaperEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
    final MyWallpaperService service;
    private boolean visible = false;
    private final Handler handler = new Handler();
    private final Runnable drawRunnable = new DrawRunnable(this);
    private SharedPreferences prefs;
    Paint paint = new Paint();
    int wallpaperWidth = 0;
    int wallpaperHeight = 0;
    float reserved = 0;

    WallpaperEngine(MyWallpaperService service_) {
        // Qualified super call ties the inner Engine to this service.
        service_.super();
        service = service_;
        prefs = service.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(this);
        // Null key loads density and god index once, before any surface exists.
        onSharedPreferenceChanged(prefs, null);
    }

    final void drawFrame() {
        final SurfaceHolder holder = getSurfaceHolder();
        Canvas c = null;

        try {
            // lockCanvas gives null when no surface is ready; the frame is then skipped but
            // rescheduling below still runs.
            c = holder.lockCanvas();
            if (c != null) {

                // if 1st time (aka first surface), do setup stuff...
                if (service.starField == null) {
                    // Rebuilds the whole scene at this canvas size whenever starField is null: on
                    // the first frame and after a settings change.
                    setupScene(c.getWidth(), c.getHeight());
                    service.trident = new Trident(service.getBaseContext(), c.getWidth(), c.getHeight());
                    service.halo = new Ring(service.getBaseContext(), c.getWidth(), c.getHeight());
                    service.lamp = new Lamp(service.getBaseContext(), c.getWidth(), c.getHeight());
                }

                paint.setColor(Color.BLACK);
                paint.setAlpha(255);
                // Opaque black fill clears the last frame; layers then go back to front.
                c.drawRect(0,0,c.getWidth(),c.getHeight(), paint);

                c.drawBitmap(service.galaxyBitmap, 0, 0, paint);
                service.starField.draw(c);
                service.halo.draw(c);
                // Centres the figure: a 1382-wide bitmap on a 1080-wide canvas starts at x = -151.
                c.drawBitmap(service.wallpaperBitmap, (c.getWidth() - service.wallpaperBitmap.getWidth()) / 2, (c.getHeight() - service.wallpaperBitmap.getHeight()) / 2, paint);
                service.lamp.draw(c);
                service.trident.draw(c);

            }
        } finally {
            // Posts only a canvas that was locked, even if drawing threw.
            if (c != null)
                holder.unlockCanvasAndPost(c);
        }

        // Clearing before posting keeps at most one frame queued when drawFrame is also called
        // from surface and visibility callbacks.
        handler.removeCallbacks(drawRunnable);
        if (visible) {
            handler.postDelayed(drawRunnable, service.frameDelay);
        }
    }

    private void setupScene(int canvasWidth, int canvasHeight) {
        service.starField = new kms.stars.StarField(service.getBaseContext(), new ArrayList<>(), service.density, 10, canvasWidth, canvasHeight);
        Bitmap loadedBitmap = null;
        switch (service.godIndex) {
            // Any other index falls through to case 0's image.
            default:
            case 0:
                loadedBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.mahadev1);
                break;
            case 1:
                loadedBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.mahadev2);
                break;
            case 2:
                loadedBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.mahadev3);
                break;
            case 3:
                loadedBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.mahadev6);
                break;
            case 4:
                loadedBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.mahadev5);
                break;
        }

        wallpaperHeight = (int) (canvasHeight * 0.9f);
        // Keeps aspect at 90% height: an 800 by 1000 source on a 1920-high canvas becomes 1382 by
        // 1728.
        wallpaperWidth = (int) ((float) (wallpaperHeight * loadedBitmap.getWidth()) / loadedBitmap.getHeight());
        service.wallpaperBitmap = Bitmap.createScaledBitmap(loadedBitmap, wallpaperWidth, wallpaperHeight, true);
        loadedBitmap.recycle();


        loadedBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.galaxy);
        // The galaxy is stretched to the exact canvas size, aspect ignored.
        service.galaxyBitmap = Bitmap.createScaledBitmap(loadedBitmap, canvasWidth, canvasHeight, true);
        loadedBitmap.recycle();

    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the queued frame stops this engine drawing after destruction.
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        this.visible = false;
        handler.removeCallbacks(drawRunnable);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Values are stored as strings; a non-numeric one makes Integer.valueOf throw
        // NumberFormatException.
        service.density = Integer.valueOf(sharedPreferences.getString("density", "1"));
        service.godIndex = Integer.valueOf(sharedPreferences.getString("god", "0"));

        // Nulling starField marks the scene stale, so the next drawFrame rebuilds it with the new
        // density and figure.
        if (service.starField!= null) {
            service.wallpaperBitmap.recycle();
            service.wallpaperBitmap = null;
            service.starField = null;
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        drawFrame();
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        this.visible = false;
        handler.removeCallbacks(drawRunnable);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        // Becoming visible restarts the loop with an immediate frame; hiding cancels the queued
        // one.
        if (visible) {
            drawFrame();
        } else {
            handler.removeCallbacks(drawRunnable);
        }
    }

}
