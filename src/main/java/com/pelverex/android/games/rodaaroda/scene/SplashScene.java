package com.pelverex.android.games.rodaaroda.scene;

import com.pelverex.android.games.rodaaroda.manager.SceneType;

import org.andengine.entity.sprite.Sprite;

/**
 * First scene: the splash image in the middle of the screen until the menu is created.
 */
public class SplashScene extends BaseScene {

	private Sprite splash;

	@Override
	public void createScene() {
		splash = new Sprite(400, 240, resourcesManager.splash_region, vbom);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		// The splash region is unloaded with it, so the sprite goes too.
		detachChild(splash);
		splash = null;
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

}
