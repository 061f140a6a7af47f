/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

/**
 * Holds the values only; AndEngine's TextOptions also has getters.
 */
public class TextOptions {
	final AutoWrap mAutoWrap;
	final float mAutoWrapWidth;
	final HorizontalAlign mHorizontalAlign;
	final float mLeading;

	public TextOptions(final AutoWrap pAutoWrap, final float pAutoWrapWidth, final HorizontalAlign pHorizontalAlign, final float pLeading) {
		mAutoWrap = pAutoWrap;
		mAutoWrapWidth = pAutoWrapWidth;
		mHorizontalAlign = pHorizontalAlign;
		mLeading = pLeading;
	}
}
