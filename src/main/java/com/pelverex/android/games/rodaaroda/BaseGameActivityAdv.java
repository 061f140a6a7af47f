/*
 * Lays out an AndEngine game screen with a banner ad over it. The flag read in onCreate picks the
 * banner size. onSetContentView stacks the full-screen render surface and the banner in one
 * FrameLayout. setVisibleAdv lets game code show or hide the banner from any thread. The engine,
 * resource and scene callbacks here are empty, so subclasses supply them.
 */
package com.pelverex.android.games.rodaaroda;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class BaseGameActivityAdv extends BaseGameActivity {
	
	 private AdView adView;
	 /**
	  * Comes from the bool resource ehTablet and selects the larger IAB_BANNER size instead of
	  * BANNER.
	  */
	 private boolean ehTablet;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    // Read before super.onCreate because the AndEngine base class builds the content view, and
	    // so calls onSetContentView, from inside its own onCreate.
	    ehTablet = getResources().getBoolean(R.bool.ehTablet);
	    super.onCreate(savedInstanceState);
	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		return null;
	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws IOException {

	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws IOException {

	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {

	}

	 @Override
     protected void onSetContentView() {
     	
     	final FrameLayout frameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.FILL_PARENT);
     	
     	
     	if (!ehTablet) {
     		this.adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
     	} else {
     		this.adView = new AdView(this, AdSize.IAB_BANNER, "YOUR_AD_UNIT_ID");
     	}
     	this.adView.refreshDrawableState();
     	
     	this.adView.setVisibility(View.VISIBLE);
     	
     	// The banner keeps its own size and is pinned to the top-right corner of the frame.
     	final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
     	Gravity.RIGHT | Gravity.TOP);
     	
     	this.adView.loadAd(new AdRequest());
     	
     	mRenderSurfaceView = new RenderSurfaceView(this);
     	mRenderSurfaceView.setRenderer(this.mEngine, this);
     	
     	
     	
     	 /* Add the fullscreen SurfaceView. */

         final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) BaseGameActivity.createSurfaceViewLayoutParams());

         // The surface is added first so the banner, added after it, draws above the game.
         frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
     	
// Banner top.
frameLayout.addView(this.adView, adViewLayoutParams);

this.setContentView(frameLayout, frameLayoutLayoutParams);
         
     	
     	 
     }
	 
	@Override
	protected void onDestroy() {
		// The banner stops loading and lets go of this activity.
		this.adView.destroy();
		super.onDestroy();
	}

	 public void setVisibleAdv(final int visibility) {
	    	// Posted to the UI thread because views may only change there, while game code may
	    	// call this from the engine's thread; pass View.VISIBLE, INVISIBLE or GONE.
	    	runOnUiThread(new Runnable() { 
				@Override
				public void run() {
					
					BaseGameActivityAdv.this.adView.setVisibility(visibility);
				}
	    	});
	    }
}
