/*
 * Runnable that TimeoutThread posts to the UI thread. It tells the wallpaper fragment's listener,
 * if one is set, that the save timed out.
 */
package com.selvolor.theme.paper.fragment;

import android.annotation.SuppressLint;

final class TimeoutNotifier implements Runnable {
	final TimeoutThread thread;
	
	TimeoutNotifier( TimeoutThread thread ) {
		this.thread = thread;
	}
	
	@Override
	@SuppressLint("ShowToast")
	public void run() {
		if( thread.fragment.listener != null ) thread.fragment.listener.onTimeout();
	}
}
