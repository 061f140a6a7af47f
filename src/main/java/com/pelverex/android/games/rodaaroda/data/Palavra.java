/*
 * Holds one word row: its id, its text and the theme text. DatabaseHelper builds it from cursor
 * columns 0 to 2 with the three-argument constructor, so jaFoi stays null there.
 */
package com.pelverex.android.games.rodaaroda.data;

public class Palavra {
	
	private int palavraId;
	private String palavra;
	private String tema;
	private String jaFoi;
	
	public Palavra() {
	}

	/**
	 * Leaves jaFoi unset; the used/unused flag is kept in the table, not on this object.
	 */
	public Palavra(int palavraId, String palavra, String tema) {
		this.palavraId = palavraId;
		this.palavra = palavra;
		this.tema = tema;
	}

	public int getPalavraId() {
		return palavraId;
	}
	
	public void setPalavraId(int palavraId) {
		this.palavraId = palavraId;
	}
	
	public String getPalavra() {
		return palavra;
	}
	
	public void setPalavra(String palavra) {
		this.palavra = palavra;
	}
	
	public String getTema() {
		return tema;
	}
	
	public void setTema(String tema) {
		this.tema = tema;
	}

	public String getJaFoi() {
		return jaFoi;
	}

	public void setJaFoi(String jaFoi) {
		this.jaFoi = jaFoi;
	}

}
