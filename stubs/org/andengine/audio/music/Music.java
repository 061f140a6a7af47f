/* Stand-in for AndEngine (not the real library): keeps its playing/looping/volume state and plays nothing. */
package org.andengine.audio.music;

import android.media.MediaPlayer.OnCompletionListener;

public class Music {
	private boolean mPlaying, mLooping, mReleased;
	private float mVolume = 1;
	private OnCompletionListener mOnCompletionListener;

	Music() {
	}

	public void play() {
		assertNotReleased();
		this.mPlaying = true;
	}

	public void pause() {
		assertNotReleased();
		this.mPlaying = false;
	}

	public void stop() {
		assertNotReleased();
		this.mPlaying = false;
	}

	public boolean isPlaying() { return this.mPlaying; }
	public void setLooping(final boolean pLooping) { this.mLooping = pLooping; }
	public boolean isLooping() { return this.mLooping; }
	public void setVolume(final float pVolume) { this.mVolume = pVolume; }
	public float getVolume() { return this.mVolume; }

	public void setOnCompletionListener(final OnCompletionListener pOnCompletionListener) {
		this.mOnCompletionListener = pOnCompletionListener;
	}

	public void release() {
		this.mPlaying = false;
		this.mReleased = true;
	}

	public boolean isReleased() { return this.mReleased; }

	private void assertNotReleased() {
		if (this.mReleased) {
			throw new IllegalStateException("This Music was already released.");
		}
	}
}
