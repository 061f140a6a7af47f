/*
 * Fills the last letters of a two-player "Animais" game wrongly, so the current player is
 * eliminated with zero winnings and the turn passes. The other player then declines to answer and
 * is eliminated too. The test expects "Ninguém ganhou", a score row with both names, the board
 * shown fully open and then the menu. The qtJogo counter must rise from 4 to 5, and accepting the
 * rating dialog must open the app's market page.
 */
package com.pelverex.android.games.rodaaroda.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.preference.PreferenceManager;

import com.pelverex.android.games.rodaaroda.Jogo;
import com.pelverex.android.games.rodaaroda.data.Placar;
import com.pelverex.android.games.rodaaroda.manager.SceneType;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpriteLetra;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpriteLetraLetreiro;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpritePlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WrongAnswerTest {

	@Test
	public void aWrongAnswerEliminatesThePlayerAndWhenAllAreOutNobodyWins() {
		// Committed before the game is created, so the counter starts at 4 and the final check can
		// expect 5.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("qtJogo", 4).commit();
		Jogo jogo = new Jogo();
		GameScene game = jogo.novoJogo(2, "Animais");
		List<SpritePlayer> players = Jogo.todos(game, SpritePlayer.class);
		LetreiroScene letreiro = jogo.ateUltimasLetras();
		SpritePlayer vez = Jogo.vez(game);
		// Whichever of the two seats is not on turn.
		SpritePlayer outro = vez == players.get(0) ? players.get(1) : players.get(0);

		Jogo.passa(5);
		Jogo.jogar(ShadowAlertDialog.getLatestAlertDialog());
		for (SpriteLetraLetreiro escondida : Jogo.escondidas(letreiro)) {
			for (SpriteLetra tecla : Jogo.todos(letreiro, SpriteLetra.class)) {
				// Types the first unused key whose letter differs from the tile's, one key per
				// tile, so every field gets a wrong letter.
				if (!tecla.isUsed() && !tecla.getLetra().equals(escondida.getLetraSemAcento())) {
					jogo.tecla(letreiro, tecla.getLetra());
					break;
				}
			}
		}
		Jogo.jogar(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(Jogo.textos(letreiro).contains("Você errou"));
		Jogo.passa(2.5);

		assertTrue(vez.isEliminado());
		assertEquals(0, vez.getValorGanho(), 0);
		assertNull(game.getChildScene());
		assertEquals(outro, Jogo.vez(game));

		// The other player's board opens with the countdown running; "Não" eliminates this one too.
		jogo.giraAteLetreiro();
		Jogo.passa(5);
		AlertDialog responder = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button declines to answer, which the test expects to eliminate this player
		// as well.
		responder.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Jogo.passa(0.5);

		assertTrue(outro.isEliminado());
		assertTrue(Jogo.textos(game).contains("Ninguém ganhou"));
		Placar placar = jogo.main.databaseHelper.listPlacar().get(0);
		assertEquals(players.get(0).getNome(), placar.getPlayer1());
		assertEquals(players.get(1).getNome(), placar.getPlayer2());
		Jogo.passa(1);
		// One second later the board is the child scene again with no hidden tile.
		assertEquals(letreiro, game.getChildScene());
		assertTrue(Jogo.escondidas(letreiro).isEmpty());
		Jogo.passa(6);

		assertEquals(SceneType.SCENE_MENU, Jogo.cena().getSceneType());
		assertEquals(5, jogo.main.preferences.getInt("qtJogo", 0));
		AlertDialog avalie = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Você poderia avaliar o jogo?", shadowOf(avalie).getMessage().toString());
		Jogo.jogar(avalie);
		assertEquals("market://details?id=com.pelverex.android.games.rodaaroda", shadowOf(jogo.main).getNextStartedActivity().getDataString());
	}
}
