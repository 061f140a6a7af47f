/* Stand-in for AndEngine (not the real library): no GL; a plain handle passed to textures. */
package org.andengine.opengl.texture;

public class TextureManager {
}
