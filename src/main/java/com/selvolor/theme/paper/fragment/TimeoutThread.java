/*
 * Waits up to ten seconds for a SaveImageTask's result. Any exception from the wait, including
 * timeout, interruption, cancellation or task failure, cancels the task with interruption and
 * posts a TimeoutNotifier to the UI thread.
 */
package com.selvolor.theme.paper.fragment;

import com.selvolor.theme.paper.MainActivity;

import java.util.concurrent.TimeUnit;

final class TimeoutThread extends Thread {
	final WallpaperFullFragment fragment;
	final SaveImageTask pendingTask;
	
	TimeoutThread( WallpaperFullFragment fragment, SaveImageTask pendingTask ) {
		this.fragment = fragment;
		this.pendingTask = pendingTask;
	}
	
	@Override
	public void run() {
		try {
			// get blocks this thread rather than the UI thread, which is why the wait runs in its
			// own Thread.
			pendingTask.get( 10, TimeUnit.SECONDS );
		} catch ( Exception e ) {
			pendingTask.cancel( true );
			
			// The cast requires the fragment's activity to be a MainActivity.
			MainActivity activity = (MainActivity) fragment.activity;
			activity.runOnUiThread( new TimeoutNotifier( this ) );
		}
	}
}
