/*
 * A RelativeLayout that takes every touch for itself and hit-tests the raw screen position against
 * its children tagged 1, 2 or 3. Tag-1 ImageViews form a single-choice group: while pressed or
 * dragged over they show image level 1, and on release the item becomes selected at level 2. The
 * previous selection then drops to level 0 and the Utils callback receives onItemSelected. Tag-2
 * and tag-3 ImageButtons swap between two background drawables and call the callback's sound
 * methods on press and release. setCallback has to run before the first touch that is released on
 * an unselected tag-1 item, or before any press or release on a tag-2 or tag-3 button.
 */
package com.fenrivik.screenflashlight.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import com.fenrivik.screenflashlight.R;

public class CircleRelativeLayout extends RelativeLayout {
	
	Context context;
	/**
	 * -1 means no item is selected; on release the previous item is only reset when this is not
	 * -1.
	 */
	int selectedId = -1;
	Utils callback;
	
	public CircleRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	/**
	 * Selects an item from code without calling the callback; the id is stored even when no such
	 * view exists, and a later release on another item looks it up again to reset it.
	 */
	public final void selectItem( int id ) {
		selectedId = id;
		ImageView imageView = (ImageView)findViewById( selectedId );
		if( imageView != null ) {
			imageView.setScaleType( ScaleType.CENTER );
			imageView.setImageLevel( 2 );
		}
	}
	
	public final void setCallback( Utils utils ) {
		callback = utils;
	}
	
	@Override
	public boolean onInterceptTouchEvent( MotionEvent ev ) {
		return true;
	}

	@Override
	public boolean onTouchEvent( MotionEvent ev ) {

		// Raw coordinates are screen-based, which matches the getLocationOnScreen rectangles built
		// below.
		float eventX = ev.getRawX();
		float eventY = ev.getRawY();
		
		final int childCount = getChildCount();
		for( int i=0; i<childCount; i++ ) {
			View child = getChildAt( i );
			
			if( child.getTag() != null ) {
				// Tags must be decimal strings; a non-numeric tag makes Integer.valueOf throw
				// NumberFormatException.
				int tag = Integer.valueOf( child.getTag().toString() );
				if( tag == 1 ||tag == 2 || tag == 3  ) {
					Rect childRect = new Rect();
					{
						// hit-test against the child's bounds in screen coordinates
						int location[] = new int[2];
						child.getLocationOnScreen( location );
						int x = location[0];
				        int y = location[1];
				        int w = child.getWidth();
				        int h = child.getHeight();
				        
				        childRect.left = x;
				        childRect.top = y;
				        childRect.right = x+w;
				        childRect.bottom = y+h;				        
					}
					
					int childId = child.getId();
					// Each event is tested against every child, so dragging from item A onto item
					// B sends A through the else branch back to level 0 while B goes to level 1.
					if( childRect.contains( (int) eventX, (int) eventY) )  {
						if( tag == 1 && child instanceof ImageView ) {
							ImageView childImageView = (ImageView)child;
							if( ev.getAction() == MotionEvent.ACTION_DOWN ) {
								// The already selected item keeps its CENTER scale and level 2
								// while pressed.
								if( selectedId != childId ) { 
							 	    childImageView.setScaleType( ScaleType.FIT_CENTER );
								    childImageView.setImageLevel( 1 );								    
								}
							} else if( ev.getAction() == MotionEvent.ACTION_UP ) {	
								if( selectedId != childId ) { 
									if( selectedId != -1 ) {										
										ImageView previousItem = (ImageView) findViewById( selectedId );
										if( previousItem != null ) 
											previousItem.setImageLevel( 0 );
									}
									selectedId = childId;
								    childImageView.setScaleType( ScaleType.CENTER );
								    childImageView.setImageLevel( 2 );
							 	    // The callback fires only when the selection changes;
							 	    // releasing on the selected item does nothing.
							 	    callback.onItemSelected( childId );
								}					
							} else if( ev.getAction() == MotionEvent.ACTION_MOVE )	{
								if( selectedId != childId ) { 
							    childImageView.setScaleType( ScaleType.FIT_CENTER );
							    childImageView.setImageLevel( 1 );	
								}
							}							
						}
					
						
						if(tag == 3 && child instanceof ImageButton) {
							
							ImageButton childImageButton = (ImageButton)child;
							if( ev.getAction() == MotionEvent.ACTION_DOWN ) {
								// Both buttons call SoundMediaPlay on press and differ on release:
								// tag 3 calls releaseMedia, tag 2 calls stopMediaPlay.
								callback.SoundMediaPlay();  // sound play
								childImageButton.setBackgroundResource( R.drawable.play02 );
							} else if( ev.getAction() == MotionEvent.ACTION_UP )	{
								callback.releaseMedia();
								childImageButton.setBackgroundResource( R.drawable.play01 );
							}else if( ev.getAction() == MotionEvent.ACTION_MOVE )	{
								childImageButton.setBackgroundResource( R.drawable.play02);
							}
							
						}
						
						if ( tag == 2 && child instanceof ImageButton ){
							ImageButton childImageButton = (ImageButton)child;
							if( ev.getAction() == MotionEvent.ACTION_DOWN ) {
								
								callback.SoundMediaPlay();
								childImageButton.setBackgroundResource( R.drawable.pause02 );
							} else if( ev.getAction() == MotionEvent.ACTION_UP )	{
								callback.stopMediaPlay();
								childImageButton.setBackgroundResource( R.drawable.pause01 );
							}else if( ev.getAction() == MotionEvent.ACTION_MOVE )	{
								childImageButton.setBackgroundResource( R.drawable.pause02);
							}
						}
											
					} else {
						// When the touch is outside a child, unselected items return to level 0
						// and the buttons return to their "01" drawables, so leaving a button
						// clears its pressed look.
						if( tag == 1 && child instanceof ImageView ) {
							ImageView imageView = (ImageView) child;
							if( childId != selectedId )
								imageView.setImageLevel( 0 );
						}
					
						if(tag ==2 && child instanceof ImageButton){
							ImageButton childImageButton = (ImageButton)child;
							childImageButton.setBackgroundResource( R.drawable.pause01 );
						}
						if(tag == 3 && child instanceof ImageButton){
							ImageButton childImageButton = (ImageButton)child;
							childImageButton.setBackgroundResource( R.drawable.play01 );
						}
					}
				}				
			}
		}		
		// Every event is reported as consumed, whether or not it hit a tagged child.
		return true;
	}
}
