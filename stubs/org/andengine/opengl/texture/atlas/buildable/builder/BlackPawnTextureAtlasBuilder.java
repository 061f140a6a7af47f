/* Stand-in for AndEngine (not the real library): packs sources into the atlas with a binary-tree (black pawn) packer; positions only. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends ITexture> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing, mSourceSpacing, mSourcePadding;

	/** Border: gap at the atlas edges; spacing: gap between sources; padding: margin around each source. */
	public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding) {
		this.mBorderSpacing = pBorderSpacing;
		this.mSourceSpacing = pSourceSpacing;
		this.mSourcePadding = pSourcePadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException {
		final List<S> sorted = new ArrayList<>(pSources);
		sorted.sort(Comparator.comparingInt((S s) -> s.getTextureWidth() * s.getTextureHeight()).reversed());
		// Each source takes its size plus padding on both sides plus the spacing after it; the root
		// gets one spacing extra so the last source in a row or column needs none.
		final int pad = 2 * this.mSourcePadding + this.mSourceSpacing;
		final Node root = new Node(0, 0, pTextureAtlas.getWidth() - 2 * this.mBorderSpacing + this.mSourceSpacing,
				pTextureAtlas.getHeight() - 2 * this.mBorderSpacing + this.mSourceSpacing);
		for (final S source : sorted) {
			final Node node = root.insert(source.getTextureWidth() + pad, source.getTextureHeight() + pad);
			if (node == null) {
				throw new TextureAtlasBuilderException("Could not place a " + source.getTextureWidth() + "x" + source.getTextureHeight()
						+ " source on the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas.");
			}
			source.setTexturePosition(this.mBorderSpacing + node.mX + this.mSourcePadding, this.mBorderSpacing + node.mY + this.mSourcePadding);
		}
	}

	private static final class Node {
		final int mX, mY, mWidth, mHeight;
		Node mA, mB;
		boolean mUsed;

		Node(final int pX, final int pY, final int pWidth, final int pHeight) {
			this.mX = pX;
			this.mY = pY;
			this.mWidth = pWidth;
			this.mHeight = pHeight;
		}

		Node insert(final int pWidth, final int pHeight) {
			if (this.mA != null) {
				final Node node = this.mA.insert(pWidth, pHeight);
				return node != null ? node : this.mB.insert(pWidth, pHeight);
			}
			if (this.mUsed || pWidth > this.mWidth || pHeight > this.mHeight) {
				return null;
			}
			if (pWidth == this.mWidth && pHeight == this.mHeight) {
				this.mUsed = true;
				return this;
			}
			if (this.mWidth - pWidth > this.mHeight - pHeight) {
				this.mA = new Node(this.mX, this.mY, pWidth, this.mHeight);
				this.mB = new Node(this.mX + pWidth, this.mY, this.mWidth - pWidth, this.mHeight);
			} else {
				this.mA = new Node(this.mX, this.mY, this.mWidth, pHeight);
				this.mB = new Node(this.mX, this.mY + pHeight, this.mWidth, this.mHeight - pHeight);
			}
			return this.mA.insert(pWidth, pHeight);
		}
	}
}
