/*
 * Callback a host implements to receive item selections and sound commands from
 * CircleRelativeLayout.
 */
package com.fenrivik.screenflashlight.util;

public interface Utils {
	public void onItemSelected( int id );
	public void SoundMediaPlay();
	public void stopMediaPlay();
	public void releaseMedia();
}
