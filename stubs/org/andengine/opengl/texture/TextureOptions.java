/* Stand-in for AndEngine (not the real library): filtering/wrapping choices, unused since nothing is drawn. */
package org.andengine.opengl.texture;

public final class TextureOptions {
	public static final TextureOptions NEAREST = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
	public static final TextureOptions REPEATING_NEAREST = new TextureOptions();

	private TextureOptions() {
	}
}
