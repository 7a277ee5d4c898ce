/*
 * Wraps a SoundPool that loads two samples at construction: a short button sound, and a second
 * sound whose stream id is kept so it can be paused. Both play at the music-stream volume, which
 * is read once in the constructor. release frees the pool and sets it to null. Later play or pause
 * calls then throw NullPointerException, which their try blocks swallow, so they do nothing.
 * Extending Handler adds no behaviour, because handleMessage only calls super.
 */
package com.fenrivik.screenflashlight.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;

import com.fenrivik.screenflashlight.R;

public final class Sound extends Handler {

	final String TAG = "SoundHandler";

	Context context;
	SoundPool soundPool;
	int volume;
	
	int streamId;
	
	int mButtonSound;
	int mMOSSound;
	
	int playingFlag;

	final int messagePlay = 100;
	final int messageStop = 101;

	public Sound(Context context) {
		this.context = context;
		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		mButtonSound = soundPool.load(this.context, R.raw.button35, 1);
		mMOSSound = soundPool.load(this.context, R.raw.mosa5, 1);
		
		playingFlag = 0;

		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);		
	}
	
	public final void SoundPlay() {
		try {
			soundPool.play( mButtonSound, volume, volume, 1, 0, 1.0f );
		} catch (Exception e) {
		}
	}

	/**
	 * true starts the sample and records its stream id; false pauses whichever stream was last
	 * recorded.
	 */
	public final void MOSSoundPlay(boolean flag) {
		if (flag) {				
			try {
				streamId = soundPool.play(mMOSSound, volume, volume, 1, 0, 1.0f);	
			} catch (Exception e) {
			}
		}else {
			try {
				soundPool.pause(streamId);
			} catch (Exception e) {
			}
		}		
	}
	
	public final void release() {
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
