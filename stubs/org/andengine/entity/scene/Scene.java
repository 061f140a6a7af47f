/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/** A 0x0 entity at (0, 0); its child scene is not one of its child entities. */
public class Scene extends Entity {
	private final Background mBackground = new Background();
	private boolean mBackgroundEnabled = true;
	private final List<ITouchArea> mTouchAreas = new ArrayList<>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Scene mParentScene, mChildScene;
	private boolean mChildSceneModalDraw, mChildSceneModalUpdate, mChildSceneModalTouch;

	public Scene() {
		super(0, 0);
	}

	public Background getBackground() { return mBackground; }
	public void setBackgroundEnabled(final boolean pEnabled) { mBackgroundEnabled = pEnabled; }

	public void registerTouchArea(final ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
	public List<ITouchArea> getTouchAreas() { return mTouchAreas; }
	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }

	public Scene getChildScene() { return mChildScene; }

	public void setChildScene(final Scene pChildScene) {
		setChildScene(pChildScene, false, false, false);
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		clearChildScene();
		pChildScene.mParentScene = this;
		mChildScene = pChildScene;
		mChildSceneModalDraw = pModalDraw;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		if (mChildScene != null) {
			mChildScene.mParentScene = null;
			mChildScene = null;
		}
	}

	/** Clears this scene's child scene and, if it has a parent scene, the parent's. */
	public void back() {
		clearChildScene();
		final Scene parent = mParentScene;
		if (parent != null) {
			parent.clearChildScene();
		}
	}

	/** With a child scene modal for update, only the child scene updates. */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mChildScene == null || !mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (mChildScene != null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	/** The child scene first, then the hit touch areas (last registered first), then the listener. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene child = mChildScene;
		if (child != null && (child.onSceneTouchEvent(pSceneTouchEvent) || mChildSceneModalTouch)) {
			return true;
		}
		final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		final List<ITouchArea> areas = new ArrayList<>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			final ITouchArea area = areas.get(i);
			if (area.contains(x, y)) {
				final float[] local = area.convertSceneToLocalCoordinates(x, y);
				if (onAreaTouched(area, pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	/** Hands a hit to the touch area; MenuScene handles its items here. */
	protected boolean onAreaTouched(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent, final float pLocalX, final float pLocalY) {
		return pTouchArea.onAreaTouched(pSceneTouchEvent, pLocalX, pLocalY);
	}

	/** Keeps its settings; nothing is drawn. */
	public static class Background {
		private boolean mColorEnabled = true;
		private float mRed, mGreen, mBlue;

		public void setColorEnabled(final boolean pColorEnabled) {
			mColorEnabled = pColorEnabled;
		}

		public void setColor(final float pRed, final float pGreen, final float pBlue) {
			mRed = pRed;
			mGreen = pGreen;
			mBlue = pBlue;
		}
	}
}
