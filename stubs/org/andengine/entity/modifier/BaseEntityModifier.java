/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** A value going from -> to over a duration (linear unless an ease function is given). */
public abstract class BaseEntityModifier implements IEntityModifier, Cloneable {
	private static final float EPSILON = 1e-4f;

	private final float mDuration, mFrom, mTo;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	protected BaseEntityModifier(final float pDuration, final float pFrom, final float pTo, final IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mFrom = pFrom;
		mTo = pTo;
		mEaseFunction = pEaseFunction;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);

	/**
	 * These hooks are empty here, while AndEngine's modifiers also notify each registered modifier
	 * listener when they start and finish.
	 */
	protected void onModifierStarted(final IEntity pItem) {
	}

	protected void onModifierFinished(final IEntity pItem) {
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pItem);
		}
		final float used = Math.max(0, Math.min(pSecondsElapsed, mDuration - mSecondsElapsed));
		mSecondsElapsed += used;
		final boolean done = mSecondsElapsed + EPSILON >= mDuration;
		if (done) {
			mSecondsElapsed = mDuration;
		}
		final float percentage = mEaseFunction != null ? mEaseFunction.getPercentage(mSecondsElapsed, mDuration)
				: (mDuration == 0 ? 1 : mSecondsElapsed / mDuration);
		onSetValue(pItem, mFrom + (mTo - mFrom) * percentage);
		if (done) {
			mFinished = true;
			onModifierFinished(pItem);
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	@Override
	public IEntityModifier deepCopy() {
		try {
			final BaseEntityModifier copy = (BaseEntityModifier) clone();
			copy.reset();
			return copy;
		} catch (final CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
