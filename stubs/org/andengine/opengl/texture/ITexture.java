/* Stand-in for AndEngine (not the real library): a texture of a given size; nothing is uploaded. */
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();
	int getHeight();
	void load();
	void unload();
}
