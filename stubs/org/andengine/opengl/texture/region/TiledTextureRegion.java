/* Stand-in for AndEngine (not the real library): an image region cut into cols x rows equal tiles. */
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mColumns, mRows;

	public TiledTextureRegion(final int pX, final int pY, final int pImageWidth, final int pImageHeight, final int pColumns, final int pRows) {
		super(pX, pY, pImageWidth, pImageHeight);
		if (pColumns < 1 || pRows < 1) {
			throw new IllegalArgumentException("A tiled region needs at least one column and one row.");
		}
		this.mColumns = pColumns;
		this.mRows = pRows;
	}

	@Override public int getTileCount() { return this.mColumns * this.mRows; }
	@Override public float getWidth() { return super.getWidth() / this.mColumns; }
	@Override public float getHeight() { return super.getHeight() / this.mRows; }
}
