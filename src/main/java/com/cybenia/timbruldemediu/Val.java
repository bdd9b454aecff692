package com.cybenia.timbruldemediu;

/**
 * Pairs a text key with an int value, such as an age label with its reduction.
 */
public class Val {
	/**
	 * Both fields are set only by the constructor and never change afterwards.
	 */
	private String key;
	private int value;
	
	public String getKey() {
		return key;
	}
	public int getValue() {
		return value;
	}
	public Val(String k, int v){
		this.key = k;
		this.value = v;
	}
}
