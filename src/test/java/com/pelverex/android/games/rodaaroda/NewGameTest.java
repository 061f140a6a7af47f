/*
 * Drives a two-player game setup from start to finish. Stored names prefill the names dialog, and
 * edits are written back to the default preferences. Unchecking every theme keeps Jogar from
 * starting the game and shows a toast. Picking only Cores starts it, and the test then checks the
 * players and that the board shows the theme title, three colour words and an empty fourth row.
 */
package com.pelverex.android.games.rodaaroda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelverex.android.games.rodaaroda.manager.SceneType;
import com.pelverex.android.games.rodaaroda.scene.LetreiroScene;
import com.pelverex.android.games.rodaaroda.scene.object.game.EntityLetreiroFrase;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpriteLetraLetreiro;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpritePlayer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

	/**
	 * Upper case and with the accent in LILÁS, because palavra builds words from getLetra rather
	 * than from the unaccented letters.
	 */
	private static final List<String> CORES = Arrays.asList("AZUL", "VERDE", "AMARELO", "VERMELHO", "LARANJA", "CINZA", "LILÁS");

	@Test
	public void playersNamesAndOneThemeLeadToTheGameAndNoThemeShowsAToast() throws Exception {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// The names are stored before Jogo builds Main so that the names dialog finds them when it
		// opens.
		preferences.edit().putString("player1", "Ana").putString("player2", "Jogador 2").commit();
		Jogo jogo = new Jogo();
		Jogo.passa(3);
		jogo.clica(400, 290);
		assertEquals(SceneType.SCENE_JOGADORES, Jogo.cena().getSceneType());

		// The touch at (480, 250) is the same one Jogo.novoJogo uses for two players, which
		// matches the two visible fields and the two hidden ones checked below.
		AlertDialog nomes = abreNomes(jogo);
		EditText player1 = nomes.findViewById(R.id.player1);
		EditText player2 = nomes.findViewById(R.id.player2);
		assertEquals("Ana", player1.getText().toString());
		assertEquals("Jogador 2", player2.getText().toString());
		assertEquals(View.GONE, nomes.findViewById(R.id.player3).getVisibility());
		assertEquals(View.GONE, nomes.findViewById(R.id.player4).getVisibility());
		// Focusing a field that shows a default name clears it. After Jogar the player2 preference
		// still reads Jogador 2, although the field was left empty.
		player2.requestFocus();
		assertEquals("", player2.getText().toString());
		player1.setText("Bruno");
		Jogo.jogar(nomes);
		assertEquals("Bruno", preferences.getString("player1", null));
		assertEquals("Jogador 2", preferences.getString("player2", null));

		// Every theme unchecked: Jogar only shows the toast.
		AlertDialog temas = ShadowAlertDialog.getLatestAlertDialog();
		// The database offers three themes, and the dialog opens with all of them checked.
		assertEquals(3, Jogo.checkBoxes(temas).size());
		for (CheckBox cbTema : Jogo.checkBoxes(temas)) {
			assertTrue(cbTema.isChecked());
			cbTema.performClick();
		}
		Jogo.jogar(temas);
		assertEquals("selecione um tema", ShadowToast.getTextOfLatestToast());
		assertEquals(SceneType.SCENE_JOGADORES, Jogo.cena().getSceneType());

		// Only "Cores" checked.
		Jogo.jogar(abreNomes(jogo));
		temas = ShadowAlertDialog.getLatestAlertDialog();
		for (CheckBox cbTema : Jogo.checkBoxes(temas)) {
			assertFalse(cbTema.isChecked());
			View row = (View) cbTema.getParent();
			if (((TextView) row.findViewById(R.id.tvTema)).getText().toString().equals("Cores")) {
				// The row is clicked rather than the checkbox, as Jogo.novoJogo does.
				row.performClick();
			}
		}
		Jogo.jogar(temas);

		assertEquals(SceneType.SCENE_GAME, Jogo.cena().getSceneType());
		// The scene holds four player sprites even for two players: the third is hidden and the
		// fourth is marked eliminated.
		List<SpritePlayer> players = Jogo.todos(Jogo.cena(), SpritePlayer.class);
		assertEquals("Bruno", players.get(0).getNome());
		assertEquals("Jogador 2", players.get(1).getNome());
		assertTrue(players.get(1).isVisible());
		assertFalse(players.get(2).isVisible());
		assertTrue(players.get(3).isEliminado());

		LetreiroScene letreiro = Jogo.letreiro();
		assertEquals("Cores", Jogo.textos(letreiro).get(0));
		// Each EntityLetreiroFrase is one board row. The first three rows must each spell a colour
		// word, and the fourth row's letters are all empty.
		List<EntityLetreiroFrase> frases = Jogo.todos(letreiro, EntityLetreiroFrase.class);
		for (int i = 0; i < 3; i++) {
			assertTrue(CORES.contains(palavra(frases.get(i))));
		}
		assertEquals("", palavra(frases.get(3)));
	}

	private AlertDialog abreNomes(Jogo jogo) {
		jogo.clica(480, 250);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private String palavra(EntityLetreiroFrase frase) {
		// Joins each tile's stored letter. Tiles with an empty letter add nothing, so an unused
		// row gives the empty string.
		StringBuilder palavra = new StringBuilder();
		for (SpriteLetraLetreiro letra : frase.getLetras()) {
			palavra.append(letra.getLetra());
		}
		return palavra.toString();
	}
}
