/*
 * Plays a one-player game on a theme whose three words copy the text of Palavra row 15, always
 * calling the hidden letter with the fewest tiles left, until no tile stays hidden. It then
 * expects two dialogs to be answered with no letter typed between them. After that the board must
 * show "Você acertou" and the menu must return. The newest score must credit "Jogador 1" with the
 * winnings plus the wheel value read after the last letter.
 */
package com.pelverex.android.games.rodaaroda.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.pelverex.android.games.rodaaroda.Jogo;
import com.pelverex.android.games.rodaaroda.data.Placar;
import com.pelverex.android.games.rodaaroda.manager.SceneType;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpriteLetraLetreiro;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpritePlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LastLetterAnswerTest {

	@Test
	public void aLetterThatRevealsEveryHiddenTileLeavesNothingToFillAndTheAnswerIsRight() {
		Jogo jogo = new Jogo();
		// A theme of three words, each the stored text of the same Frutas row.
		SQLiteDatabase db = jogo.main.databaseHelper.getWritableDatabase();
		db.execSQL("INSERT INTO Tema (temaId, tema) VALUES (?, ?)", new Object[] {4, "Teste"});
		for (int i = 0; i < 3; i++) {
			// INSERT ... SELECT copies only the palavra column, so all three new rows share that
			// text under theme 4.
			db.execSQL("INSERT INTO Palavra (palavra, temaId) SELECT palavra, ? FROM Palavra WHERE palavraId = ?", new Object[] {4, 15});
		}
		GameScene game = jogo.novoJogo(1, "Teste");
		LetreiroScene letreiro = Jogo.letreiro();
		List<SpriteLetraLetreiro> escondidas = Jogo.escondidas(letreiro);
		// The rarest letter first, until one letter hides every tile left; then that letter.
		while (!escondidas.isEmpty()) {
			String letra = null;
			for (SpriteLetraLetreiro escondida : escondidas) {
				// Strict < keeps the earlier tile's letter on a tie; with hidden A, A, B, quantas
				// gives 2 for A and 1 for B, so B is called first.
				if (letra == null || Jogo.quantas(escondidas, escondida.getLetraSemAcento()) < Jogo.quantas(escondidas, letra)) {
					letra = escondida.getLetraSemAcento();
				}
			}
			jogo.giraAteLetreiro();
			jogo.tecla(letreiro, letra);
			// Waits 3 s plus 2 s for each matching tile, e.g. 7 s for a letter on two tiles.
			Jogo.passa(3 + 2 * Jogo.quantas(escondidas, letra));
			escondidas = Jogo.escondidas(letreiro);
		}
		SpritePlayer player = Jogo.todos(game, SpritePlayer.class).get(0);
		// Read before the dialogs; the saved score must equal it, so answering adds the current
		// wheel value once.
		float ganho = player.getValorGanho() + Jogo.valorDaRoda(game).getValor();

		Jogo.passa(5);
		Jogo.jogar(ShadowAlertDialog.getLatestAlertDialog());
		Jogo.jogar(ShadowAlertDialog.getLatestAlertDialog());

		assertTrue(Jogo.textos(letreiro).contains("Você acertou"));
		Jogo.passa(4.5);
		assertEquals(SceneType.SCENE_MENU, Jogo.cena().getSceneType());
		Placar placar = jogo.main.databaseHelper.listPlacar().get(0);
		assertEquals("Jogador 1", placar.getPlayer1());
		assertEquals(ganho, placar.getValor1(), 0);
	}
}
