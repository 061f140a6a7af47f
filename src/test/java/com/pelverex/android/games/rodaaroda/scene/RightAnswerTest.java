/*
 * Brings a one-player "Frutas" game to its last letters and waits 5 s for "Deseja responder?". It
 * accepts, types every hidden tile's letter and confirms "Tem certeza da resposta?". It then
 * expects "Você acertou", a "Parabéns" child scene 2 s later and the menu after 2.5 s more. The
 * newest score must give "Jogador 1" the earlier winnings plus the wheel value.
 */
package com.pelverex.android.games.rodaaroda.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.pelverex.android.games.rodaaroda.Jogo;
import com.pelverex.android.games.rodaaroda.data.Placar;
import com.pelverex.android.games.rodaaroda.manager.SceneType;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpriteLetraLetreiro;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpritePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RightAnswerTest {

	@Test
	public void theMissingLettersTypedRightWinAndTheResultIsSaved() {
		Jogo jogo = new Jogo();
		GameScene game = jogo.novoJogo(1, "Frutas");
		LetreiroScene letreiro = jogo.ateUltimasLetras();
		SpritePlayer player = Jogo.todos(game, SpritePlayer.class).get(0);
		// Read before answering: the saved score must be the winnings plus this value, added once.
		float valendo = Jogo.valorDaRoda(game).getValor();
		float ganho = player.getValorGanho();

		Jogo.passa(5);
		AlertDialog responder = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Deseja responder?", shadowOf(responder).getMessage().toString());
		Jogo.jogar(responder);
		assertTrue(Jogo.textos(letreiro).contains("Escolha a letra referente ao campo que pisca"));
		// No dialog is answered inside the loop; the confirmation is expected right after the last
		// letter.
		for (SpriteLetraLetreiro escondida : Jogo.escondidas(letreiro)) {
			jogo.tecla(letreiro, escondida.getLetraSemAcento());
		}
		AlertDialog confirma = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Tem certeza da resposta?", shadowOf(confirma).getMessage().toString());
		Jogo.jogar(confirma);

		assertTrue(Jogo.textos(letreiro).contains("Você acertou"));
		Jogo.passa(2);
		assertTrue(Jogo.textos(game.getChildScene()).contains("Parabéns"));
		Jogo.passa(2.5);

		assertEquals(SceneType.SCENE_MENU, Jogo.cena().getSceneType());
		Placar placar = jogo.main.databaseHelper.listPlacar().get(0);
		assertEquals("Jogador 1", placar.getPlayer1());
		assertEquals(ganho + valendo, placar.getValor1(), 0);
	}
}
