/*
 * Saves two results, clicks the menu at (400, 160) and expects the placar scene to list them
 * newest first. The back key then leads back to the menu.
 */
package com.pelverex.android.games.rodaaroda.scene;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.pelverex.android.games.rodaaroda.Jogo;
import com.pelverex.android.games.rodaaroda.data.DatabaseHelper;
import com.pelverex.android.games.rodaaroda.manager.SceneType;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlacarSceneTest {

	@Test
	public void placarShowsTheLastResultsNewestFirstAndBackReturnsToTheMenu() {
		Jogo jogo = new Jogo();
		Jogo.passa(3);
		DatabaseHelper databaseHelper = jogo.main.databaseHelper;
		databaseHelper.insertPlacar("Ana", 1500, "Bia", 0, "Jogador 3", 0, "Jogador 4", 0);
		databaseHelper.insertPlacar("Caio", 350, "Duda", 950, "Jogador 3", 0, "Jogador 4", 0);

		jogo.clica(400, 160);

		assertEquals(SceneType.SCENE_PLACAR, Jogo.cena().getSceneType());
		// Expected amounts use the JVM's default-locale currency format, so they match only if the
		// scene formats values the same way.
		NumberFormat real = NumberFormat.getCurrencyInstance();
		List<String> textos = Jogo.textos(Jogo.cena());
		// The title comes first. Each result then gives four names followed by four amounts, and
		// Caio's row, saved last, comes first.
		assertEquals(Arrays.asList("Placar",
				"Caio", "Duda", "Jogador 3", "Jogador 4", real.format(350), real.format(950), real.format(0), real.format(0),
				"Ana", "Bia", "Jogador 3", "Jogador 4", real.format(1500), real.format(0), real.format(0), real.format(0)),
				textos.subList(0, 17));
		// The text after the two rows must be blank once trimmed.
		assertEquals("", textos.get(17).trim());

		jogo.main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Jogo.passa(0.5);
		assertEquals(SceneType.SCENE_MENU, Jogo.cena().getSceneType());
	}
}
