/*
 * Starts with audio switched off in the preferences and touches the menu's audio button twice.
 * After each touch it checks the button's tile, the menu music and the saved preference. Tile 1
 * goes with audio off and no music object, tile 0 with audio on and music playing.
 */
package com.pelverex.android.games.rodaaroda.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.pelverex.android.games.rodaaroda.Jogo;
import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

	@Test
	public void theAudioButtonSwitchesTheMusicAndTheChoiceIsReadAtStart() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		preferences.edit().putBoolean("audio", false).commit();
		Jogo jogo = new Jogo();
		Jogo.passa(3);
		// The first tiled sprite in the menu scene is the audio button.
		TiledSprite audio = Jogo.todos(Jogo.cena(), TiledSprite.class).get(0);
		assertEquals(1, audio.getCurrentTileIndex());
		assertNull(ResourcesManager.getInstance().menu_music_fundo);

		// A single ACTION_DOWN at (730, 60) flips the setting, with no ACTION_UP needed, and the
		// result is visible at once without idling the looper.
		jogo.toca(MotionEvent.ACTION_DOWN, 730, 60);
		assertEquals(0, audio.getCurrentTileIndex());
		Music musica = ResourcesManager.getInstance().menu_music_fundo;
		assertTrue(musica.isPlaying());
		assertTrue(preferences.getBoolean("audio", false));

		jogo.toca(MotionEvent.ACTION_DOWN, 730, 60);
		assertEquals(1, audio.getCurrentTileIndex());
		assertFalse(musica.isPlaying());
		// Switching off both stops the playing instance and clears the field.
		assertNull(ResourcesManager.getInstance().menu_music_fundo);
		assertFalse(preferences.getBoolean("audio", true));
	}
}
