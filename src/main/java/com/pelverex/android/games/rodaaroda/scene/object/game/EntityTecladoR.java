package com.pelverex.android.games.rodaaroda.scene.object.game;

import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;
import com.pelverex.android.games.rodaaroda.scene.LetreiroScene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The on-screen keyboard: 26 keys, A to Z, five to a row from the top, scaled to fit right of the
 * board (x 558 to 800, below y 380).
 */
public class EntityTecladoR extends Entity {
	private List<SpriteLetra> letras = new ArrayList<SpriteLetra>();

	public EntityTecladoR(float pX, float pY, VertexBufferObjectManager pVertexBufferObjectManager, LetreiroScene letreiroScene) {
		super(pX, pY);
		for (int i = 0; i < 26; i++) {
			SpriteLetra spriteLetra = new SpriteLetra(24 + (i % 5) * 48, 350 - (i / 5) * 60,
					ResourcesManager.getInstance().gameLetraC, pVertexBufferObjectManager, String.valueOf((char) ('A' + i)), letreiroScene);
			spriteLetra.setScale(0.8f);
			this.attachChild(spriteLetra);
			letras.add(spriteLetra);
		}
	}

	public List<SpriteLetra> getLetras() {
		return letras;
	}

	/**
	 * Makes every key usable again for a new game.
	 */
	public void limpaTeclado() {
		for (SpriteLetra spriteLetra : letras) {
			spriteLetra.limpaLetra();
		}
	}
}
