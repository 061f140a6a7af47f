/* Stand-in for AndEngine (not the real library): keeps the music tracks made for the engine. */
package org.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
	private final List<Music> mMusics = new ArrayList<>();

	public void add(final Music pMusic) {
		this.mMusics.add(pMusic);
	}

	public void remove(final Music pMusic) {
		this.mMusics.remove(pMusic);
	}
}
