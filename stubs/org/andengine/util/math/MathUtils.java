/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.util.math;

public final class MathUtils {
	private MathUtils() {
	}

	public static float radToDeg(final float pRad) {
		return (float) Math.toDegrees(pRad);
	}
}
