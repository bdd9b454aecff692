/*
 * Pairs a norm name with an untyped list of values; the constructor and setters store the given
 * references as they are.
 */
package com.cybenia.timbruldemediu;

import java.util.List;

public class Norme {

	private String norma;
	private List vals;

	public String getNorma() {
		return norma;
	}

	public void setNorma(String norma) {
		this.norma = norma;
	}

	public List getVals() {
		return vals;
	}

	public void setVals(List vals) {
		this.vals = vals;
	}

	public Norme(String n, List v) {

		norma = n;
		vals = v;

	}
}
