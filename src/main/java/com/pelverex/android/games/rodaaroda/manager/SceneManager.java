/*
 * Switches between the game's scenes and keeps them in one shared instance, calling
 * ResourcesManager to load and release each screen's assets. Most switches show the loading scene
 * first; a 0.1 s one-shot timer then does the loading and sets the target scene. createSplashScene
 * must come first, then createMenuScene, which creates the loading scene the other switches need.
 * The game, players and score scenes are created on first use and reused afterwards.
 */
package com.pelverex.android.games.rodaaroda.manager;

import com.pelverex.android.games.rodaaroda.scene.BaseScene;
import com.pelverex.android.games.rodaaroda.scene.GameScene;
import com.pelverex.android.games.rodaaroda.scene.JogadoresScene;
import com.pelverex.android.games.rodaaroda.scene.LoadingScene;
import com.pelverex.android.games.rodaaroda.scene.MainMenuScene;
import com.pelverex.android.games.rodaaroda.scene.PlacarScene;
import com.pelverex.android.games.rodaaroda.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager {

	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	private BaseScene splashScene;
	private BaseScene menuScene;
	private GameScene gameScene;
	private BaseScene loadingScene;
	private BaseScene jogadoresScene;
	private PlacarScene placarScene;
	private BaseScene sceneAntLoading;
	private static final SceneManager INSTANCE = new SceneManager();

	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	private BaseScene currentScene;

	/**
	 * Read once, when this singleton is created, so ResourcesManager.prepareManager must have run
	 * before SceneManager is first used; otherwise engine stays null.
	 */
	private Engine engine = ResourcesManager.getInstance().engine;

	public void setScene(BaseScene scene) {
		// Records whatever the engine showed before the switch; loadMenuScene uses it to dispose
		// the scene it leaves.
		sceneAntLoading = (BaseScene) engine.getScene();
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}
	
	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}
	
	/**
	 * The splash goes to the engine through the callback rather than setScene, so sceneAntLoading
	 * is untouched; currentSceneType already starts as SCENE_SPLASH.
	 */
	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	private void disposeSplashScene() {
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}

	public void createMenuScene() {

		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		loadingScene = new LoadingScene();
		getInstance().setScene(menuScene);
		// The menu is shown before the splash is disposed, so splash textures are never drawn
		// after they are unloaded.
		disposeSplashScene();

	}

	public void loadMenuScene(final Engine mEngine) {

		setScene(loadingScene);
		// sceneAntLoading now holds the scene shown before the loading screen, such as the game or
		// score scene, and that scene is disposed here.
		sceneAntLoading.disposeScene();
		
		// The 0.1 s delay lets the engine draw the loading scene before the loading work runs. The
		// handler unregisters itself, so it fires once.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadMenuTextures();
				ResourcesManager.getInstance().loadMenuAudio();
				setScene(menuScene);
			}
		}));

	}
	
	public void loadJogadoresScene(final Engine mEngine) {
		
		setScene(loadingScene);
		
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);

				if(jogadoresScene == null){
				jogadoresScene = new JogadoresScene();
				}
				setScene(jogadoresScene);
			}
		}));
	}
	
	public void loadPlacarScene(final Engine mEngine) {
		
		setScene(loadingScene);
		
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);

				if(placarScene == null){
					placarScene = new PlacarScene();
				}
				placarScene.startPlacar();
				setScene(placarScene);
			}
		}));

	}

	public void loadGameScene(final Engine mEngine) {
		
		setScene(loadingScene);
		// The menu atlas is released before the game resources load; loadMenuScene reloads it on
		// the way back.
		ResourcesManager.getInstance().unloadMenu();
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadGameResources();
				if(gameScene == null){
					gameScene = new GameScene();
				}
				// startGame runs on every entry, including when the scene is reused.
				gameScene.startGame();
				setScene(gameScene);
			}
		}));
		
	}

	/**
	 * currentScene is null until createSplashScene runs, so pause and resume need the splash
	 * created first.
	 */
	public void onPause() {
		currentScene.onPause();
	}

	public void onResume() {
		currentScene.onResume();
	}

}
