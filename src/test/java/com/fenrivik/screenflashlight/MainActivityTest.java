/*
 * Robolectric tests that drive MainActivity with touch events dispatched at the centres of its
 * views, and read the outcome back from the views themselves: item drawable levels, ColorDrawable
 * backgrounds, button drawables, the playback counts of the shadowed SoundPool and the window's
 * brightness. Each test sets up its own activity; the restore test builds a second one within the
 * same test to see what the first one saved. The helpers at the end hold the shared touch and
 * lookup steps.
 */
package com.fenrivik.screenflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenrivik.screenflashlight.util.colorSelectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Listed in the circle's child order, so ITEMS[k] pairs with colour k of a set.
	 */
	static final int[] ITEMS = { R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7 };

	/**
	 * The first start shows the first set, with item1 selected and the screen in its colour.
	 */
	@Test
	public void startShowsTheFirstSet() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		int[] colors = activity.getResources().getIntArray(R.array.color_sets);
		for (int k = 0; k < 7; k++) {
			assertEquals(colors[k], color(activity, ITEMS[k]));
			// Level 2 marks the selected item and 0 the others; level 1 shows a pressed item, as
			// the next test checks.
			assertEquals(k == 0 ? 2 : 0, level(activity, ITEMS[k]));
		}
		assertEquals(colors[0], color(activity, R.id.screen));
	}

	/**
	 * Down then up on another item selects it, and the next start restores it.
	 */
	@Test
	public void touchSelectsAnItemThatIsRestored() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		int[] colors = activity.getResources().getIntArray(R.array.color_sets);
		touch(activity, R.id.item3, MotionEvent.ACTION_DOWN);
		assertEquals(1, level(activity, R.id.item3));
		touch(activity, R.id.item3, MotionEvent.ACTION_UP);
		assertEquals(2, level(activity, R.id.item3));
		assertEquals(0, level(activity, R.id.item1));
		assertEquals(colors[2], color(activity, R.id.screen));

		// A fresh activity reads the selection the first one stored, so item3 and its colour come
		// back.
		MainActivity next = Robolectric.setupActivity(MainActivity.class);
		assertEquals(2, level(next, R.id.item3));
		assertEquals(0, level(next, R.id.item1));
		assertEquals(colors[2], color(next, R.id.screen));
	}

	/**
	 * Pressing an item and leaving it selects nothing; leaving play drops its pressed look.
	 */
	@Test
	public void leavingAControlDropsItsPressedLook() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		int[] colors = activity.getResources().getIntArray(R.array.color_sets);
		touch(activity, R.id.item2, MotionEvent.ACTION_DOWN);
		// The touch moves off item2 onto the Colours button and ends there, so no item is selected
		// and item1 with colour 0 stays.
		touch(activity, R.id.colors, MotionEvent.ACTION_MOVE);
		touch(activity, R.id.colors, MotionEvent.ACTION_UP);
		assertEquals(0, level(activity, R.id.item2));
		assertEquals(2, level(activity, R.id.item1));
		assertEquals(colors[0], color(activity, R.id.screen));

		touch(activity, R.id.play, MotionEvent.ACTION_DOWN);
		touch(activity, R.id.item4, MotionEvent.ACTION_MOVE);
		// Once the touch leaves play, play shows play01, its unpressed drawable.
		assertTrue(background(activity, R.id.play, R.drawable.play01));
	}

	/**
	 * Play: pressed look and a click on down, the second sound on up. Pause: a click on down, and
	 * on up no new sound.
	 */
	@Test
	public void playAndPausePlayTheirSounds() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Sound's private soundPool field is read by reflection so the shadow can count playbacks
		// per raw resource.
		ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(activity.sound, "soundPool"));
		touch(activity, R.id.play, MotionEvent.ACTION_DOWN);
		assertTrue(background(activity, R.id.play, R.drawable.play02));
		assertEquals(1, pool.getResourcePlaybacks(R.raw.button35).size());
		assertEquals(0, pool.getResourcePlaybacks(R.raw.mosa5).size());
		touch(activity, R.id.play, MotionEvent.ACTION_UP);
		assertTrue(background(activity, R.id.play, R.drawable.play01));
		assertEquals(1, pool.getResourcePlaybacks(R.raw.mosa5).size());

		touch(activity, R.id.pause, MotionEvent.ACTION_DOWN);
		assertTrue(background(activity, R.id.pause, R.drawable.pause02));
		assertEquals(2, pool.getResourcePlaybacks(R.raw.button35).size());
		touch(activity, R.id.pause, MotionEvent.ACTION_UP);
		assertTrue(background(activity, R.id.pause, R.drawable.pause01));
		// The mosa5 count stays at 1, so the up on pause started no new sound.
		assertEquals(1, pool.getResourcePlaybacks(R.raw.mosa5).size());
	}

	/**
	 * A touch a quarter down the bar sets the window's brightness to three quarters.
	 */
	@Test
	public void brightnessBarSetsTheWindowBrightness() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		View bar = activity.findViewById(R.id.brightness);
		int[] location = new int[2];
		bar.getLocationInWindow(location);
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				location[0] + bar.getWidth() / 2f, location[1] + bar.getHeight() / 4f, 0));
		// 0.75 from a touch a quarter down shows that the bar's value grows from bottom to top.
		assertEquals(0.75f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
	}

	/**
	 * A set picked in the Colours dialog recolours the items and the screen.
	 */
	@Test
	public void colourSetPickedRecolours() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		int[] colors = activity.getResources().getIntArray(R.array.color_sets);
		activity.findViewById(R.id.colors).performClick();
		// Runs pending main-thread work so the dialog is shown and its list has laid out rows
		// before getChildAt is used.
		shadowOf(Looper.getMainLooper()).idle();
		colorSelectDialog dialog = (colorSelectDialog) ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(R.id.listColor);
		// Row 2 is set 2, whose colours start at 2 * 7 = 14; colour 14 is also the screen's
		// because item1 stays selected.
		list.performItemClick(list.getChildAt(2), 2, 0);
		for (int k = 0; k < 7; k++) {
			assertEquals(colors[14 + k], color(activity, ITEMS[k]));
		}
		assertEquals(colors[14], color(activity, R.id.screen));
	}

	/**
	 * Targets the view's centre in window coordinates and dispatches through the activity, so the
	 * event goes to whatever view lies under that point, as a real finger would.
	 */
	static void touch(Activity activity, int id, int action) {
		View view = activity.findViewById(id);
		int[] location = new int[2];
		view.getLocationInWindow(location);
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
				location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f, 0));
	}

	static int level(Activity activity, int id) {
		// Reads the level of the ImageView's drawable.
		return ((ImageView) activity.findViewById(id)).getDrawable().getLevel();
	}

	static int color(Activity activity, int id) {
		// Works only where the background is a ColorDrawable, as setBackgroundColor leaves.
		return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
	}

	/**
	 * getDrawable yields a new Drawable on each call, so equality is tested on the constant state
	 * the loaded resource shares.
	 */
	static boolean background(Activity activity, int id, int drawable) {
		return activity.getDrawable(drawable).getConstantState()
				.equals(activity.findViewById(id).getBackground().getConstantState());
	}
}
