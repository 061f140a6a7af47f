/*
 * Builds the main menu: a gradient background and logo, an audio toggle that flips sound and saves
 * the choice in the activity's preferences, and a MenuScene child with play and placar items.
 * Clicks on those items come back to onMenuItemClicked, which opens the Jogadores or Placar scene
 * through SceneManager. createScene runs these builders in order, from BaseScene's constructor.
 * Pause and resume touch the menu music only while audio is on, and the back key ends the process.
 */
package com.pelverex.android.games.rodaaroda.scene;

import android.content.SharedPreferences;

import com.pelverex.android.games.rodaaroda.R;
import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;
import com.pelverex.android.games.rodaaroda.manager.SceneManager;
import com.pelverex.android.games.rodaaroda.manager.SceneType;
import com.pelverex.android.games.rodaaroda.scene.object.menu.SpriteMenuItem;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Gradient;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener  {

	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------

	private MenuScene menuChildScene;
	/**
	 * These are the IDs given to the SpriteMenuItems and matched in onMenuItemClicked's switch, so
	 * each must stay distinct.
	 */
	private final int MENU_PLAY = 0;
	private final int MENU_PLACAR= 1;

	
	//---------------------------------------------
	// METHODS FROM SUPERCLASS
	//---------------------------------------------
	@Override
	public void createScene() {
		createBackground();
		createMenuChildScene();
		createScreen();
		start();
	}
	
	@Override
	public void onBackKeyPressed() {
		// Terminates the process directly instead of switching scenes.
		System.exit(0);
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {}

	//---------------------------------------------
	// CLASS LOGIC
	//---------------------------------------------

	private void createBackground()
	{
		getBackground().setColorEnabled(false);

		Gradient mGradient = new Gradient(400, 240, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT, this.vbom);
		mGradient.setGradient(0.09803922f, 0.42745098f, 0.09803922f, 0.63529414f, 0.09803922f, 0.9843137f, 1.0f, 0.0f);
		mGradient.setGradientFitToBounds(true);
		mGradient.setGradientDitherEnabled (true);

		this.attachChild(mGradient);

		Sprite logo = new Sprite(100, 390, resourcesManager.menu_logo, this.vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		this.attachChild(logo);
	}

	private void createScreen(){

		final TiledSprite audio = new TiledSprite(730, 60, resourcesManager.menu_audio, this.vbom){
			@Override
			public boolean  onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// The toggle acts on the down event, so each press flips it once. Tile 0 marks
				// audio on and tile 1 marks it off.
				if(pSceneTouchEvent.isActionDown()){
					SharedPreferences.Editor editor = activity.preferences.edit();
					if(this.getCurrentTileIndex() == 0){
						this.setCurrentTileIndex(1);
						activity.audioOn = false;
						editor.putBoolean("audio", false);
						resourcesManager.stopAudio();
					}else{
						this.setCurrentTileIndex(0);
						activity.audioOn = true;
						resourcesManager.loadMenuAudio();
						editor.putBoolean("audio", true);
					}
					// commit writes the preference synchronously, so the saved "audio" flag
					// matches the tile when this returns.
					editor.commit();
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}

		};

        // The icon starts on the tile that matches activity.audioOn, using the same mapping as the
        // touch handler.
        audio.setCurrentTileIndex(activity.audioOn? 0 : 1);
		this.attachChild(audio);
		registerTouchArea(audio);
	}

	private void createMenuChildScene()
	{
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);

		// The decorator scales an item to 1.2 while it is selected and back to 1 otherwise. The
		// label text comes from string resources.
		final IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.menu_button, vbom, getActivity().getString(R.string.jogar)),1.2f,1);
		final IMenuItem placarMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLACAR, resourcesManager.menu_button, vbom, getActivity().getString(R.string.placar)),1.2f,1);


		menuChildScene.addMenuItem(playMenuItem);
		menuChildScene.addMenuItem(placarMenuItem);

		// buildAnimations lays out the items, so the position changes below must come after it or
		// they would be overwritten.
		menuChildScene.buildAnimations();

		// With its background off, the child scene is transparent, so this scene's gradient, logo
		// and audio toggle show through.
		menuChildScene.setBackgroundEnabled(false);

		playMenuItem.setPosition(playMenuItem.getX(), playMenuItem.getY());
		// Moves the placar item 30 units down from its laid-out position, widening the gap below
		// the play item.
		placarMenuItem.setPosition(placarMenuItem.getX(), placarMenuItem.getY()-30);
		menuChildScene.setOnMenuItemClickListener(this);

		// As the child scene, the menu is drawn over this scene and gets touches first.
		setChildScene(menuChildScene);
	}

	public void doClickFechaInfo()
	{
		// onMenuItemClicked ignores clicks while the menu is hidden, so showing it here re-enables
		// both items.
		menuChildScene.setVisible(true);
	}

	@Override
	public void onPause() {
		if(activity.audioOn)
			resourcesManager.menu_music_fundo.pause();
	}

	@Override
	public void onResume() {
		if(activity.audioOn)
			resourcesManager.loadMenuAudio();
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
		boolean retorno = false;
		// retorno becomes true only for a known item clicked while the menu is visible. Any other
		// case leaves it false.
		if(menuChildScene.isVisible()){
			switch (pMenuItem.getID()) {
				case MENU_PLAY:
					SceneManager.getInstance().loadJogadoresScene(engine);
					retorno = true;
					break;
				case MENU_PLACAR:
					SceneManager.getInstance().loadPlacarScene(engine);
					retorno = true;
					break;
			}
		}

		return retorno;
	}

	private void start()
	{
		// The handler fires after two seconds and unregisters itself on that first tick, so
		// despite the repeat flag it runs only once and does nothing else.
		this.registerUpdateHandler(new TimerHandler(2f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				MainMenuScene.this.unregisterUpdateHandler(pTimerHandler);
			}
		}));
	}
	
}
