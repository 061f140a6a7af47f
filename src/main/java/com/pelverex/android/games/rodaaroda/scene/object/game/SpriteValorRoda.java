/*
 * Sprite for one wheel segment that carries an EnumValorRoda value. The value is set at
 * construction and can be replaced, so code holding the sprite can read the value tied to it.
 */
package com.pelverex.android.games.rodaaroda.scene.object.game;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteValorRoda extends Sprite {
	private EnumValorRoda valorRoda;

	public SpriteValorRoda(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, EnumValorRoda valorRoda) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.valorRoda = valorRoda;
	}
	
	public EnumValorRoda getValorRoda() {
		return valorRoda;
	}

	public void setValorRoda(EnumValorRoda valorRoda) {
		this.valorRoda = valorRoda;
	}

	public void marca(){
		
	}
	
	public void desmarca(){
		
	}
	
	

}
