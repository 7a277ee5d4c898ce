/*
 * Callback through which colorSelectDialog reports the list position of the tapped row.
 */
package com.fenrivik.screenflashlight.util;

public interface OnColorSelectedListener {
	
	void onColorSelected(int index);
}
