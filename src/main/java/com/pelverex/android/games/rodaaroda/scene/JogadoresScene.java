/*
 * Builds the player-count screen: a gradient background with the logo, a title, and four buttons
 * that pass 1 to 4 to the activity's loadPlayerNames when a touch is released on them. Everything
 * is created once in createScene, which BaseScene's constructor runs. The back key returns to the
 * main menu through SceneManager, and pause, resume and dispose do nothing.
 */
package com.pelverex.android.games.rodaaroda.scene;

import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;
import com.pelverex.android.games.rodaaroda.manager.SceneManager;
import com.pelverex.android.games.rodaaroda.manager.SceneType;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Gradient;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class JogadoresScene extends BaseScene {


	//---------------------------------------------
	// METHODS FROM SUPERCLASS
	//---------------------------------------------
	@Override
	public void createScene() {
		createBackground();
		createScreen();
	}
	
	@Override
	public void onBackKeyPressed() {
		// The back key goes to the main menu instead of closing the activity.
		SceneManager.getInstance().loadMenuScene(engine);	
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_JOGADORES;
	}

	@Override
	public void disposeScene() {}
	
	@Override
	public void onPause() {}

	@Override
	public void onResume() {}


	//---------------------------------------------
	// CLASS LOGIC
	//---------------------------------------------

	private void createBackground()
	{
		// Turns off the scene's solid background colour, so only the gradient attached below is
		// drawn behind the content.
		getBackground().setColorEnabled(false);

		// The gradient is sized to the camera's width and height, and setGradientFitToBounds
		// stretches the colour ramp over that whole area.
		Gradient mGradient = new Gradient(400, 240, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT, this.vbom);
		mGradient.setGradient(0.09803922f, 0.42745098f, 0.09803922f, 0.63529414f, 0.09803922f, 0.9843137f, 1.0f, 0.0f);
		mGradient.setGradientFitToBounds(true);
		mGradient.setGradientDitherEnabled (true);

		this.attachChild(mGradient);

		// Overriding preDraw turns dithering on for every frame, just after the default setup in
		// super.preDraw and before the logo is drawn.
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
		Text jogadores_text = new Text(480, 440, resourcesManager.font, "Quantidade de jogadores", vbom);
		this.attachChild(jogadores_text);

		// All four buttons follow the same pattern. The sprite reacts only to the up event and
		// calls loadPlayerNames with its count. It still hands every event to the default handler
		// and returns that result. Registering the sprite lets it receive touches, and attaching
		// it makes it drawn.
		final Sprite jogador1 = new Sprite(480, 350, resourcesManager.menu_button, this.vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					getActivity().loadPlayerNames(1);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		this.registerTouchArea(jogador1);
		this.attachChild(jogador1);
		// The label is attached after the button and sits five units below the button's centre, so
		// it is drawn on top of it. The text is not registered as a touch area, so touches on it
		// fall to the button.
		Text jogador1_text = new Text(480, 345, resourcesManager.font, "1 Jogador", vbom);
		this.attachChild(jogador1_text);

		final Sprite jogadores2 = new Sprite(480, 250, resourcesManager.menu_button, this.vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					getActivity().loadPlayerNames(2);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		this.registerTouchArea(jogadores2);
		this.attachChild(jogadores2);
		Text jogadores2_text = new Text(480, 245, resourcesManager.font, "2 Jogadores", vbom);
		this.attachChild(jogadores2_text);

		final Sprite jogadores3 = new Sprite(480, 150, resourcesManager.menu_button, this.vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					getActivity().loadPlayerNames(3);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		this.registerTouchArea(jogadores3);
		this.attachChild(jogadores3);
		Text jogadores3_text = new Text(480, 145, resourcesManager.font, "3 Jogadores", vbom);
		this.attachChild(jogadores3_text);

		// The lowest button keeps the 100-unit spacing of the 350, 250 and 150 rows above.
		final Sprite jogadores4 = new Sprite(480, 50, resourcesManager.menu_button, this.vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					getActivity().loadPlayerNames(4);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		this.registerTouchArea(jogadores4);
		this.attachChild(jogadores4);
		Text jogadores4_text = new Text(480, 45, resourcesManager.font, "4 Jogadores", vbom);
		this.attachChild(jogadores4_text);
	}
	
}
