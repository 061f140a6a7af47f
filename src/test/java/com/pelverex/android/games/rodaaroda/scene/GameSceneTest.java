/*
 * Starts a two-player Cores game and checks the wheel. The turn indicators blink together,
 * dragging turns the wheel so the value text follows the finger, and a real spin ends on a sector
 * under the pointer. Depending on that value, it checks either that the turn passed, with the
 * player's amount zeroed or kept, or that the letter board opened showing the amount at stake.
 * setoresSobOPonteiro works out the sectors under the pointer from the wheel's rotation and its
 * dividing lines.
 */
package com.pelverex.android.games.rodaaroda.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.pelverex.android.games.rodaaroda.Jogo;
import com.pelverex.android.games.rodaaroda.scene.object.game.EntityRoda;
import com.pelverex.android.games.rodaaroda.scene.object.game.EnumValorRoda;
import com.pelverex.android.games.rodaaroda.scene.object.game.LineCollision;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpritePlayer;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpriteValorRoda;

import java.text.NumberFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {

	@Test
	public void dragTurnsTheWheelAndTheSectorUnderThePointerDecidesTheTurn() {
		Jogo jogo = new Jogo();
		GameScene game = jogo.novoJogo(2, "Cores");
		// The help line, the player's panel with both its colours, and the arrow blink as one.
		SpritePlayer primeiro = Jogo.vez(game);
		float[] alfas = { Jogo.texto(game, " rode a roda").getAlpha(), primeiro.getChildByIndex(0).getAlpha(),
				primeiro.getChildByIndex(1).getAlpha(), game.getChildByIndex(1).getAlpha() };
		// Comparing alphas at one instant only shows they move together if the blink is under way,
		// hence the check that the player's alpha is below 1.
		assertTrue(primeiro.getAlpha() < 1);
		for (float alfa : alfas) {
			assertEquals(primeiro.getAlpha(), alfa, 0.001);
		}
		EntityRoda roda = Jogo.todos(game, EntityRoda.class).get(0);
		Text valor = Jogo.todos(game, Text.class).get(0);
		assertEquals("Mil reais", valor.getText().toString());

		// A finger at each place turns the wheel towards it.
		float[][] toques = { { 120, 320 }, { 220, 320 }, { 220, 120 }, { 100, 220 } };
		// Each finger position expects its value after 0.1 s. The last one brings the wheel back
		// to MIL, the value it showed at the start.
		EnumValorRoda[] valores = { EnumValorRoda.CEM, EnumValorRoda.SEISCENTOS, EnumValorRoda.SEISCENTOS_CINQUENTA, EnumValorRoda.MIL };
		for (int i = 0; i < toques.length; i++) {
			jogo.toca(MotionEvent.ACTION_MOVE, toques[i][0], toques[i][1]);
			Jogo.passa(0.1);
			assertEquals(valores[i].getDescricao(), valor.getText().toString());
		}

		List<SpritePlayer> players = Jogo.todos(game, SpritePlayer.class);
		// Both players get 500 so the outcome check can tell PERDE_TUDO, which zeroes the amount,
		// from PASSA_VEZ, which keeps it.
		players.get(0).setValorGanho(500);
		players.get(1).setValorGanho(500);
		SpritePlayer vez = Jogo.vez(game);
		SpritePlayer outro = vez == players.get(0) ? players.get(1) : players.get(0);

		jogo.gira();

		// A positive rotation shows the release set the wheel turning.
		assertTrue(roda.getRotation() > 0);
		assertTrue(setoresSobOPonteiro(roda).contains(valor.getText().toString()));
		EnumValorRoda parou = Jogo.valorDaRoda(game);
		if (parou == EnumValorRoda.PERDE_TUDO || parou == EnumValorRoda.PASSA_VEZ) {
			assertNull(game.getChildScene());
			assertSame(outro, Jogo.vez(game));
			assertEquals(parou == EnumValorRoda.PERDE_TUDO ? 0 : 500, vez.getValorGanho(), 0);
		} else {
			assertSame(Jogo.letreiro(), game.getChildScene());
			List<String> textos = Jogo.textos(game.getChildScene());
			assertTrue(textos.contains("Valendo"));
			assertTrue(textos.contains(NumberFormat.getCurrencyInstance().format(parou.getValor())));
		}
	}

	/**
	 * The values of the sectors whose rim, from its line's start to the next line's start, is under
	 * the pointer (both neighbours when it is within 2 degrees of a border).
	 */
	private static Set<String> setoresSobOPonteiro(EntityRoda roda) {
		double a = Math.toRadians(roda.getRotation());
		// The pointer is the point (210, -5) turned by minus the wheel's rotation, so its angle
		// falls as the wheel turns. At rotation 0 it is atan2(-5, 210), about -1.36 degrees.
		double ponteiro = Math.toDegrees(Math.atan2(-5 * Math.cos(a) - 210 * Math.sin(a), -5 * Math.sin(a) + 210 * Math.cos(a)));
		List<LineCollision> linhas = Jogo.todos(roda, LineCollision.class);
		List<SpriteValorRoda> setores = Jogo.todos(roda, SpriteValorRoda.class);
		Set<String> valores = new HashSet<String>();
		// Sector i is taken to lie between line i and line i+1, wrapping from the last line back
		// to the first. This needs the lines and the sector sprites attached in the same order.
		for (int i = 0; i < 24; i++) {
			double inicio = angulo(linhas.get(i)) - 2;
			double fim = angulo(linhas.get((i + 1) % 24)) + 2;
			// Both differences are folded into [0, 360), so a sector across the -180/180 seam
			// still works. With start 170, end -170 and pointer -175, the differences are 15 and
			// 20, and 15 <= 20 counts the sector.
			if (((ponteiro - inicio) % 360 + 360) % 360 <= ((fim - inicio) % 360 + 360) % 360) {
				valores.add(setores.get(i).getValorRoda().getDescricao());
			}
		}
		return valores;
	}

	private static double angulo(LineCollision linha) {
		// The angle is measured about (215, 215) with the x offset passed first, so these angles
		// and the pointer's use different argument orders.
		return Math.toDegrees(Math.atan2(linha.getX() - 215, linha.getY() - 215));
	}
}
