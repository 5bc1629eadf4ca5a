package com.selvolor.theme.paper.fragment;

import com.e.a.b.f.b;

/**
 * Forwards each (current, total) pair to onProgress, skipping it when no listener is set.
 */
final class ProgressForwarder implements b {
	final WallpaperFullFragment fragment;
	
	ProgressForwarder( WallpaperFullFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	public void a(int current, int total) {
		if( fragment.listener != null ) fragment.listener.onProgress( current, total );
	}
}
