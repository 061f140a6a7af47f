/* Stand-in for AndEngine (not the real library): a plain handle passed to fonts. */
package org.andengine.opengl.font;

public class FontManager {
}
