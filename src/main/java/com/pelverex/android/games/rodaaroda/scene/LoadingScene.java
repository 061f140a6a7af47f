/*
 * A single text at the screen centre (400, 240) is all this scene draws. Back, pause and resume do
 * nothing, and disposal leaves the text attached.
 */
package com.pelverex.android.games.rodaaroda.scene;

import com.pelverex.android.games.rodaaroda.manager.SceneType;

import org.andengine.entity.text.Text;

/**
 * Shown by SceneManager while the next scene is being prepared.
 */
public class LoadingScene extends BaseScene {

	@Override
	public void createScene() {
		attachChild(new Text(400, 240, resourcesManager.font, "Carregando...", vbom));
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

}
