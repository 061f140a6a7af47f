/*
 * Labels each scene kind, which SceneManager records on every setScene.
 */
package com.pelverex.android.games.rodaaroda.manager;

public enum SceneType {
	SCENE_SPLASH,
	SCENE_MENU,
	SCENE_GAME,
	SCENE_LOADING,
	SCENE_PLACAR,
	SCENE_LETREIRO,
	SCENE_JOGADORES
}
