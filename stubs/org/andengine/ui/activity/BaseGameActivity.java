/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.ui.activity;

import java.io.IOException;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

/**
 * When the render view is attached (the "surface created"), runs once: onCreateResources ->
 * onCreateScene -> the engine shows that scene -> onPopulateScene -> game loaded, engine started.
 * Pause stops the engine; resume restarts it once the game is loaded.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated;
	private boolean mGameLoaded;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onCreateEngine(onCreateEngineOptions());
		onSetContentView();
	}

	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		setContentView(mRenderSurfaceView, createSurfaceViewLayoutParams());
	}

	public static LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	@Override
	public void onSurfaceCreated() {
		// A later surface creation does nothing here, unlike AndEngine, which reloads the game's
		// resources at that point.
		if (mGameCreated) {
			return;
		}
		mGameCreated = true;
		try {
			onCreateResources(this::onResourcesCreated);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	private void onResourcesCreated() {
		try {
			onCreateScene(this::onSceneCreated);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	private void onSceneCreated(final Scene pScene) {
		mEngine.setScene(pScene);
		try {
			onPopulateScene(pScene, this::onScenePopulated);
		} catch (final IOException e) {
			throw new RuntimeException(e);
		}
	}

	private void onScenePopulated() {
		mGameLoaded = true;
		mEngine.start();
	}

	public boolean isGameLoaded() { return mGameLoaded; }
	public Engine getEngine() { return mEngine; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public FontManager getFontManager() { return mEngine.getFontManager(); }

	@Override
	protected void onResume() {
		super.onResume();
		if (mGameLoaded) {
			mEngine.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mEngine.stop();
	}
}
