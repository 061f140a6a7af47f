/*
 * Starts Main through Jogo and checks the opening. The first scene is the splash, holding one
 * sprite. After three seconds of looper time comes the menu scene, whose child scene shows Jogar
 * and Placar while the menu music plays.
 */
package com.pelverex.android.games.rodaaroda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;
import com.pelverex.android.games.rodaaroda.manager.SceneType;
import com.pelverex.android.games.rodaaroda.scene.SplashScene;

import java.util.Arrays;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void startShowsTheSplashThenTheMenuWithMusic() {
		Jogo jogo = new Jogo();
		assertTrue(Jogo.cena() instanceof SplashScene);
		assertEquals(1, Jogo.todos(Jogo.cena(), Sprite.class).size());

		// Three seconds of simulated time let the splash give way, the same wait the other tests
		// use before touching the menu.
		Jogo.passa(3);

		assertEquals(SceneType.SCENE_MENU, Jogo.cena().getSceneType());
		assertTrue(Jogo.textos(Jogo.cena().getChildScene()).containsAll(Arrays.asList("Jogar", "Placar")));
		assertTrue(ResourcesManager.getInstance().menu_music_fundo.isPlaying());
	}
}
