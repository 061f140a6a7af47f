/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	/**
	 * AndEngine exposes this value publicly as LoopModifier.LOOP_CONTINUOUS, while here it is
	 * private.
	 */
	private static final int LOOP_FOREVER = -1;

	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoops;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		this(pModifier, LOOP_FOREVER);
	}

	public LoopEntityModifier(final IEntityModifier pModifier, final int pLoopCount) {
		mModifier = pModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		while (!isFinished()) {
			final float step = mModifier.onUpdate(pSecondsElapsed - used, pItem);
			used += step;
			if (!mModifier.isFinished()) {
				break;
			}
			mLoops++;
			if (!isFinished()) {
				mModifier.reset();
			}
			if (step <= 0) {
				break; // a zero-length pass: go on at the next update
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mLoopCount != LOOP_FOREVER && mLoops >= mLoopCount;
	}

	@Override
	public void reset() {
		mLoops = 0;
		mModifier.reset();
	}

	@Override
	public IEntityModifier deepCopy() {
		return new LoopEntityModifier(mModifier.deepCopy(), mLoopCount);
	}
}
