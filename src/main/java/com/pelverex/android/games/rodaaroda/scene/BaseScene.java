/*
 * Base class for the game's scenes. It copies the engine, activity, vbom and camera from the
 * ResourcesManager singleton into protected fields, and its constructor has each subclass build
 * its content through createScene.
 */
package com.pelverex.android.games.rodaaroda.scene;

import com.pelverex.android.games.rodaaroda.Main;
import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;
import com.pelverex.android.games.rodaaroda.manager.SceneType;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {

	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------

	protected ResourcesManager resourcesManager =ResourcesManager.getInstance();
	/**
	 * These fields are read from the singleton once, when the scene is constructed, so
	 * ResourcesManager must already hold these objects before any scene is created.
	 */
	protected Engine engine =resourcesManager.engine;
	protected Main activity =resourcesManager.activity;
	protected VertexBufferObjectManager vbom =resourcesManager.vbom;
	protected Camera camera =resourcesManager.camera;

	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------

	public BaseScene()
	{
		// BaseScene's field initializers have already run at this point, but a subclass's own
		// initializers have not. createScene may therefore use the inherited fields, but not
		// values that a subclass assigns in its field declarations.
		createScene();
	}
	
	public abstract void onBackKeyPressed();
	public abstract SceneType getSceneType();
	public abstract void createScene();
	public abstract void disposeScene();
	public abstract void onResume();
	public abstract void onPause();
	
	public Engine getEngine()
	{
		return engine;
	}
	
	public Main getActivity(){
		return activity;
	}

	@Override
	public void registerTouchArea(ITouchArea pTouchArea) {
		// A touch area that is already in the list is skipped, so registering the same entity
		// twice leaves only one entry.
		if(!this.getTouchAreas().contains(pTouchArea))
			super.registerTouchArea(pTouchArea);
	}
}
