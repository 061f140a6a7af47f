/*
 * Holds one saved score entry: an id, up to four player names each paired with a float value, and
 * a date and time. DatabaseHelper fills it with the no-argument constructor and setters, reading
 * table columns 0 to 9 in field order. It converts the stored long in column 9 to a Date, and it
 * lists entries newest first by id.
 */
package com.pelverex.android.games.rodaaroda.data;

import java.util.Date;

public class Placar {
	
	/**
	 * Row id from the Placar table; listPlacar sorts by it descending, and insertPlacar removes
	 * the entry with the smallest id once more than 10 rows exist.
	 */
	private long placarId;
	private String player1;
	private float valor1;
	private String player2;
	private float valor2;
	private String player3;
	private float valor3;
	private String player4;
	private float valor4;
	/**
	 * Built from a stored long read as milliseconds since the epoch, so a stored 0 gives the epoch
	 * itself.
	 */
	private Date dataHora;
	
	public Placar() {
	}

	/**
	 * Parameters follow the same order as the columns that getPlacar reads.
	 */
	public Placar(long placarId, String player1, float valor1, String player2, float valor2, String player3,
			float valor3, String player4, float valor4, Date dataHora) {
		this.placarId = placarId;
		this.player1 = player1;
		this.valor1 = valor1;
		this.player2 = player2;
		this.valor2 = valor2;
		this.player3 = player3;
		this.valor3 = valor3;
		this.player4 = player4;
		this.valor4 = valor4;
		this.dataHora = dataHora;
	}

	public long getPlacarId() {
		return placarId;
	}

	public void setPlacarId(long placarId) {
		this.placarId = placarId;
	}

	public String getPlayer1() {
		return player1;
	}

	public void setPlayer1(String player1) {
		this.player1 = player1;
	}

	public float getValor1() {
		return valor1;
	}

	public void setValor1(float valor1) {
		this.valor1 = valor1;
	}

	public String getPlayer2() {
		return player2;
	}

	public void setPlayer2(String player2) {
		this.player2 = player2;
	}

	public float getValor2() {
		return valor2;
	}

	public void setValor2(float valor2) {
		this.valor2 = valor2;
	}

	public String getPlayer3() {
		return player3;
	}

	public void setPlayer3(String player3) {
		this.player3 = player3;
	}

	public float getValor3() {
		return valor3;
	}

	public void setValor3(float valor3) {
		this.valor3 = valor3;
	}

	public String getPlayer4() {
		return player4;
	}

	public void setPlayer4(String player4) {
		this.player4 = player4;
	}

	public float getValor4() {
		return valor4;
	}

	public void setValor4(float valor4) {
		this.valor4 = valor4;
	}

	public Date getDataHora() {
		return dataHora;
	}

	public void setDataHora(Date dataHora) {
		this.dataHora = dataHora;
	}
	
	
}
