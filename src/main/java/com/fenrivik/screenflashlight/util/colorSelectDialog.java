/*
 * Dialog listing colour sets, with each row drawn by colorViewAdapter from the colors list and the
 * row at the passed index shown as checked. Tapping a row reports its position to the listener and
 * dismisses the dialog. The cancel button dismisses it without reporting. setListener must be
 * called before a row can be tapped, because onItemClick calls the listener directly. Every
 * element of colors must be a ColorSetValue, since the adapter casts each one.
 */
package com.fenrivik.screenflashlight.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.fenrivik.screenflashlight.R;

import java.util.ArrayList;

public final class colorSelectDialog extends Dialog implements 
		android.view.View.OnClickListener, AdapterView.OnItemClickListener {

	Context context;
	/**
	 * -1, or any index outside the list, matches no position, so every row shows unchecked.
	 */
	int selectedIndex = -1;
	ListView mColorListView;
	ArrayList colors;
	colorViewAdapter  mColorViewAdapter;
	OnColorSelectedListener listener;

	public colorSelectDialog(Context context, int index, ArrayList colorArray) {
		super(context, R.style.colordialog);

		this.context = context;
		selectedIndex = index;
		colors = colorArray;
	}
	
	public final void setListener(OnColorSelectedListener listener) {
		this.listener = listener;
	}
		
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.button1:
				dismiss();
				break;
		}
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.color_picker);
				
		Button cancelButton  = (Button) findViewById(R.id.button1);
		mColorListView         = (ListView) findViewById(R.id.listColor);
		mColorViewAdapter      = new colorViewAdapter(this, context);
		mColorListView.setAdapter(mColorViewAdapter);	
		mColorListView.setOnItemClickListener(this);
		mColorListView.setSelector(R.drawable.yellow);
		
		cancelButton.setOnClickListener(this);
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View views, int position, long id) {
		// The position is the index into colors, so the caller can look up the chosen
		// ColorSetValue there.
		listener.onColorSelected(position);

		dismiss();
	}
}
