package com.pelverex.android.games.rodaaroda.data;

/**
 * Row of the Tema table. Two themes are equal when their ids are, which Main's list of selected
 * themes relies on.
 */
public class Tema {

	private int temaId;
	private String tema;

	public Tema(int temaId, String tema) {
		this.temaId = temaId;
		this.tema = tema;
	}

	public int getTemaId() {
		return temaId;
	}

	public String getTema() {
		return tema;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Tema && ((Tema) o).temaId == temaId;
	}

	@Override
	public int hashCode() {
		return temaId;
	}

}
