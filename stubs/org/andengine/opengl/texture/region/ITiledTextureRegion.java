/* Stand-in for AndEngine (not the real library): an image cut into equal tiles; its width/height are one tile's. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
