/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
