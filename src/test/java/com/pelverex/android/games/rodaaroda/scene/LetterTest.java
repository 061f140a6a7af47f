/*
 * Checks one right and one wrong letter in a two-player "Animais" game. The right letter's key is
 * marked at once, its tiles open one by one and each pays the wheel value. The board then closes
 * and the turn is kept. A letter on no tile, whose key is unused, pays nothing and closes the
 * board within 4.5 s. It also hands the turn on and leaves its key used.
 */
package com.pelverex.android.games.rodaaroda.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelverex.android.games.rodaaroda.Jogo;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpriteLetra;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpriteLetraLetreiro;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpritePlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LetterTest {

	@Test
	public void aRightLetterIsRevealedAndPaidAndAWrongOnePassesTheTurn() {
		Jogo jogo = new Jogo();
		GameScene game = jogo.novoJogo(2, "Animais");

		LetreiroScene letreiro = jogo.giraAteLetreiro();
		SpritePlayer vez = Jogo.vez(game);
		float valendo = Jogo.valorDaRoda(game).getValor();
		float antes = vez.getValorGanho();
		List<SpriteLetraLetreiro> escondidas = Jogo.escondidas(letreiro);
		// Taking the first hidden tile's letter guarantees at least one match.
		String letra = escondidas.get(0).getLetraSemAcento();
		List<SpriteLetraLetreiro> acertos = new ArrayList<SpriteLetraLetreiro>();
		for (SpriteLetraLetreiro escondida : escondidas) {
			if (escondida.getLetraSemAcento().equals(letra)) acertos.add(escondida);
		}
		jogo.tecla(letreiro, letra);
		assertTrue(tecla(letreiro, letra).isUsed());
		assertEquals(1, tecla(letreiro, letra).getCurrentTileIndex());
		assertTrue(Jogo.textos(tecla(letreiro, letra)).contains("X"));
		Jogo.passa(2.1);
		assertTrue(acertos.get(0).isOpened());
		// After 2.1 s only the first match is open, so the last one is still closed exactly when
		// there are several.
		assertEquals(acertos.size() > 1, !acertos.get(acertos.size() - 1).isOpened());
		Jogo.passa(2 * acertos.size());

		for (SpriteLetraLetreiro acerto : acertos) {
			assertTrue(acerto.isOpened());
		}
		// E.g. a wheel value of 500 with three matching tiles adds 1500.
		assertEquals(antes + valendo * acertos.size(), vez.getValorGanho(), 0);
		assertNull(game.getChildScene());
		assertEquals(vez, Jogo.vez(game));

		// A letter that is on no word passes the turn.
		letreiro = jogo.giraAteLetreiro();
		assertEquals(1, Jogo.todos(letreiro, SpritePlayer.class).size());
		vez = Jogo.vez(game);
		antes = vez.getValorGanho();
		String errada = null;
		// Scans letters upward from 'A' until one is on no tile of the board and its key is still
		// unused.
		for (char c = 'A'; errada == null; c++) {
			if (Jogo.quantas(Jogo.todos(letreiro, SpriteLetraLetreiro.class), String.valueOf(c)) == 0 && !tecla(letreiro, String.valueOf(c)).isUsed()) {
				errada = String.valueOf(c);
			}
		}
		jogo.tecla(letreiro, errada);
		Jogo.passa(4.5);

		assertNull(game.getChildScene());
		assertEquals(antes, vez.getValorGanho(), 0);
		assertTrue(vez != Jogo.vez(game));
		assertTrue(tecla(letreiro, errada).isUsed());
	}

	private static SpriteLetra tecla(LetreiroScene letreiro, String letra) {
		for (SpriteLetra tecla : Jogo.todos(letreiro, SpriteLetra.class)) {
			if (tecla.getLetra().equals(letra)) return tecla;
		}
		// Fails the test with the letter as the message when no key shows it.
		throw new AssertionError(letra);
	}
}
