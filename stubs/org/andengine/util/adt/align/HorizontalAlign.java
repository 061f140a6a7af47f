/* Stand-in for AndEngine (not the real library): text alignment. */
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
