/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	/** Absorbs float rounding when many small frame times are summed. */
	private static final float EPSILON = 1e-4f;

	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;
	private boolean mTriggered;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
		this(pTimerSeconds, false, pTimerCallback);
	}

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mTimerCallback = pTimerCallback;
	}

	/** Fires at most once per update; without auto-reset, only once until reset(). */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mTriggered) {
			return;
		}
		mSecondsElapsed += pSecondsElapsed;
		if (mSecondsElapsed + EPSILON >= mTimerSeconds) {
			if (mAutoReset) {
				mSecondsElapsed = Math.max(0, mSecondsElapsed - mTimerSeconds);
			} else {
				mTriggered = true;
			}
			mTimerCallback.onTimePassed(this);
		}
	}

	public void reset() {
		mTriggered = false;
		mSecondsElapsed = 0;
	}
}
