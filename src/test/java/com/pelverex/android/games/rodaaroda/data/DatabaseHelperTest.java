/*
 * Exercises the helper that App opens at process start. The score table keeps only the ten newest
 * rows, newest first and stamped with the current time. Word draws avoid repeats within a theme
 * until too few unused words remain, and then the theme starts over.
 */
package com.pelverex.android.games.rodaaroda.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelverex.android.games.rodaaroda.App;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	/**
	 * Taken from App's DataManager, so the database is already copied and opened before any test
	 * body runs.
	 */
	private final DatabaseHelper databaseHelper = ((App) RuntimeEnvironment.getApplication()).getDataManager().getDatabaseHelper();

	@Test
	public void placarKeepsTheTenNewestResultsNewestFirst() {
		for (int i = 1; i <= 11; i++) {
			// Player one's amount is i*100, so P11 carries 1100, and P1, the oldest of the eleven,
			// is the row that is dropped.
			databaseHelper.insertPlacar("P" + i, i * 100, "Jogador 2", 0, "Jogador 3", 0, "Jogador 4", 0);
		}

		List<Placar> placares = databaseHelper.listPlacar();
		assertEquals(10, placares.size());
		assertEquals("P11", placares.get(0).getPlayer1());
		assertEquals(1100f, placares.get(0).getValor1(), 0);
		assertEquals("P2", placares.get(9).getPlayer1());
		// The stamp only has to lie within a minute of the test's clock.
		assertTrue(Math.abs(System.currentTimeMillis() - placares.get(0).getDataHora().getTime()) < 60000);
	}

	@Test
	public void palavrasAreNotDrawnAgainUntilTheThemeRunsOut() {
		int temaId = databaseHelper.getTemas().get(0).getTemaId();
		Set<Integer> tiradas = new HashSet<Integer>();
		// Two draws of three must give six distinct ids. A false from add would mean a word came
		// back before the theme ran out.
		for (int i = 0; i < 2; i++) {
			for (Palavra palavra : databaseHelper.getPalavras(temaId, 3)) {
				assertTrue(tiradas.add(palavra.getPalavraId()));
			}
		}

		// One word is left: the theme starts over and three words come again.
		List<Palavra> depois = databaseHelper.getPalavras(temaId, 3);
		assertEquals(3, depois.size());
		Set<Integer> novas = new HashSet<Integer>();
		for (Palavra palavra : depois) {
			novas.add(palavra.getPalavraId());
		}
		// The draw right after the restart must avoid the three words just given, so words are
		// marked as used again after the reset.
		for (Palavra palavra : databaseHelper.getPalavras(temaId, 3)) {
			assertTrue(novas.add(palavra.getPalavraId()));
		}
	}

	@Test
	public void aThemeWithFewerWordsThanAskedGivesAllItHas() {
		// Theme 9 holds the stored text of two words of theme 1; theme 8 holds none.
		databaseHelper.getWritableDatabase().execSQL("INSERT INTO Palavra (palavra, temaId) SELECT palavra, ? FROM Palavra WHERE temaId = ? LIMIT 2", new Object[] {9, 1});
		// Asking twice for three words from a two-word theme returns both words on each call.
		assertEquals(2, databaseHelper.getPalavras(9, 3).size());
		assertEquals(2, databaseHelper.getPalavras(9, 3).size());
		assertEquals(0, databaseHelper.getPalavras(8, 3).size());
	}
}
