/*
 * Holds an int hinh and a String tenbai with getters and setters; the no-argument constructor
 * leaves them 0 and null.
 */
package com.example.nautical_calculating;

public class Vandong {
	private int hinh;
	private String tenbai;

	public Vandong(){
	}

	public Vandong(int hinh, String tenbai) {
		this.hinh = hinh;
		this.tenbai = tenbai;
	}

	public int getHinh() {
		return hinh;
	}

	public void setHinh(int hinh) {
		this.hinh = hinh;
	}

	public String getTenbai() {
		return tenbai;
	}

	public void setTenbai(String tenbai) {
		this.tenbai = tenbai;
	}
}
