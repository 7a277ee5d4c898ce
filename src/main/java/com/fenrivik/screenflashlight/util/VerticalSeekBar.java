/*
 * Turns a SeekBar on its side. Measuring swaps the width and height specs, drawing rotates the
 * canvas a quarter turn and shifts it back into view, and touches map the vertical Y position to
 * progress.
 */
package com.fenrivik.screenflashlight.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {

	public VerticalSeekBar( Context context ) {
		super( context );
	}

	public VerticalSeekBar( Context context, AttributeSet attrs, int defStyle ) {
		super( context, attrs, defStyle );
	}

	public VerticalSeekBar( Context context, AttributeSet attrs ) {
		super( context, attrs );
	}

	protected void onDraw( Canvas canvas ) {
		canvas.rotate( -90 );
		canvas.translate( -getHeight(), 0 );

		super.onDraw( canvas );
	}

	protected synchronized void onMeasure( int widthMeasureSpec, int heightMeasureSpec ) {
		// Measuring with swapped specs and then swapping the result makes the bar's length run
		// along the view's height.
		super.onMeasure( heightMeasureSpec, widthMeasureSpec );
		setMeasuredDimension( getMeasuredHeight(), getMeasuredWidth() );
	}

	protected void onSizeChanged( int w, int h, int oldw, int oldh ) {
		super.onSizeChanged( h, w, oldh, oldw );
	}

	@Override
	public boolean onTouchEvent( MotionEvent event ) {
		if ( !isEnabled() ) {
			return false;
		}
		switch ( event.getAction() ) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_MOVE:

			// The top maps to max and the bottom to zero: with max 100, height 200 and y 50,
			// progress is 100 - 25 = 75.
			final int progress = getMax() - (int) ( getMax() * event.getY() / getHeight() );
			setProgress( progress );
			onSizeChanged( getWidth(), getHeight(), 0, 0 );
			break;
		default :
			break;
		}
		return true;
	}

}
