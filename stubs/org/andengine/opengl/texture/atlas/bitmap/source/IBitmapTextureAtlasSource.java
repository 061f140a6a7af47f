/* Stand-in for AndEngine (not the real library): an image of a given size and its place on an atlas. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getTextureX();
	int getTextureY();
	int getTextureWidth();
	int getTextureHeight();
	void setTexturePosition(int pX, int pY);
}
