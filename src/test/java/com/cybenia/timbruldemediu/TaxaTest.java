package com.cybenia.timbruldemediu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TaxaTest {

	/**
	 * Runs under plain JUnit, with no activity and no Robolectric.
	 */
	private final Taxa taxa = new Taxa();

	@Test
	public void calculeazaDupaEmisie() {
		// Euro 4, 130 g, 1600 cmc, "<= 1 luna": 130 x 6.8 x 97 / 100
		assertEquals(857.48, taxa.calc(1600, 130, "Euro 4", "<= 1 luna"), 0.0);
		// Euro 5, 213 g, 1500 cmc: ultima banda incepe la 211, rata 3.468
		assertEquals(738.68, taxa.calc(1500, 213, "Euro 5", "nou"), 0.0);
		// Euro 3, 180 g, 1500 cmc: de trei ori rata Euro 4, 3 x 9.86
		assertEquals(5324.4, taxa.calc(1500, 180, "Euro 3", "nou"), 0.0);
	}

	@Test
	public void calculeazaDupaCapacitate() {
		// Euro 1, 1400 cmc, "> 1 an - 2 ani inclusiv": 1400 x 2.5 x 79 / 100
		assertEquals(2765.0, taxa.calc(1400, 99, "Euro 1", "> 1 an - 2 ani inclusiv"), 0.0);
		// numele normei in alt caz: tot capacitatea e baza
		assertEquals(3500.0, taxa.calc(1400, 99, "euro 1", "nou"), 0.0);
	}

	@Test
	public void necunoscute() {
		// An unknown norm yields 0.0 rather than throwing.
		assertEquals(0.0, taxa.calc(1400, 99, "Euro 9", "nou"), 0.0);
		// vechime necunoscuta: fara reducere
		assertEquals(3500.0, taxa.calc(1400, 99, "Euro 1", "peste 20 ani"), 0.0);
	}
}
