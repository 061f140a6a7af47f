/* Stand-in for AndEngine (not the real library): keeps its playing/looping/volume state and plays nothing. */
package org.andengine.audio.music;

import android.media.MediaPlayer.OnCompletionListener;

public class Music {
	private boolean mPlaying, mLooping;
	private float mVolume = 1;
	private OnCompletionListener mOnCompletionListener;

	Music() {
	}

	/**
	 * Only sets a flag in this stub; AndEngine's Music starts its MediaPlayer.
	 */
	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public void release() {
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
}
