/*
 * Drives MainActivity through Robolectric by choosing spinner positions, typing into the two text
 * fields, clicking the calculate button and reading the result text view. Invalid input is checked
 * through the newest alert dialog rather than through the result text. The @Before method builds a
 * fresh activity for each test, so selections and dialogs never carry over from one test to the
 * next. The error helper dismisses each dialog it checks, which lets the next check in the same
 * test tell a new dialog from an old one.
 */
package com.cybenia.timbruldemediu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Menu;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void porneste() {
		// setup() takes the activity through create, start and resume, so its views exist and
		// findViewById works in every test.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Alege pozitiile spinnerelor, completeaza campurile si apasa Calculeaza. */
	private String calculeaza(int norma, String co, int vechimea, String cc, int combustibil) {
		((Spinner) activity.findViewById(R.id.norma)).setSelection(norma);
		((EditText) activity.findViewById(R.id.editTextEmisiaCO)).setText(co);
		((Spinner) activity.findViewById(R.id.vechimea)).setSelection(vechimea);
		((EditText) activity.findViewById(R.id.editTextCapacitatea)).setText(cc);
		((Spinner) activity.findViewById(R.id.combustibil)).setSelection(combustibil);
		// performClick calls the click listener directly, so the result text is already updated
		// when it is read on the next line.
		activity.findViewById(R.id.buttonCalculeaza).performClick();
		return ((TextView) activity.findViewById(R.id.textViewRezultate)).getText().toString();
	}

	/** Dialogul afisat trebuie sa fie cel nou: dupa verificare e inchis. */
	private void eroare(String mesaj) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Eroare!", shadowOf(dialog).getTitle().toString());
		assertEquals(mesaj, shadowOf(dialog).getMessage().toString());
		// Dismissing matters because getLatestAlertDialog would still return this dialog if the
		// next click raised none, and isShowing would then fail.
		dialog.dismiss();
	}

	@Test
	public void calculeazaTaxa() {
		// Euro 5, 125 g, 1500 cmc, nou, Benzina: a1c5[2] = 0.92, 125 x 0.92
		assertEquals("115.0 Euro", calculeaza(5, "125", 0, "1500", 0));
		// Euro 4, 140 g, 2000 cmc, "> 1 luna - 3 luni inclusiv" (5%), Motorina: b42c6[2] = 11.34
		assertEquals("1508.22 Euro", calculeaza(4, "140", 2, "2000", 1));
		// A zero amount is expected as "0 Euro", not "0.0 Euro", so the displayed text differs
		// from the double's plain string form in this case.
		assertEquals("0 Euro", calculeaza(6, "120", 0, "1500", 0));
	}

	@Test
	public void dateGresiteDauEroare() {
		// Each call makes exactly one input invalid while the others stay valid, and the expected
		// message names that field.
		calculeaza(0, "120", 0, "", 0);
		eroare("Completeaza Capacitatea cilindrica cu un numar (fara . sau ,)!");
		calculeaza(0, "12,5", 0, "1500", 0);
		eroare("Completeaza Emisii CO2 cu un numar (fara . sau ,)!");
		// Zero and a negative capacity both parse as numbers and must give the same "greater than
		// 0" message, not the format message.
		calculeaza(0, "120", 0, "0", 0);
		eroare("Capacitatea cilindrica trebuie sa fie mai mare de 0!");
		calculeaza(0, "120", 0, "-1500", 0);
		eroare("Capacitatea cilindrica trebuie sa fie mai mare de 0!");
		calculeaza(3, "0", 0, "1500", 0);
		eroare("Completeaza Emisii CO2 cu un numar mai mare de 0!");
		calculeaza(4, "-130", 0, "1500", 0);
		eroare("Completeaza Emisii CO2 cu un numar mai mare de 0!");
	}

	@Test
	public void meniulAreSetari() {
		Menu meniu = new RoboMenu(activity);
		// onCreateOptionsMenu must return true for the menu to be shown; the item title is then
		// read from the inflated menu.
		assertTrue(activity.onCreateOptionsMenu(meniu));
		assertEquals("Setari", meniu.findItem(R.id.menu_settings).getTitle().toString());
	}
}
