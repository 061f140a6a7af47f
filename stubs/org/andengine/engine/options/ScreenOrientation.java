/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
