/*
 * Receives the palette computed from a newly loaded wallpaper. When it has a vibrant swatch,
 * paints the shared static toolbar and the status bar tint in that colour; without one, nothing
 * changes.
 */
package com.selvolor.theme.paper.fragment;

import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Palette.PaletteAsyncListener;
import android.support.v7.graphics.Palette.Swatch;

import com.selvolor.theme.paper.fragment.drawer.NavDrawerActivity;

final class PaletteListener implements PaletteAsyncListener {
	final WallpaperLoadListener parent;
	
	PaletteListener( WallpaperLoadListener parent ) {
		this.parent = parent;
	}

	@Override
	public void onGenerated( Palette palette ) {
		Swatch swatch = palette.getVibrantSwatch();
		  
		if( swatch  != null ) {
		    NavDrawerActivity.toolbar.setBackgroundColor( swatch.getRgb() );
		    // The tint manager is built on the fragment's activity, reached through the load
		    // listener that started the palette.
		    final com.readystatesoftware.systembartint.SystemBarTintManager tintSystemBar = new com.readystatesoftware.systembartint.SystemBarTintManager( parent.fragment.activity );
			tintSystemBar.setStatusBarTintEnabled(true);
			final int rgb = swatch.getRgb();
			tintSystemBar.setStatusBarTintColor( rgb );
		}
	}
}
