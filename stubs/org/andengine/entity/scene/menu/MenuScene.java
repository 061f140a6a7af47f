/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/** Down/move on an item selects it; a release on an item is a click for the listener. */
public class MenuScene extends Scene {
	private final Camera mCamera;
	private final List<IMenuItem> mMenuItems = new ArrayList<>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	public MenuScene(final Camera pCamera) {
		mCamera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild(pMenuItem);
		registerTouchArea(pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pListener) {
		mOnMenuItemClickListener = pListener;
	}

	/** Stacks the items top to bottom, centred on the camera's centre. */
	public void buildAnimations() {
		float total = 0;
		for (final IMenuItem item : mMenuItems) {
			total += item.getHeight();
		}
		float top = mCamera.getCenterY() + total / 2;
		for (final IMenuItem item : mMenuItems) {
			item.setPosition(mCamera.getCenterX(), top - item.getHeight() / 2);
			top -= item.getHeight();
		}
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final boolean handled = super.onSceneTouchEvent(pSceneTouchEvent);
		if (!handled || pSceneTouchEvent.isActionUp()) {
			select(null);
		}
		return handled;
	}

	@Override
	protected boolean onAreaTouched(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent, final float pLocalX, final float pLocalY) {
		if (!mMenuItems.contains(pTouchArea)) {
			return super.onAreaTouched(pTouchArea, pSceneTouchEvent, pLocalX, pLocalY);
		}
		final IMenuItem item = (IMenuItem) pTouchArea;
		if (pSceneTouchEvent.isActionUp()) {
			select(null);
			// With no click listener, a release returns false here, unlike AndEngine's MenuScene,
			// which reports it as handled.
			return mOnMenuItemClickListener != null && mOnMenuItemClickListener.onMenuItemClicked(this, item, pLocalX, pLocalY);
		}
		// A cancel on an item selects it here, just as a down or move does, whereas AndEngine's
		// MenuScene unselects it.
		select(item);
		return true;
	}

	private void select(final IMenuItem pMenuItem) {
		if (mSelectedMenuItem != pMenuItem) {
			if (mSelectedMenuItem != null) {
				mSelectedMenuItem.onUnselected();
			}
			mSelectedMenuItem = pMenuItem;
			if (pMenuItem != null) {
				pMenuItem.onSelected();
			}
		}
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
