/* Stand-in for AndEngine (not the real library): the size of an image on an atlas. */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();
	float getHeight();
	void setTextureWidth(float pWidth);
	void setTextureHeight(float pHeight);
}
