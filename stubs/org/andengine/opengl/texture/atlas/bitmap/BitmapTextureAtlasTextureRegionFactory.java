/* Stand-in for AndEngine (not the real library): makes regions whose size is read from the PNG asset's header. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
	private static final long PNG_SIGNATURE = 0x89504E470D0A1A0AL;
	private static final int IHDR = 0x49484452;
	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		if (!pAssetBasePath.isEmpty() && !pAssetBasePath.endsWith("/")) {
			throw new IllegalArgumentException("The asset base path must end with '/' or be empty: " + pAssetBasePath);
		}
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
		final int[] size = readAssetSize(pContext, pAssetPath);
		if (pX < 0 || pY < 0 || pX + size[0] > pAtlas.getWidth() || pY + size[1] > pAtlas.getHeight()) {
			throw new IllegalArgumentException(pAssetPath + " (" + size[0] + "x" + size[1] + ") at (" + pX + ", " + pY
					+ ") does not fit the " + pAtlas.getWidth() + "x" + pAtlas.getHeight() + " atlas.");
		}
		// The region is not added to the atlas, unlike AndEngine, which adds the asset to the
		// atlas as a source that is loaded with it.
		return new TextureRegion(pX, pY, size[0], size[1]);
	}

	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath) {
		final int[] size = readAssetSize(pContext, pAssetPath);
		final TextureRegion region = new TextureRegion(0, 0, size[0], size[1]);
		pAtlas.addSource(region);
		return region;
	}

	public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pColumns, final int pRows) {
		final int[] size = readAssetSize(pContext, pAssetPath);
		final TiledTextureRegion region = new TiledTextureRegion(0, 0, size[0], size[1], pColumns, pRows);
		pAtlas.addSource(region);
		return region;
	}

	private static int[] readAssetSize(final Context pContext, final String pAssetPath) {
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			return readPngSize(in);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot read the PNG asset " + sAssetBasePath + pAssetPath, e);
		}
	}

	/** Width and height from the IHDR chunk (bytes 16..23) of a PNG stream. */
	static int[] readPngSize(final InputStream pInputStream) throws IOException {
		final DataInputStream in = new DataInputStream(pInputStream);
		// Only a PNG header is read, so other image formats are rejected here, whereas AndEngine
		// decodes the asset into a bitmap.
		if (in.readLong() != PNG_SIGNATURE || in.readInt() < 0 || in.readInt() != IHDR) {
			throw new IOException("Not a PNG file.");
		}
		return new int[] { in.readInt(), in.readInt() };
	}
}
