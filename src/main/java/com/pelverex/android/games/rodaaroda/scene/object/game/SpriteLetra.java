/*
 * Clickable tile for one letter of the picking board. It draws its letter and passes each finger
 * release to the LetreiroScene. In normal play it then crosses itself out with a red X and tile 1,
 * so it cannot be picked again. limpaLetra undoes that marking so the tile can be reused in a new
 * round.
 */
package com.pelverex.android.games.rodaaroda.scene.object.game;

import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;
import com.pelverex.android.games.rodaaroda.scene.LetreiroScene;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteLetra extends TiledSprite {
	private String letra;
	private Text	textX;
	private VertexBufferObjectManager vbom;
	/**
	 * While true, touches no longer reach the scene. It is set by a click in normal play and
	 * cleared by limpaLetra or setUsed.
	 */
	private boolean	used;
	private LetreiroScene letreiroScene;
	
	public SpriteLetra(float pX, float pY, ITiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, String letra,LetreiroScene letreiroScene) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.letra = letra;
		this.vbom = pVertexBufferObjectManager;
		this.letreiroScene = letreiroScene;
		
		Text text = new Text(27, 35, ResourcesManager.getInstance().fontBlack, letra, pVertexBufferObjectManager);		
		this.attachChild(text);
	}
	
	public String getLetra() {
		return letra;
	}

	public void setLetra(String letra) {
		this.letra = letra;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only a finger-up counts, and only while the scene reports no letter being handled, so a
		// press and release produce one clickLetra call.
		if (pSceneTouchEvent.isActionUp()  && !this.used  && !letreiroScene.isLetraClicked()) {
			letreiroScene.clickLetra(this);
			// These checks run after clickLetra, so they see the state it leaves. When
			// isModoResposta or ultimasLetras is true, the tile is not marked and stays
			// selectable.
			if (!letreiroScene.isModoResposta() && !letreiroScene.ultimasLetras){
				used = true;
				textX = new Text(27, 35, ResourcesManager.getInstance().fontRed, "X", vbom);				
				this.attachChild(textX);
				this.setCurrentTileIndex(1);
			}
		}
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}

	public boolean isUsed() {
		return used;
	}

	public void setUsed(boolean used) {
		this.used = used;
	}
	
	public void limpaLetra() {
		if (this.textX != null) this.detachChild(textX);
		this.textX = null;
		this.setCurrentTileIndex(0);
		this.used = false;
	}
}
