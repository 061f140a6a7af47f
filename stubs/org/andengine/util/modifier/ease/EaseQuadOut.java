/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.util.modifier.ease;

public class EaseQuadOut implements IEaseFunction {
	private static final EaseQuadOut INSTANCE = new EaseQuadOut();

	private EaseQuadOut() {
	}

	public static EaseQuadOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pDuration == 0 ? 1 : pSecondsElapsed / pDuration;
		return t * (2 - t);
	}
}
