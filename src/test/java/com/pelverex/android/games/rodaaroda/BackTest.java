/*
 * Plays the Back key from the players scene and from inside a game and checks where each press
 * lands. It then checks that a second game, started after returning to the menu, finds the same
 * resource objects the first game used.
 */
package com.pelverex.android.games.rodaaroda;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.KeyEvent;

import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;
import com.pelverex.android.games.rodaaroda.manager.SceneType;
import com.pelverex.android.games.rodaaroda.scene.GameScene;
import com.pelverex.android.games.rodaaroda.scene.LetreiroScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackTest {

	@Test
	public void backLeavesThePlayersSceneAndTheGameForTheMenu() {
		Jogo jogo = new Jogo();
		Jogo.passa(3);
		jogo.clica(400, 290);
		assertEquals(SceneType.SCENE_JOGADORES, Jogo.cena().getSceneType());
		volta(jogo);
		assertEquals(SceneType.SCENE_MENU, Jogo.cena().getSceneType());

		GameScene game = jogo.novoJogo(1, "Cores");
		ResourcesManager recursos = ResourcesManager.getInstance();
		// The three resources are captured before the first game ends so the final comparison can
		// tell whether the second game replaced any of them.
		Object[] doJogo = { recursos.gameLetra, recursos.fontBig, recursos.gameMuTemLetra };
		assertNotNull(recursos.gameMuTemLetra);
		LetreiroScene letreiro = jogo.giraAteLetreiro();
		// On the letter board Back waits for a letter.
		volta(jogo);
		assertSame(letreiro, game.getChildScene());
		// The first still-hidden letter in answer order is always a right guess. After it, Back
		// closes the letter board, as the null child scene shows.
		jogo.tecla(letreiro, Jogo.escondidas(letreiro).get(0).getLetraSemAcento());
		volta(jogo);
		assertNull(game.getChildScene());
		// Ten seconds pass before the last Back, which then goes from the game to the menu.
		Jogo.passa(10);

		volta(jogo);
		assertEquals(SceneType.SCENE_MENU, Jogo.cena().getSceneType());

		// A second game keeps the first one's textures, fonts and sounds.
		jogo.novoJogo(1, "Cores");
		assertArrayEquals(doJogo, new Object[] { recursos.gameLetra, recursos.fontBig, recursos.gameMuTemLetra });
	}

	private static void volta(Jogo jogo) {
		// Only an ACTION_DOWN event is sent. The half second afterwards lets the scene change run
		// on the main looper before the caller asserts.
		jogo.main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Jogo.passa(0.5);
	}
}
