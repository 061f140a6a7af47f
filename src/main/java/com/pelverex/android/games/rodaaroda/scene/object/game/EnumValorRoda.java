/*
 * Lists each wheel value as a numeric amount plus a display label, in which \n marks a line break.
 * The two outcomes that are not money use the amounts -1 (lose everything) and 0 (pass the turn).
 */
package com.pelverex.android.games.rodaaroda.scene.object.game;

public enum EnumValorRoda {

	PERDE_TUDO(-1, "Perdeu tudo"), PASSA_VEZ(0, "Passa a vez"), CINQUENTA(50, "Cinquenta\nReais"), CEM(100,
			"Cem\nreais"), DUZENTOS(200, "Duzentos\nreais"), DUZENTOS_CINQUENTA(250, "Duzentos e\ncinquenta\nreais"), TREZENTOS_CINQUENTA(
			350, "Trezentos e\ncinquenta\nreais"), SEISCENTOS(600, "Seiscentos\nreais"), SEISCENTOS_CINQUENTA(650,
			"Seiscentos e \ncinquenta\nreais"), SETECENTOS(700, "Setecentos\nreais"), SETECENTOS_CINQUENTA(750,
			"Setecentos e\ncinquenta\nreais"), OITOCENTOS(800, "Oitocentos\nreais"), NOVECENTOS_CINQUENTA(950,
			"Novecentos e\ncinquenta\nreais"), MIL(1000, "Mil reais");

	private float valor;
	private String descricao;

	private EnumValorRoda(float valor, String descricao) {
		this.valor = valor;
		this.descricao = descricao;
	}

	public float getValor() {
		return valor;
	}

	/**
	 * Each enum constant is one shared instance, so this setter changes the amount for every use
	 * of that constant for the rest of the process.
	 */
	public void setValor(float valor) {
		this.valor = valor;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

}
