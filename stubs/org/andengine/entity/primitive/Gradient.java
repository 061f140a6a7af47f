/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Keeps its gradient settings; nothing is drawn. */
public class Gradient extends Entity {
	private final float[] mGradient = new float[8];
	private boolean mGradientFitToBounds;
	private boolean mGradientDitherEnabled;

	/**
	 * The vertex buffer object manager is ignored here, while AndEngine builds the gradient's
	 * vertex buffer with it.
	 */
	public Gradient(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setGradient(final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen,
			final float pFromBlue, final float pToBlue, final float pVectorX, final float pVectorY) {
		final float[] values = { pFromRed, pToRed, pFromGreen, pToGreen, pFromBlue, pToBlue, pVectorX, pVectorY };
		System.arraycopy(values, 0, mGradient, 0, 8);
	}

	public void setGradientFitToBounds(final boolean pGradientFitToBounds) {
		mGradientFitToBounds = pGradientFitToBounds;
	}

	public void setGradientDitherEnabled(final boolean pGradientDitherEnabled) {
		mGradientDitherEnabled = pGradientDitherEnabled;
	}
}
