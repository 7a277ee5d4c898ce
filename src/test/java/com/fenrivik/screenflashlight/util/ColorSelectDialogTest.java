/*
 * Tests colorSelectDialog by itself on a plain Activity with three hand-made sets: it checks one
 * row per set, each row's swatches in its set's colours, the check mark only on the row at the
 * index given to the constructor, and that closing with button1 reports no selection.
 */
package com.fenrivik.screenflashlight.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenrivik.screenflashlight.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorSelectDialogTest {

	/**
	 * One row a set, its swatches in that set's colours, the check on the row at the given index
	 * only; Cancel closes the dialog without a selection.
	 */
	@Test
	public void listsTheSetsChecksTheGivenOneAndCancelReportsNothing() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<ColorSetValue> sets = new ArrayList<ColorSetValue>();
		for (int i = 0; i < 3; i++) {
			ColorSetValue value = new ColorSetValue();
			// Each set's colours carry its index i, so a row can be matched to its set: set 2's
			// color4 is 0xFF000042.
			value.color1 = 0xFF000010 + i;
			value.color4 = 0xFF000040 + i;
			value.color7 = 0xFF000070 + i;
			sets.add(value);
		}
		// A one-element array lets the lambda store the reported index; -1 means no report.
		final int[] selected = { -1 };
		colorSelectDialog dialog = new colorSelectDialog(activity, 1, sets);
		dialog.setListener(index -> selected[0] = index);
		dialog.show();
		// Runs pending main-thread work so the list's rows exist before they are counted.
		shadowOf(Looper.getMainLooper()).idle();

		ListView list = (ListView) dialog.findViewById(R.id.listColor);
		assertEquals(3, list.getChildCount());
		for (int i = 0; i < 3; i++) {
			View row = list.getChildAt(i);
			assertEquals(0xFF000010 + i, color(row.findViewById(R.id.swatch1)));
			assertEquals(0xFF000040 + i, color(row.findViewById(R.id.swatch4)));
			assertEquals(0xFF000070 + i, color(row.findViewById(R.id.swatch7)));
			ImageView check = (ImageView) row.findViewById(R.id.check_icon);
			int expected = i == 1 ? R.drawable.check_active : R.drawable.uncheck_active;
			assertEquals(activity.getDrawable(expected).getConstantState(), check.getDrawable().getConstantState());
		}

		// The dialog must close with the listener never called, leaving selected at -1.
		dialog.findViewById(R.id.button1).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(-1, selected[0]);
	}

	static int color(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}
}
