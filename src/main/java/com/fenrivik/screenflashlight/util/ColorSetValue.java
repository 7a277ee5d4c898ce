/*
 * Plain holder for seven colour ints, one for each swatch in a row of the colour list drawn by
 * colorViewAdapter.
 */
package com.fenrivik.screenflashlight.util;

public final class ColorSetValue {
	/*1*/public int color1;
	/*2*/public int color2;
	/*3*/public int color3;
	/*4*/public int color4;
	/*5*/public int color5;
	/*6*/public int color6;
	/*7*/public int color7;
	
	public ColorSetValue() {}
}
