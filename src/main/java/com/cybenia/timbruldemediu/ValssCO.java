/*
 * Holds a pair of integers, leftCO and rightCO, together with a list of Valss objects. The
 * constructor and setters store the list reference as given, without copying it.
 */
package com.cybenia.timbruldemediu;

import java.util.List;

public class ValssCO {
	private int leftCO;
	private int rightCO;
	private List<Valss> listV;
	
	
	public int getLeftCO() {
		return leftCO;
	}
	public void setLeftCO(int leftCO) {
		this.leftCO = leftCO;
	}
	public int getRightCO() {
		return rightCO;
	}
	public void setRightCO(int rightCO) {
		this.rightCO = rightCO;
	}
	public ValssCO(int l, int r, List<Valss> lst){
		this.leftCO = l;
		this.rightCO = r;
		this.listV = lst;
	}
	public List<Valss> getListV() {
		return listV;
	}
	public void setListV(List<Valss> listV) {
		this.listV = listV;
	}
}
