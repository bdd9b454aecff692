/*
 * Validates the cylinder capacity and CO2 emission fields, then computes an environmental stamp
 * amount from them and the selected norm, age and fuel spinners. Invalid input stops the flow with
 * an error dialog, and Hibrid/Electric or Euro 6 give zero directly. Every other case is passed to
 * TaxaAnaf, and the returned amount is written into the result text view.
 */
package com.cybenia.timbruldemediu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class MainActivity extends Activity {
	
	private Button calculeaza;
	private EditText capacitatea;
    private Spinner categoria;
    private Spinner norma;
    private Spinner vechimea;
    private Spinner combustibil;
    private EditText emisiaCO;
    private TextView rezultate;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		
        norma = findViewById(R.id.norma);
        vechimea = findViewById(R.id.vechimea);
        emisiaCO = findViewById(R.id.editTextEmisiaCO);
		capacitatea = findViewById(R.id.editTextCapacitatea);
		rezultate = findViewById(R.id.textViewRezultate);
		combustibil = findViewById(R.id.combustibil);
		
		calculeaza = findViewById(R.id.buttonCalculeaza);
		calculeaza.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Capacity is checked before emissions, so each click reports only the first
				// invalid field.
				if (!isNumeric(capacitatea.getText().toString())){
					showMessage(MainActivity.this, "Completeaza Capacitatea cilindrica cu un numar (fara . sau ,)!");
				}
				else if (!isNumeric(emisiaCO.getText().toString())){
					showMessage(MainActivity.this, "Completeaza Emisii CO2 cu un numar (fara . sau ,)!");
				}
				else {
					// This parse cannot fail because isNumeric already accepted the same text; a
					// signed value such as -5 passes isNumeric, so the check below catches zero
					// and negatives.
					int cc = Integer.valueOf(capacitatea.getText().toString());
					if (cc <= 0){
						showMessage(MainActivity.this, "Capacitatea cilindrica trebuie sa fie mai mare de 0!");
					}
					else {
		        	    int co = Integer.valueOf(emisiaCO.getText().toString());
		        	    String normaDePoluare = norma.getSelectedItem().toString();
						// These two norms yield 0 Euro without reading the emission value, so even
						// a CO2 of 0 or below is accepted for them.
						if (normaDePoluare.equals("Hibrid/Electric") || normaDePoluare.equals("Euro 6")){
							rezultate.setText("0 Euro");
						}
						else if ((co <= 0) && ((normaDePoluare.equals("Euro 3") || (normaDePoluare.equals("Euro 4") || (normaDePoluare.equals("Euro 5")))))){
							
							showMessage(MainActivity.this, "Completeaza Emisii CO2 cu un numar mai mare de 0!");
							
						}
						else {
			        	    String vechimeAutovehicul = vechimea.getSelectedItem().toString();
			        	    TaxaAnaf taxaAnaf = new TaxaAnaf();
			        	    // spinner positions are passed 1-based
			        	    double taxa = taxaAnaf.taxa_masini(MainActivity.this, 0, cc, norma.getSelectedItemPosition()+1, vechimea.getSelectedItemPosition()+1, co, combustibil.getSelectedItemPosition()+1);
			        	    // Concatenating a double prints at least one decimal, so a result of
			        	    // 150 shows as 150.0 Euro.
			        	    rezultate.setText(taxa + " Euro");
			        	    
						}
					}
					
				}
	        }
		});
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	
	/**
	 * Returns true only when Integer.parseInt accepts the text: empty text, 1.5 or 3000000000 give
	 * false, while a leading minus or plus sign gives true.
	 */
	public static boolean isNumeric(String str)
	{
	  try
	  {
	    Integer.parseInt(str);
	  }
	  catch(NumberFormatException nfe)
	  {
	    return false;
	  }
	  return true;
	}
	
	public void showMessage(Context ctx, String message){
		AlertDialog alertDialog = new AlertDialog.Builder(ctx).create();
		alertDialog.setTitle("Eroare!");
		alertDialog.setMessage(message);
		alertDialog.setIcon(R.drawable.ic_launcher);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
	      @Override
	      public void onClick(DialogInterface dialog, int which) {}
	   });
		alertDialog.show();
	}
	
}
