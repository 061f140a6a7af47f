package com.pelverex.android.games.rodaaroda;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;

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
		Music musica = ResourcesManager.getInstance().menu_music_fundo;

		jogo.controller.pause();
		assertFalse(musica.isPlaying());
		jogo.controller.resume();
		Jogo.passa(1);

		assertTrue(ResourcesManager.getInstance().menu_music_fundo.isPlaying());
	}
}
