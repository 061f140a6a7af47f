/* Stand-in for AndEngine (not the real library): no GL; it only records the state it is given. */
package org.andengine.opengl.util;

public class GLState {
	private boolean mDither;
	private float mLineWidth = 1;

	public void enableDither() {
		this.mDither = true;
	}

	public void lineWidth(final float pLineWidth) {
		this.mLineWidth = pLineWidth;
	}
}
