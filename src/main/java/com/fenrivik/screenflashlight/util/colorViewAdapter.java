/*
 * Adapter that reads its data directly from the owning dialog's colors list and selectedIndex, so
 * the row count and the checked row follow that dialog's fields. getView inflates a row only when
 * no recycled view is passed in and caches its subviews in a ViewHolder tag. It then paints the
 * seven swatches from that position's ColorSetValue and sets the check icon.
 */
package com.fenrivik.screenflashlight.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivik.screenflashlight.R;

public final class colorViewAdapter extends BaseAdapter {

	LayoutInflater inflater;
	final colorSelectDialog dialog;

	public colorViewAdapter(colorSelectDialog dialog, Context context) {
		this.dialog = dialog;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return dialog.colors.size();
	}

	@Override
	public final Object getItem(int position) {
		return dialog.colors.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart; the dialog uses the position
		// instead.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Recycled rows keep the ViewHolder tag set when they were first inflated, which is why
		// the else branch can cast the tag.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.color_item, parent, false);

			holder.swatch1 = (TextView) convertView.findViewById(R.id.swatch1);
			holder.swatch2 = (TextView) convertView.findViewById(R.id.swatch2);
			holder.swatch3 = (TextView) convertView.findViewById(R.id.swatch3);
			holder.swatch4 = (TextView) convertView.findViewById(R.id.swatch4);
			holder.swatch5 = (TextView) convertView.findViewById(R.id.swatch5);
			holder.swatch6 = (TextView) convertView.findViewById(R.id.swatch6);
			holder.swatch7 = (TextView) convertView.findViewById(R.id.swatch7);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
		
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// An element that is not a ColorSetValue throws ClassCastException here.
		ColorSetValue value = (ColorSetValue) dialog.colors.get(position);

		holder.swatch1.setBackgroundColor(value.color1);
		holder.swatch2.setBackgroundColor(value.color2);
		holder.swatch3.setBackgroundColor(value.color3);
		holder.swatch4.setBackgroundColor(value.color4);
		holder.swatch5.setBackgroundColor(value.color5);
		holder.swatch6.setBackgroundColor(value.color6);
		holder.swatch7.setBackgroundColor(value.color7);
		
		// Both branches set the icon because a recycled row keeps its old icon: a checked row
		// scrolled off screen and reused at another position must be switched to unchecked.
		if (dialog.selectedIndex == position) {
			holder.checkIcon.setImageResource(R.drawable.check_active);
		} else {
			holder.checkIcon.setImageResource(R.drawable.uncheck_active);
		}
		return convertView;
	}
}
