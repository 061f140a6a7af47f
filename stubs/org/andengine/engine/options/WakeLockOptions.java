/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
