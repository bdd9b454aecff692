package com.cybenia.timbruldemediu;

/**
 * An inclusive band from left to right with the rate that applies inside it.
 */
public class Valss {
	private int left;
	private int right;
	private double value;
	
	public int getLeft() {
		return left;
	}
	public int getRight() {
		return right;
	}
	public double getValue() {
		return value;
	}
	/**
	 * Bounds and rate are fixed at construction; nothing here checks that l is at most r.
	 */
	public Valss(int l, int r, double v){
		this.left = l;
		this.right = r;
		this.value = v;
	}
}
