/*
 * Calls TaxaAnaf.taxa_masini directly, using a started MainActivity as its Context. It checks
 * computed amounts, and that each failed check returns 0.0 and shows an alert dialog with an exact
 * message. The taxa helper always passes 0 as the leading int and a non-null emission. The
 * seven-argument call is used directly wherever a null argument is needed.
 */
package com.cybenia.timbruldemediu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TaxaAnafTest {

	/**
	 * JUnit builds a new instance for each test method, so every test gets its own activity and
	 * TaxaAnaf.
	 */
	private final Activity ctx = Robolectric.buildActivity(MainActivity.class).setup().get();
	private final TaxaAnaf anaf = new TaxaAnaf();

	private double taxa(int cc, int norma, int varsta, int co, int tip) {
		return anaf.taxa_masini(ctx, 0, cc, norma, varsta, co, tip);
	}

	@Test
	public void normele1la3DupaCapacitate() {
		// e01[2] = 3.70, apoi 5% reducere la vvarsta 3
		assertEquals(5550.0, taxa(1500, 1, 1, 0, 1), 0.0);
		// emisia lipsa nu conteaza aici
		assertEquals(5550.0, anaf.taxa_masini(ctx, 0, 1500, 1, 1, null, 1), 0.0);
		// 5550 × 0.95 = 5272.5.
		assertEquals(5272.5, taxa(1500, 1, 3, 0, 1), 0.0);
		// motorina: e02[2] = 6.48
		assertEquals(9720.0, taxa(1500, 1, 1, 0, 2), 0.0);
		// pana la 1200 cmc: prima valoare, e21[0] = 3.00
		assertEquals(3000.0, taxa(1000, 3, 1, 0, 1), 0.0);
	}

	@Test
	public void normele4la7DupaEmisie() {
		// Euro 3, motorina, 140 g, 2000 cmc: b32c6[2] = 34.02
		assertEquals(4762.8, taxa(2000, 4, 1, 140, 2), 0.0);
		// Euro 5, 125 g, 1500 cmc: a1c5[2] = 0.92
		assertEquals(115.0, taxa(1500, 6, 1, 125, 1), 0.0);
		// A type of 0 yields 0.0 here, the same value the error path returns, so this assertion
		// alone does not separate a zero tax from a failed check.
		assertEquals(0.0, taxa(1500, 7, 1, 125, 0), 0.0);
	}

	@Test
	public void suprascriereaSiCategoria() {
		// The six-argument overload, given 1500 first, must match the seven-argument call with 0
		// in the leading position.
		assertEquals(taxa(1500, 6, 1, 125, 1), anaf.taxa_masini(ctx, 1500, 6, 1, 125, 1), 0.0);
		// A leading 1 gives 0.0, and no dialog is created, so this zero does not come from a
		// failed check.
		assertEquals(0.0, anaf.taxa_masini(ctx, 1, 1500, 6, 1, 125, 1), 0.0);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	private void eroare(double rezultat, String mesaj) {
		assertEquals(0.0, rezultat, 0.0);
		// Messages are compared exactly, including their leading and trailing spaces.
		assertEquals(mesaj, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void verificarileArataEroare() {
		eroare(taxa(1500, 1, 1, 0, 0), " Introduceti Tipul autovehiculului! ");
		eroare(anaf.taxa_masini(ctx, 0, null, 1, 1, 0, 1), " Introduceti capacitatea cilindrica ");
		eroare(taxa(1500, 0, 1, 0, 1), " Selectati Norma de poluare ");
		eroare(taxa(1500, 1, 0, 0, 1), " Selectati Vechimea autovehiculului ");
		eroare(taxa(1500, 8, 1, 0, 1), " Normele H0 - H5 sunt valabile numai pentru categoria N3 !");
	}
}
