/*
 * Checks that pausing the activity stops the menu music and that resuming brings it back. This
 * holds on the menu directly, and also after a pause and resume on the players scene followed by
 * Back to the menu.
 */
package com.pelverex.android.games.rodaaroda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;
import com.pelverex.android.games.rodaaroda.manager.SceneType;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseResumeTest {

	@Test
	public void theMenuMusicStopsOnPauseAndComesBackOnResume() {
		Jogo jogo = new Jogo();
		Jogo.passa(3);
		// The instance is kept so the pause check looks at the music that was actually playing.
		// The later checks read the field again, since it could hold another object by then.
		Music musica = ResourcesManager.getInstance().menu_music_fundo;

		jogo.controller.pause();
		assertFalse(musica.isPlaying());
		jogo.controller.resume();
		// One second on the looper lets the resumed music start before the check.
		Jogo.passa(1);

		assertTrue(ResourcesManager.getInstance().menu_music_fundo.isPlaying());

		// Paused and resumed on the players scene, then back to the menu: its music starts again.
		jogo.clica(400, 290);
		assertEquals(SceneType.SCENE_JOGADORES, Jogo.cena().getSceneType());
		// Pause and resume happen while the players scene is up. The music must still play once
		// Back has returned to the menu.
		jogo.controller.pause().resume();
		jogo.main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Jogo.passa(0.5);
		assertEquals(SceneType.SCENE_MENU, Jogo.cena().getSceneType());
		assertTrue(ResourcesManager.getInstance().menu_music_fundo.isPlaying());

		jogo.controller.pause().resume();
		Jogo.passa(1);
		assertTrue(ResourcesManager.getInstance().menu_music_fundo.isPlaying());
	}
}
