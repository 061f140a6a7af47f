/*
 * Lays out a fixed row of letter cells for a phrase board, places a phrase into them, and answers
 * queries over those cells. The constructor builds every cell once. setPalavra runs both clearing
 * passes before writing the new phrase. The search, correctness check, remaining count and reveal
 * each walk the same cell list from left to right.
 */
package com.pelverex.android.games.rodaaroda.scene.object.game;

import android.util.Log;

import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EntityLetreiroFrase extends Entity {
	private List<SpriteLetraLetreiro> letras = new ArrayList<SpriteLetraLetreiro>();
	private VertexBufferObjectManager vbom;
	private int qtLetras;
	private String palavra;

	public EntityLetreiroFrase(float pX, float pY, VertexBufferObjectManager pVertexBufferObjectManager, int qt) {
		super(pX, pY);
		this.vbom = pVertexBufferObjectManager;
		this.qtLetras = qt;
		this.doCreate(qt);
	}

	private void doCreate(int qt) {
		float x = 0;
		float y = 0;
		float incX = 35;
		// Cells sit 35 units apart starting at x = 0, so with qt = 14 the last cell is at x = 455;
		// no cells are added after construction.
		for (int i = 0; i < qt; i++) {
			SpriteLetraLetreiro letraLetreiro = new SpriteLetraLetreiro(x, y, ResourcesManager.getInstance().gameLetra,
					vbom);
			this.attachChild(letraLetreiro);
			letras.add(letraLetreiro);
			x += incX;
		}
	}

	public String getPalavra() {
		return palavra;
	}

	public void setPalavra(String palavra) {
		limpaLetrasResponde();
		limpaLetras();
		this.palavra = palavra;
		this.setLetras(palavra);
	}

	private void limpaLetras() {
		for (SpriteLetraLetreiro letraLetreiro : letras) {
			letraLetreiro.limpaLetra();
		}
	}

	private void setLetras(String palavra) {
		// A phrase longer than the row is only logged, and no cell is written.
		if (palavra.length() > qtLetras) {
			Log.e("RodaARoda", "Palavra maior que a quantidade de caracteres possíveis na tela");
		} else {
			// A one-cell left margin is kept unless the phrase would not fit with a margin on each
			// side. With 14 cells, a 12-character phrase fills cells 1 to 12, while a 13-character
			// phrase starts at cell 0.
			int posicao = 1;
			if (palavra.length() > (qtLetras - 2))
				posicao = 0;

			for (int i = 0; i < palavra.length(); i++) {
				String letra = palavra.substring(i, i + 1);
				// Spaces still advance posicao, so gaps between words keep their width but no cell
				// is written for them.
				if (!letra.equals(" ")) {
					SpriteLetraLetreiro letraLetreiro = letras.get(posicao);
					letraLetreiro.setLetra(letra);
				}
				posicao++;
			}
		}
	}

	public List<SpriteLetraLetreiro> getContainsLetra(String letra) {
		List<SpriteLetraLetreiro> contains = new ArrayList<SpriteLetraLetreiro>();
		for (SpriteLetraLetreiro letraLetreiro : letras) {
			// This is an exact, case-sensitive match on each cell's accent-free letter; the result
			// is an empty list when nothing matches.
			if (letraLetreiro.getLetraSemAcento().equals(letra)) {
				contains.add(letraLetreiro);
			}
		}
		return contains;
	}

	public List<SpriteLetraLetreiro> getLetras() {
		return this.letras;
	}

	public boolean fraseCorreta() {
		for (SpriteLetraLetreiro letraLetreiro : letras) {
			if (!letraLetreiro.letraCorreta())
				return false;
		}
		return true;
	}

	public void limpaLetrasResponde() {
		for (SpriteLetraLetreiro letraLetreiro : letras) {
			letraLetreiro.limpaLetraResponde();
		}
	}

	public int qtsLetrasFaltam() {
		int qt = 0;
		for (SpriteLetraLetreiro letraLetreiro : letras) {
			if ((!letraLetreiro.getLetra().equals("")) && (!letraLetreiro.isOpened())) {
				qt++;
			}
		}
		return qt;
	}

	public void revelaFrase() {
		for (SpriteLetraLetreiro letraLetreiro : letras) {
			letraLetreiro.revelaLetra();
		}
	}

}
