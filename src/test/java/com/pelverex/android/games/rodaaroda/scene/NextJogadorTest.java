/*
 * Eliminates the two players after the current one in a four-player game and expects nextJogador
 * to jump to the third; once the current player is out as well, the lone remaining player keeps
 * the turn.
 */
package com.pelverex.android.games.rodaaroda.scene;

import static org.junit.Assert.assertEquals;

import com.pelverex.android.games.rodaaroda.Jogo;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpritePlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NextJogadorTest {

	@Test
	public void theTurnSkipsEliminatedPlayers() {
		Jogo jogo = new Jogo();
		GameScene game = jogo.novoJogo(4, "Frutas");
		List<SpritePlayer> players = Jogo.todos(game, SpritePlayer.class);
		int vez = players.indexOf(Jogo.vez(game));

		// Seats wrap mod 4: with vez = 2, players 3 and 0 are out and player 1 is expected next.
		players.get((vez + 1) % 4).setEliminado(true);
		players.get((vez + 2) % 4).setEliminado(true);
		game.nextJogador();
		assertEquals(players.get((vez + 3) % 4), Jogo.vez(game));

		// The only player left keeps the turn.
		players.get(vez).setEliminado(true);
		game.nextJogador();
		assertEquals(players.get((vez + 3) % 4), Jogo.vez(game));
	}
}
