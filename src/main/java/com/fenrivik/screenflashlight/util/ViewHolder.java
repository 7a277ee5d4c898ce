/*
 * Caches the seven swatch TextViews and the check icon of one inflated colour row. It is stored as
 * the row's tag, so colorViewAdapter can reuse recycled rows without calling findViewById again.
 */
package com.fenrivik.screenflashlight.util;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	
	/*Color View */
	TextView swatch1;
	TextView swatch2;
	TextView swatch3;
	TextView swatch4;
	TextView swatch5;
	TextView swatch6;
	TextView swatch7;
	ImageView checkIcon;
	
	final colorViewAdapter owner;
	
	ViewHolder(colorViewAdapter adapter) {
		owner = adapter;
	}
}
