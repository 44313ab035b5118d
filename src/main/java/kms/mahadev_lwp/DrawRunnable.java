/*
 * Each run calls the engine's drawFrame, which reposts this runnable while visible.
 */
package kms.mahadev_lwp;

class DrawRunnable implements Runnable {
	final WallpaperEngine engine;
	
	DrawRunnable(WallpaperEngine engine_) {
		engine = engine_;	
	}
	
    @Override
    public void run() {
        engine.drawFrame();
    }
}
