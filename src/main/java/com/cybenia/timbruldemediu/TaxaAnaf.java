/*
 * Computes an environmental vehicle tax from engine capacity, pollution norm, age, CO2 emission
 * and fuel type, or shows an error dialog and returns 0.0 when an input is missing or
 * inconsistent. The shorter overload fixes the category at 0 and forwards to the full method. The
 * full method picks a capacity column and, for norms 4 to 6, an emission row. It reads a
 * coefficient from fixed tables, applies an age-based reduction percentage and rounds to two
 * decimals, while showMessage reports every validation error.
 */
package com.cybenia.timbruldemediu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class TaxaAnaf {

	 
	/**
	 * Passes category 0, so the result is always computed by the category-0 branch when validation
	 * passes.
	 */
	public double taxa_masini(Context ctx, Integer vcapacitate,int vnorma, int vvarsta, Integer vemisie, int tip) {
		return taxa_masini(ctx, 0, vcapacitate, vnorma, vvarsta, vemisie, tip);
	}
	
	/**
	 * The result starts at 0.0 and keeps that value when a validation check fails or the category
	 * is not 0. The value passed as tip selects fuel: 2 is diesel, and 1 or any other value uses
	 * the non-diesel tables.
	 */
	public double taxa_masini(Context ctx, int vcategorie, Integer vcapacitate,int vnorma, int vvarsta, Integer vemisie, int tip) {
		int Avar = 0,Cvar = 0;
		double Bvar = 0.0, Dvar = 0.0, Evar = 0.0, taxaluc = 0.0;
		// Holds reduction percentages for age, read as cotared[vvarsta-1], so vvarsta must lie in
		// 1..20. For example, vvarsta 3 gives 5%.
		int[] cotared = new int[20];
		double[] catn = new double[7];
		int coloana,linia,diesel;

		cotared[0]=0;cotared[1]=3;cotared[2]=5; cotared[3]=8;
		cotared[4]=10; cotared[5]=13;cotared[6]=21; cotared[7]=28; cotared[8]=33;
		cotared[9]=38; cotared[10]=43;cotared[11]=49;
		cotared[12]=55;cotared[13]=61;cotared[14]=66;
		cotared[15]=73;cotared[16]=79;cotared[17]=84;
		cotared[18]=89;cotared[19]=90;
		
		//coefficient adaptare
		 double[]  a1c2 = { 0.30,0.42,0.54,0.66,0.78,0.96,1.26,1.44,1.62,2.04 };
		 double[]  a1c3 = { 0.36,0.50,0.65,0.79,0.94,1.15,1.51,1.73,1.94,2.45 };
		 double[]  a1c4 = { 0.45,0.63,0.81,0.99,1.17,1.44,1.89,2.16,2.43,3.06 };
		 double[]  a1c5 = { 0.51,0.71,0.92,1.12,1.33,1.63,2.14,2.45,2.75,3.47 };
		 double[]  a1c6 = { 0.60,0.84,1.08,1.32,1.56,1.92,2.52,2.88,3.24,4.08 };
		 double[]  a1c7 = { 0.81,1.13,1.46,1.78,2.11,2.59,3.40,3.89,4.37,5.51 };
		 double[]  a1c8 = { 0.99,1.39,1.78,2.18,2.57,3.17,4.16,4.75,5.35,6.73 };

		 // The suffix cN matches coloana N. The b3* arrays serve norm 4 and the b4* arrays serve
		 // norm 5, with a trailing 1 for non-diesel and 2 for diesel. Each has 9 rows that match
		 // the emise4 bands.
		 double[] b41c2 ={  1.80,2.52,3.24,3.96,4.68,5.76,7.56,8.64,9.72  };
		 double[] b41c3 ={  2.16,3.02,3.89,4.75,5.62,6.91,9.07,10.37,11.66  };
		 double[] b41c4 ={  2.70,3.78,4.86,5.94,7.02,8.64,11.34,12.96,14.58  };
		 double[] b41c5 ={  3.06,4.28,5.51,6.73,7.96,9.79,12.85,14.69,16.52  };
		 double[] b41c6 ={  3.60,5.04,6.48,7.92,9.36,11.52,15.12,17.28,19.44  };
		 double[] b41c7 ={  4.86,6.8,8.75,10.69,12.64,15.55,20.41,23.33,26.24  };
		 double[] b41c8 ={  5.94,8.32,10.69,13.07,15.44,19.01,24.95,28.51,32.08  };

		 double[] b31c2 ={  5.40,7.56,9.72,11.88,14.04,17.28,22.68,25.92,29.16  };
		 double[] b31c3 ={  6.48,9.07,11.66,14.26,16.85,20.74,27.22,31.10,34.99  };
		 double[] b31c4 ={  8.10,11.34,14.58,17.82,21.06,25.92,34.02,38.88,43.74  };
		 double[] b31c5 ={  9.18,12.85,16.52,20.20,23.87,29.38,38.56,44.06,49.57  };
		 double[] b31c6 ={  10.80,15.12,19.44,23.76,28.08,34.56,45.36,51.84,58.32  };
		 double[] b31c7 ={  14.58,20.41,26.24,32.08,37.91,46.66,61.24,69.98,78.73  };
		 double[] b31c8 ={  17.82,24.95,32.08,39.20,46.33,57.02,74.84,85.54,96.23  };

		 double[] b42c2={  3.15,4.41,5.67,6.93,8.19,10.08,13.23,15.12,17.01  };
		 double[] b42c3={  3.78,5.29,6.80,8.32,9.83,12.10,15.88,18.14,20.41  };
		 double[] b42c4={  4.73,6.62,8.51,10.40,12.29,15.12,19.85,22.68,25.52  };
		 double[] b42c5={  5.36,7.50,9.64,11.78,13.92,17.14,22.49,25.70,28.92  };
		 double[] b42c6={  6.30,8.82,11.34,13.86,16.38,20.16,26.46,30.24,34.02  };
		 double[] b42c7={  8.51,11.91,15.31,18.71,22.11,27.22,35.72,40.82,45.93  };
		 double[] b42c8={  10.40,14.55,18.71,22.87,27.03,33.26,43.66,49.90,56.13  };

		 double[] b32c2={  9.45,13.23,17.01,20.79,24.57,30.24,39.69,45.36,51.03  };
		 double[] b32c3={  11.34,15.88,20.41,24.95,29.48,36.29,47.63,54.43,61.24  };
		 double[] b32c4={  14.18,19.85,25.52,31.19,36.86,45.36,59.54,68.04,76.55  };
		 double[] b32c5={  16.07,22.49,28.92,35.34,41.77,51.41,67.47,77.11,86.75  };
		 double[] b32c6={  18.90,26.46,34.02,41.58,49.14,60.48,79.38,90.72,102.06  };
		 double[] b32c7={  25.52,35.72,45.93,56.13,66.34,81.65,107.16,122.47,137.78  };
		 double[] b32c8={  31.19,43.66,56.13,68.61,81.08,99.79,130.98,149.69,168.40  };

		 // Per-cm3 coefficients for norms 1 (e0*), 2 (e1*) and 3 (e2*), with a trailing 1 for
		 // non-diesel and 2 for diesel, indexed by coloana-3.
		 double[] e21=new double[6];
		 double[] e22=new double[6];
		 double[] e11=new double[6];
		 double[] e12=new double[6];
		 double[] e01=new double[6];
		 double[] e02=new double[6];

		 e21[0] =3.00; e21[1] =3.50;e21[2] =4.00;e21[3]=4.30;e21[4]=4.60;e21[5]=4.90;
		 e22[0] =5.25; e22[1] =6.13;e22[2] =7.00;e22[3]=7.53;e22[4]=8.05;e22[5]=8.58;

		 e11[0] =2.90; e11[1] =3.30;e11[2] =3.80;e11[3]=4.20;e11[4]=4.40;e11[5]=4.50;
		 e12[0] =5.08; e12[1] =5.78;e12[2] =6.65;e12[3]=7.35;e12[4]=7.70;e12[5]=7.88;

		 e01[0] =2.80; e01[1] =3.20;e01[2] =3.70;e01[3]=4.00;e01[4]=4.20;e01[5]=4.30;
		 e02[0] =4.90; e02[1] =5.60;e02[2] =6.48;e02[3]=7.00;e02[4]=7.35;e02[5]=7.53;


		 catn[0]=0.00; catn[1]=0.05; catn[2]=0.25; catn[3]=0.50; catn[4]=2.00; catn[5]=4.00; catn[6]=9.00 ;
		 
		 // Upper bounds of the CO2 bands: emise5 serves norm 6 and emise4 serves norms 4 and 5.
		 // Values above the last bound the loop checks fall into the final row.
		 int[] emise5 = { 110, 120, 130, 140, 150, 165,180,195,210,2100000000};
		 int[] emise4 = { 110, 125, 140, 155, 170, 185,200,215,2150000};

		 // Capacity upper bounds. Only indexes 0..5 are scanned, because capacities over 3000 take
		 // column 8 directly.
		 int[] cil = {1000,1200,1400,1600,2000,3000,30009999};

		 linia = -1; coloana=-1; diesel=0;
		 if(tip == 1){ diesel=0;}
		 if(tip == 2){ diesel=1;}

		// Checks run in order and only the first failure is shown. Norms 6 and 7 may omit the
		// vehicle type.
		if (tip == 0 && vcategorie == 0 && vnorma!=6 && vnorma != 7){
			showMessage(ctx, " Introduceti Tipul autovehiculului! ");
		}else if (vcapacitate == null){
			showMessage(ctx, " Introduceti capacitatea cilindrica ");
		}else if (vnorma == 0){
			showMessage(ctx, " Selectati Norma de poluare ");
		}else if (vvarsta == 0){
			showMessage(ctx, " Selectati Vechimea autovehiculului ");
		}else if (vcategorie != 5 && vnorma > 7){
			showMessage(ctx, " Normele H0 - H5 sunt valabile numai pentru categoria N3 !");
		}else {
			// Only norms 4-6 use the emission, so the others may leave it null.
			if (vnorma >= 4 && vnorma <= 6) Avar = vemisie;
			Bvar = 0;Dvar = 0;
			// coloana dupa capacitatea cilindrica
			if (vcapacitate > 3000){
				coloana = 8;
			}else{
				// Setting j to 6 stops at the first bound that fits. For example, 1500 fails 1000,
				// 1200 and 1400 but fits 1600 at j=3, giving column 5, so the columns run from 2
				// (up to 1000 cm3) to 7 (up to 3000 cm3).
				for (int j =0; j<=5;j++){
					if (vcapacitate <= cil[j]){ coloana = j+2; j=6;}
				}
			}
			
			// Other categories pass validation (for example category 5 with norms above 7) but
			// skip this block, so the method returns 0.0.
			if (vcategorie == 0){
				// norma 6: linia dupa emisia de CO2
				if (vnorma == 6){
					// Emission bands give row 0..9, where above 210 is row 9. For example, 125
					// gives row 2.
					if (Avar > emise5[8]) {linia = 9;}else {
						for (int i =0; i<=8;i++){ if (Avar <= emise5[i]){ linia = i; i=9;} }
					}
					if (coloana == 2) Bvar = a1c2[linia];
					if (coloana == 3) Bvar = a1c3[linia];
					if (coloana == 4) Bvar = a1c4[linia];
					if (coloana == 5) Bvar = a1c5[linia];
					if (coloana == 6) Bvar = a1c6[linia];
					if (coloana == 7) Bvar = a1c7[linia];
					if (coloana == 8) Bvar = a1c8[linia];
				}

				// normele 4 si 5: linia dupa emisia de CO2, tabel dupa combustibil
				if (vnorma == 4 || vnorma == 5){
					if (Avar > emise4[7]) {linia = 8;}else {
						// Setting i to 8 stops at the first matching band. For example, 150 g
						// passes 110, 125 and 140 and fits 155, giving row 3.
						for (int i =0; i<=7;i++){ if (Avar <= emise4[i]){ linia = i; i=8;} }
					}
					if (vnorma == 4){
						if (diesel ==0){
							if (coloana == 2) Bvar = b31c2[linia] ;
							if (coloana == 3) Bvar = b31c3[linia] ;
							if (coloana == 4) Bvar = b31c4[linia] ;
							if (coloana == 5) Bvar = b31c5[linia] ;
							if (coloana == 6) Bvar = b31c6[linia] ;
							if (coloana == 7) Bvar = b31c7[linia] ;
							if (coloana == 8) Bvar = b31c8[linia] ;
						}
						 if (diesel ==1){
							 	if (coloana == 2) Bvar = b32c2[linia] ;
							 	if (coloana == 3) Bvar = b32c3[linia] ;
							 	if (coloana == 4) Bvar = b32c4[linia] ;
							 	if (coloana == 5) Bvar = b32c5[linia] ;
							 	if (coloana == 6) Bvar = b32c6[linia] ;
							 	if (coloana == 7) Bvar = b32c7[linia] ;
							 	if (coloana == 8) Bvar = b32c8[linia] ;
							}
	
					}
					if (vnorma == 5){
						 if (diesel ==0){
							 	if (coloana == 2) Bvar = b41c2[linia] ;
							 	if (coloana == 3) Bvar = b41c3[linia] ;
							 	if (coloana == 4) Bvar = b41c4[linia] ;
							 	if (coloana == 5) Bvar = b41c5[linia] ;
							 	if (coloana == 6) Bvar = b41c6[linia] ;
							 	if (coloana == 7) Bvar = b41c7[linia] ;
							 	if (coloana == 8) Bvar = b41c8[linia] ;
							}
						 	if (diesel ==1){
						 		if (coloana == 2) Bvar = b42c2[linia] ;
							 	if (coloana == 3) Bvar = b42c3[linia] ;
							 	if (coloana == 4) Bvar = b42c4[linia] ;
							 	if (coloana == 5) Bvar = b42c5[linia] ;
							 	if (coloana == 6) Bvar = b42c6[linia] ;
							 	if (coloana == 7) Bvar = b42c7[linia] ;
							 	if (coloana == 8) Bvar = b42c8[linia] ;
						 	}
					}
				}
				// cota de reducere dupa vechime
				Cvar=cotared[vvarsta-1];
				// Norms 1 to 3 tax the raw capacity rather than the emission.
				Dvar = vcapacitate;

				// The e tables start at column 3, so capacities up to 1200 cm3 (columns 2 and 3)
				// share the first entry.
				if (coloana < 3) coloana = 3;
				if (vnorma == 1){
					if (diesel == 0) Evar = e01[coloana-3];
					if (diesel == 1) Evar = e02[coloana-3];
				}

				if (vnorma == 2){
					if (diesel == 0) Evar = e11[coloana-3];
					if (diesel == 1) Evar = e12[coloana-3];
				}

				if (vnorma == 3){
					if (diesel == 0) Evar = e21[coloana-3];
					if (diesel == 1) Evar = e22[coloana-3];
				}
				//norma zero poluare
				if (vnorma == 7){ Avar=0;Bvar=0;Cvar=0;}
				// For example, with norm 6, 1500 cm3 and 125 g gives a1c5[2]=0.92, so 125*0.92 =
				// 115.0 at age 1.
				if (vnorma >= 4 && vnorma <= 7) taxaluc = (Avar * Bvar * (100-Cvar)/100);
				// For example, with norm 1, non-diesel and 1500 cm3 gives e01[2]=3.70, so
				// 1500*3.70 = 5550. At vvarsta 3 this becomes 5550*95/100 = 5272.5.
				if (vnorma >= 1 && vnorma <= 3) taxaluc =(Dvar * Evar * (100-Cvar)/100) ;
				
				// Rounds half-up to two decimals. For example, 5272.5 stays 5272.5, and 115.004
				// becomes 115.0.
				taxaluc =  Math.round(taxaluc * 100) / 100.0;
			}
		}

		// Returns 0.0 after an error dialog, because show() does not block and execution continues
		// here.
		return taxaluc;
	}
	
		// =======  showMessage  ========
		public void showMessage(Context ctx, String message){
			  // Builds an error dialog on the given Context, which must be able to host a dialog,
			  // such as an Activity.
			  AlertDialog alertDialog = new AlertDialog.Builder(ctx).create();
			  alertDialog.setTitle("Eroare!");
			  alertDialog.setMessage(message);
			 
			  alertDialog.setIcon(R.drawable.ic_launcher);
			 
			  // The listener does nothing: pressing OK only closes the dialog, which an
			  // AlertDialog button does by default.
			  alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

				    }
			  });

			  alertDialog.show();			
		}

}
