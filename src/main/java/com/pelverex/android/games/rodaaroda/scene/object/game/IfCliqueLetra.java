package com.pelverex.android.games.rodaaroda.scene.object.game;

/**
 * Ifaces para pegar o click da letra
 */
public interface IfCliqueLetra {
	/**
	 * Receives the letter sprite that was clicked, rather than its text.
	 */
	void clickLetra(SpriteLetra letra);
}
