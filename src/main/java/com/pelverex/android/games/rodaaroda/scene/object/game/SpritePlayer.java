/*
 * Score panel for one player: a sprite carrying two colored bands, a black bar, the player's name
 * and the amount won formatted as currency. Entity modifiers registered on the panel are copied to
 * the two bands so they animate with it. Unregistering any modifier resets both bands to full
 * opacity. setEliminado lays a large red X over the panel and removes it again.
 */
package com.pelverex.android.games.rodaaroda.scene.object.game;

import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;

import java.text.NumberFormat;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class SpritePlayer extends Sprite {
	private Text 		nome;
	private Text 		valor;
	private Rectangle 	rectangle;
	private Rectangle 	rectangle2;
	/**
	 * Raw amount; setValorGanho keeps the shown currency text in step with it.
	 */
	private float		valorGanho;
	private Text 		textEliminado;
	private boolean 	eliminado = false;
	private Color		color1;
	private Color		color2;
	private VertexBufferObjectManager vbom;
	
	public SpritePlayer(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vbom, Color color, Color color2, String nome) {
		super(pX, pY, pTextureRegion, vbom);
		this.color1 = color;
		this.color2 = color2;
		this.vbom = vbom;
		// Positions are centers relative to the panel, so x 130 with width 260 spans 0 to 260.
		rectangle = new Rectangle(0+130, 0+47.5f, 260, 80, vbom);
		rectangle.setColor(color);
		this.attachChild(rectangle);
				
		rectangle2 = new Rectangle(0+129.85f, 0+66, 258, 40, vbom);
		rectangle2.setColor(color2);		
		this.attachChild(rectangle2);
		
		// The black bar is no field, so it does not receive the modifiers forwarded below.
		Rectangle rectangleValor = new Rectangle(0+129.85f, 0+24, 258, 30, vbom);
		rectangleValor.setColor(Color.BLACK);		
		this.attachChild(rectangleValor);
				
		// The long placeholder sets the Text's character capacity to its own length, so the real
		// name set next must be no longer than it.
		this.nome = new Text(0+130, 0+68, ResourcesManager.getInstance().fontSmallBlack, "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890ABCDEF ", vbom);
		this.nome.setText(nome);
		this.attachChild(this.nome);
		
		// Explicit capacity of 1000 characters, right-aligned and wrapped by letters within 250
		// px.
		valor = new Text(0+130, 0+25, ResourcesManager.getInstance().fontDigitalPlayer, "R$ 0.123.456.789,00", 1000, new TextOptions(AutoWrap.LETTERS, 250f, HorizontalAlign.RIGHT, 0f), vbom);
		// getCurrencyInstance follows the device's default locale, so the symbol and separators
		// shown vary by device.
		valor.setText(NumberFormat.getCurrencyInstance().format(0.0));
		attachChild(valor);		
	}

	public float getValorGanho() {
		return valorGanho;
	}

	public void setValorGanho(float valorGanho) {
		this.valorGanho = valorGanho;
		this.valor.setText(NumberFormat.getCurrencyInstance().format(this.valorGanho));
	}

	public String getNome() {
		return this.nome.getText().toString();
	}

	public void setNome(String nome) {
		this.nome.setText(nome);
	}

	@Override
	public void registerEntityModifier(IEntityModifier pEntityModifier) {		
		// Both colored rectangles get their own copy of the modifier so they fade together with
		// the panel.
		super.registerEntityModifier(pEntityModifier);
		this.rectangle.registerEntityModifier(pEntityModifier.deepCopy());
		this.rectangle2.registerEntityModifier(pEntityModifier.deepCopy());
	}
	
	@Override
	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
		// Whatever modifier is removed, the bands drop all of theirs and go back to alpha 1, so a
		// fade stopped midway does not leave them dimmed.
		this.rectangle.clearEntityModifiers();
		this.rectangle.setAlpha(1);
		this.rectangle2.clearEntityModifiers();
		this.rectangle2.setAlpha(1);
		return super.unregisterEntityModifier(pEntityModifier);
	}

	public boolean isEliminado() {
		return eliminado;
	}

	public void setEliminado(boolean eliminado) {
		this.eliminado = eliminado;
		if (eliminado){
			// The X is created once and reused; the parent check keeps repeated true calls from
			// attaching it twice.
			if (textEliminado == null) textEliminado = new Text(0+130, 0+40, ResourcesManager.getInstance().fontRedBig, "X", vbom);
			if (textEliminado.getParent() == null) this.attachChild(textEliminado);
		} else {
			if (this.textEliminado != null) {
				this.detachChild(textEliminado);
			}
		}
	}

	public Color getColor1() {
		return color1;
	}

	/**
	 * Only stores the color; the bands keep the colors passed to the constructor.
	 */
	public void setColor1(Color color1) {
		this.color1 = color1;
	}

	public Color getColor2() {
		return color2;
	}

	public void setColor2(Color color2) {
		this.color2 = color2;
	}	
}
