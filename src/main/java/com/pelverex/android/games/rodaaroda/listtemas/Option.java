package com.pelverex.android.games.rodaaroda.listtemas;

import com.pelverex.android.games.rodaaroda.data.Tema;

/**
 * One row of the theme list: the theme and an optional image resource (0 for none).
 */
public class Option {

	private Tema tema;
	private int imageDrawable;

	public Option(Tema tema, int imageDrawable) {
		this.tema = tema;
		this.imageDrawable = imageDrawable;
	}

	public Tema getTema() {
		return tema;
	}

	public int getImageDrawable() {
		return imageDrawable;
	}

}
