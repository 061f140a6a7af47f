/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

/** A plain View: being attached to its window stands for "surface created"; touches go to the engine. */
public class RenderSurfaceView extends View {
	private Engine mEngine;
	private IRendererListener mRendererListener;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
		mEngine = pEngine;
		mRendererListener = pRendererListener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mRendererListener != null) {
			mRendererListener.onSurfaceCreated();
		}
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		return mEngine != null ? mEngine.onTouch(this, pMotionEvent) : super.onTouchEvent(pMotionEvent);
	}
}
