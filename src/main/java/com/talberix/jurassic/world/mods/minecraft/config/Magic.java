/*
 * Implements a repeating-key shift cipher over a 93-character alphabet. Each key character becomes
 * a rotated copy of the alphabet in list_alfa, and lock or open steps through those rotations once
 * per text character, wrapping around. Because list_alfa sits on the shared singleton, each public
 * call rebuilds it first.
 */
package com.talberix.jurassic.world.mods.minecraft.config;

import java.util.ArrayList;
import java.util.List;

public class Magic {
	private static Magic instance;
	
	final String alfa_Kecil  ="abcdefghijklmnopqrstuvwxyz";
	final String alfa_Besar  ="ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	final String alfa_Symbol ="!@#$%^&*()_+{}|:'<>?-=[]\\;',./";
	final String alfa_Space  =" ";
	final String alfa_Angka  ="0123456789";
	
	char[] alfabet = null;
	
	public Magic() {
		alfabet = new char[93];
		for(int i =0;i<alfabet.length;i++) {
			alfabet[i] = (alfa_Kecil+alfa_Besar+alfa_Symbol+alfa_Space+alfa_Angka).charAt(i);
		}
	}
	
	public static Magic getInstance() {
		if(instance == null) {
			instance = new Magic();
		}
		return instance;
	}

	List<char[]> list_alfa = null;
	
	/**
	 * A key character outside the alphabet adds no rotation; an empty key leaves list_alfa empty,
	 * so lock or open on non-empty text throws at get(0).
	 */
	private void setupMap(String key) {
		list_alfa = new ArrayList<>();
		String alfa;
		for(int x=0;x<key.length();x++) {
			for(int z=0;z<alfabet.length;z++) {
				if(key.charAt(x)==alfabet[z]) {
					alfa = "";
					if(z == 0) {
						for(int y=0;y<alfabet.length;y++) {
							alfa += alfabet[y];
						}
						list_alfa.add(alfa.toCharArray());
					} else {
						for(int y=z;y<alfabet.length;y++) {
							alfa += alfabet[y];
						}
						for(int y=0;y<z;y++) {
							alfa += alfabet[y];
						}
						list_alfa.add(alfa.toCharArray());
					}
				}
			}
		}
	}
	
	public String lock(String text,String secret) {
		setupMap(secret);
		return lock(text);
	}
	
	public String open(String text,String secret) {
		setupMap(secret);
		return open(text);
	}
	
	/**
	 * With key "ab" the rotations start at 'a' and 'b', so lock("aa") gives "ab"; a character
	 * outside the alphabet is dropped but still uses up a key position.
	 */
	private String lock(String text) {
		String word = "";
		int j=0;
		for(int x=0;x<text.length();x++) {
			for(int z=0;z<alfabet.length;z++) {
				if(j>=list_alfa.size()) {
					j = 0;
				}
				if(text.charAt(x)==alfabet[z]) {
					word += list_alfa.get(j)[z];
				}
			}
			j++;
		}
		return word;
	}
	
	
	/**
	 * Finds the character's index in the current rotation and emits the alphabet character there,
	 * so open("ab") with key "ab" returns "aa".
	 */
	private String open(String text) {
		String word = "";
		int j=0;
		for(int x=0;x<text.length();x++) {
			for(int z=0;z<alfabet.length;z++) {
				if(j>=list_alfa.size()) {
					j = 0;
				}
				if(text.charAt(x)==list_alfa.get(j)[z]) {
					word += alfabet[z];
				}
			}
			j++;
		}
		return word;
	}
	
	public static void main(String[] args) {
	}

}
