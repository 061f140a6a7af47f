/* Stand-in for AndEngine (not the real library): an image's place and size on an atlas; no pixels. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class TextureRegion implements ITextureRegion, IBitmapTextureAtlasSource {
	private final int mImageWidth, mImageHeight;
	private int mX, mY;
	private float mWidth, mHeight;

	/**
	 * Holds no texture, unlike AndEngine's TextureRegion, which takes one.
	 */
	public TextureRegion(final int pX, final int pY, final int pImageWidth, final int pImageHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mImageWidth = pImageWidth;
		this.mImageHeight = pImageHeight;
		this.mWidth = pImageWidth;
		this.mHeight = pImageHeight;
	}

	@Override public float getWidth() { return this.mWidth; }
	@Override public float getHeight() { return this.mHeight; }
	/**
	 * Here only getWidth/getHeight change; AndEngine also changes
	 * getTextureWidth/getTextureHeight.
	 */
	@Override public void setTextureWidth(final float pWidth) { this.mWidth = pWidth; }
	@Override public void setTextureHeight(final float pHeight) { this.mHeight = pHeight; }

	@Override public int getTextureX() { return this.mX; }
	@Override public int getTextureY() { return this.mY; }
	@Override public int getTextureWidth() { return this.mImageWidth; }
	@Override public int getTextureHeight() { return this.mImageHeight; }

	@Override
	public void setTexturePosition(final int pX, final int pY) {
		this.mX = pX;
		this.mY = pY;
	}
}
