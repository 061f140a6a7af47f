/*
 * One slot of the phrase board. setLetra loads a hidden letter and shows tile 1, and revelaLetra
 * opens it with a fading text and a short blink. In answer mode, escreveLetraResponde shows what
 * the player typed, and letraCorreta compares that entry with the accent-free form of the letter.
 * limpaLetra returns the slot to empty on tile 0.
 */
package com.pelverex.android.games.rodaaroda.scene.object.game;

import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;
import com.pelverex.android.games.rodaaroda.scene.util.UtilString;

import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteLetraLetreiro extends TiledSprite {
	private String letra;
	/**
	 * Accent-free copy set by setLetra through UtilString.trataCaracteres; letraCorreta compares
	 * typed answers against this, not against letra.
	 */
	private String letraSemAcento = "";
	private Text 	textLetraResponde;
	private Text 	textLetraRevela;
	/**
	 * Set by revelaLetra so a slot is revealed and animated only once; reset only by limpaLetra.
	 */
	private boolean opened = false;	
	private VertexBufferObjectManager vbom;
	
	public SpriteLetraLetreiro(float pX, float pY, ITiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.vbom = pVertexBufferObjectManager;
	}

	public String getLetra() {
		return letra;
	}

	public void setLetra(String letra) {
		this.letra = letra;
		this.letraSemAcento = UtilString.trataCaracteres(letra);
		this.setCurrentTileIndex(1);
	}
	
	public void limpaLetra() {
		this.letra = "";
		this.letraSemAcento = "";
		// The reveal Text stays attached and is only blanked, so revelaLetra can reuse it; the
		// typed-answer Text is detached instead.
		if (this.textLetraRevela != null) this.textLetraRevela.setText("");
		if (this.textLetraResponde != null) this.detachChild(textLetraResponde);
		this.opened = false;
		this.setCurrentTileIndex(0);
	}

	public String getLetraSemAcento() {
		return letraSemAcento;
	}

	public void revelaLetra() {
		if (!this.letra.equals("") && !this.opened){
			this.opened = true;
			if (textLetraRevela == null){
				textLetraRevela = new Text(17, 25.5f, ResourcesManager.getInstance().fontSmallBlack, this.letra, vbom);
			}
			textLetraRevela.setText(this.letra);
			// Starts invisible so the two-second FadeInModifier brings the letter in from nothing.
			textLetraRevela.setAlpha(0);
			if (textLetraRevela.getParent() == null) this.attachChild(textLetraRevela);
			textLetraRevela.registerEntityModifier(new FadeInModifier(2));
			// The slot itself blinks: a 0.05 s fade out plus a 0.05 s fade in, looped twice, lasts
			// 0.2 s.
			this.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new FadeOutModifier(0.05f), new FadeInModifier(0.05f)),2));
		}		
	}
	
	public void escreveLetraResponde(String letra) {
		if (this.textLetraResponde == null){
			this.textLetraResponde = new Text(17, 25.5f, ResourcesManager.getInstance().fontSmallBlack, letra, vbom);
		}
		// Reattaches the Text after limpaLetra or limpaLetraResponde detached it.
		if (this.textLetraResponde.getParent() == null) this.attachChild(textLetraResponde);
		this.textLetraResponde.setText(letra);
	}
	
	public void limpaLetraResponde() {
		if (this.textLetraResponde != null) this.detachChild(textLetraResponde);
	}
	
	public boolean isOpened(){
		return this.opened;
	}
	
	public boolean letraCorreta() {
		// Open and blank slots always count as right. Otherwise the typed text must equal
		// letraSemAcento: a letter Ã is stored as A, so typing A is correct.
		return (this.opened || this.letra.equals(""))? true : textLetraResponde.getText().toString().equals(this.letraSemAcento);
	}
}
