/*
 * Runnable that draws one frame of a VmsSurfaceView; the view starts it on a new thread when its
 * surface is created.
 */
package com.solvezo.ui.module;

final class RenderTask implements Runnable {
	final VmsSurfaceView surface;
	
	RenderTask(VmsSurfaceView surface) {
		this.surface = surface;
	}

	@Override
	public final void run() {
		surface.drawFrame();
	}

}
