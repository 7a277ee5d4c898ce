/*
 * Turns the screen into a coloured light. onCreate cuts the colour array into sets of seven,
 * restores the saved set and item, and paints the seven items and the screen through showColors.
 * The circle reports item taps and play and pause touches through the Utils and
 * OnColorSelectedListener callbacks; an item tap stores the new index and repaints, while play and
 * pause go to Sound. A set picked in colorSelectDialog comes back through onColorSelected and is
 * likewise stored and repainted. colorSet and item are the state showColors reads, so each is
 * assigned before the repaint.
 */
package com.fenrivik.screenflashlight;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.fenrivik.screenflashlight.util.CircleRelativeLayout;
import com.fenrivik.screenflashlight.util.ColorSetValue;
import com.fenrivik.screenflashlight.util.OnColorSelectedListener;
import com.fenrivik.screenflashlight.util.SettingsPrefs;
import com.fenrivik.screenflashlight.util.Sound;
import com.fenrivik.screenflashlight.util.Utils;
import com.fenrivik.screenflashlight.util.colorSelectDialog;

import java.util.ArrayList;

/**
 * The screen is the light. Seven colour items on a CircleRelativeLayout show the current colour set
 * and pick the screen's colour, play and pause sound, the vertical bar sets the window's brightness
 * and the Colours button picks another set.
 */
public class MainActivity extends Activity implements Utils, OnColorSelectedListener,
		SeekBar.OnSeekBarChangeListener, View.OnClickListener {

	/**
	 * Every set's seven colours, one set after another, as res/values/arrays.xml lists them.
	 */
	int[] colors;
	/**
	 * One entry per full group of seven in colors; built once in onCreate and handed to the
	 * Colours dialog.
	 */
	ArrayList<ColorSetValue> colorSets = new ArrayList<ColorSetValue>();
	/**
	 * colorSet is the current set's index and item the selected child's index, 0 to 6; both are
	 * saved through SettingsPrefs on change and read back on start.
	 */
	int colorSet;
	int item;
	CircleRelativeLayout circle;
	Sound sound;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		colors = getResources().getIntArray(R.array.color_sets);
		// Only whole groups become sets: with 23 colours, i takes 0, 7 and 14, giving three sets,
		// and the last two colours are left out.
		for (int i = 0; i + 7 <= colors.length; i += 7) {
			ColorSetValue value = new ColorSetValue();
			value.color1 = colors[i];
			value.color2 = colors[i + 1];
			value.color3 = colors[i + 2];
			value.color4 = colors[i + 3];
			value.color5 = colors[i + 4];
			value.color6 = colors[i + 5];
			value.color7 = colors[i + 6];
			colorSets.add(value);
		}

		sound = new Sound(this);
		circle = (CircleRelativeLayout) findViewById(R.id.circle);
		// From here on the circle reports selections and play and pause touches to this activity.
		circle.setCallback(this);
		colorSet = SettingsPrefs.getSettingColor(this, "colorSet", 0);
		item = SettingsPrefs.getSettingColor(this, "item", 0);
		// Paints with the restored set and item before the selection mark is placed.
		showColors();
		// selectItem takes a view id, so the stored index is turned back into the child at that
		// position.
		circle.selectItem(circle.getChildAt(item).getId());

		((SeekBar) findViewById(R.id.brightness)).setOnSeekBarChangeListener(this);
		findViewById(R.id.colors).setOnClickListener(this);
	}

	/**
	 * Item k, the circle's child k, shows colour k of the current set; the screen shows the
	 * selected item's colour.
	 */
	final void showColors() {
		for (int k = 0; k < 7; k++) {
			// Colour k of set s sits at s * 7 + k; set 2, item 3 reads colors[17].
			circle.getChildAt(k).setBackgroundColor(colors[colorSet * 7 + k]);
		}
		findViewById(R.id.screen).setBackgroundColor(colors[colorSet * 7 + item]);
	}

	@Override
	public void onItemSelected(int id) {
		// The circle reports a view id; indexOfChild turns it into the 0-based position that is
		// saved and that showColors uses as the offset into the set.
		item = circle.indexOfChild(findViewById(id));
		SettingsPrefs.setSettingValue(this, "item", item);
		showColors();
	}

	@Override
	public void onColorSelected(int index) {
		colorSet = index;
		SettingsPrefs.setSettingValue(this, "colorSet", colorSet);
		showColors();
	}

	@Override
	public void SoundMediaPlay() {
		sound.SoundPlay();
	}

	@Override
	public void releaseMedia() {
		sound.MOSSoundPlay(true);
	}

	@Override
	public void stopMediaPlay() {
		sound.MOSSoundPlay(false);
	}

	/**
	 * The bar's progress over its max is the window's brightness.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// The cast makes this a float division: progress 75 of max 100 gives 0.75, where integer
		// division would give 0.
		params.screenBrightness = progress / (float) seekBar.getMax();
		getWindow().setAttributes(params);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * The Colours button opens the list of colour sets with the current one checked.
	 */
	@Override
	public void onClick(View v) {
		// The dialog gets the current index to mark as checked and the same list of sets; the
		// listener is set before show so a pick reaches onColorSelected.
		colorSelectDialog dialog = new colorSelectDialog(this, colorSet, colorSets);
		dialog.setListener(this);
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		// The sound is released before the activity is torn down.
		sound.release();
		super.onDestroy();
	}
}
