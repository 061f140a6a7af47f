/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.entity.text;

public enum AutoWrap {
	NONE, WORDS, LETTERS, CJK
}
