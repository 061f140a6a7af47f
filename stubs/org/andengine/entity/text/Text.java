/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Holds at most getCharactersMaximum() non-whitespace characters; its size is a rough estimate from the font size. */
public class Text extends Entity {
	private final Font mFont;
	private final int mCharactersMaximum;
	private final TextOptions mTextOptions;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), null, pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum,
			final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		mTextOptions = pTextOptions;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public int getCharactersMaximum() {
		return mCharactersMaximum;
	}

	public void setText(final CharSequence pText) {
		int characters = 0;
		for (int i = 0; i < pText.length(); i++) {
			if (!Character.isWhitespace(pText.charAt(i))) {
				characters++;
			}
		}
		if (characters > mCharactersMaximum) {
			throw new OutOfCharactersException("Characters: maximum: '" + mCharactersMaximum + "' required: '" + characters + "'.");
		}
		mText = pText;
		int lines = 1, longest = 0, current = 0;
		for (int i = 0; i < pText.length(); i++) {
			if (pText.charAt(i) == '\n') {
				lines++;
				current = 0;
			} else {
				longest = Math.max(longest, ++current);
			}
		}
		float width = longest * mFont.getSize() * 0.6f;
		// Auto wrap only caps the width here, and the extra lines AndEngine would wrap into add no
		// height.
		if (mTextOptions != null && mTextOptions.mAutoWrap != AutoWrap.NONE) {
			width = Math.min(width, mTextOptions.mAutoWrapWidth);
		}
		// The height ignores the options' leading and alignment, which AndEngine applies between
		// lines.
		setSize(width, lines * mFont.getSize());
	}

	public static class OutOfCharactersException extends RuntimeException {
		public OutOfCharactersException(final String pMessage) {
			super(pMessage);
		}
	}
}
