/*
 * When a wallpaper image finishes loading, picks an output size from the screen-size and density
 * qualifiers. It stores the full bitmap, that size and a thumbnail scaled to it on the fragment,
 * then starts palette generation, and PaletteListener uses the palette to tint the toolbar and
 * status bar. SaveWallpaperTask later reads the thumbnail and view size set here, so a save
 * started before loading completes sees whatever those fields held before. Load failures change
 * nothing.
 */
package com.selvolor.theme.paper.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.launcher.ScreenQualifiers;

/**
 * Receives image-load callbacks for WallpaperFullFragment and forwards them to the fragment's
 * listener. The listener may be null, so every forward is guarded.
 */
final class WallpaperLoadListener extends SimpleImageLoadingListener {
	/**
	 * Owning fragment; onLoadingComplete writes its bitmap, thumbnail, viewWidth and viewHeight,
	 * and reads its activity for resources and qualifiers.
	 */
	final WallpaperFullFragment fragment;
	
	WallpaperLoadListener( WallpaperFullFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		if( fragment.listener != null ) fragment.listener.onImageLoadStart();
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		// The listener hears of completion before the size choice and scaling below run in this
		// callback.
		if( fragment.listener != null ) fragment.listener.onImageLoaded();
		
		// Eight integers come from resources: the max pair plus the large, medium and small saved
		// sizes, each a width and height.
		final Resources resources = fragment.activity.getResources();
		final int maxWidth = resources.getInteger( R.integer.wall_max_width );
		final int maxHeight = resources.getInteger( R.integer.wall_max_height );
		final int savedLargeWidth = resources.getInteger( R.integer.wall_large_width );
		final int savedLargeHeight = resources.getInteger( R.integer.wall_large_height );
		final int savedMediumWidth = resources.getInteger( R.integer.wall_medium_width );
		final int savedMediumHeight = resources.getInteger( R.integer.wall_medium_height );
		final int savedSmallWidth = resources.getInteger( R.integer.wall_small_width );
		final int savedSmallHeight = resources.getInteger( R.integer.wall_small_height );
		
		// The unscaled bitmap is kept even when a smaller thumbnail is made from it.
		fragment.bitmap = bitmap;
		// Branches are tested top to bottom and the first match wins. For example, a normal screen
		// at xhdpi fails the first two tests and matches the third, giving the medium pair. Small
		// screens at hdpi or mdpi get the small pair.
		if( ScreenQualifiers.getScreenSizeQualifier( fragment.activity ).equalsIgnoreCase( "small" ) && ( ScreenQualifiers.getDensityQualifier( fragment.activity ).equalsIgnoreCase( "hdpi" ) || ScreenQualifiers.getDensityQualifier( fragment.activity ).equalsIgnoreCase( "mdpi" ) ) ) {
			fragment.viewHeight = savedSmallHeight;
			fragment.viewWidth = savedSmallWidth;
			fragment.thumbnail = WallpaperFullFragment.scaleBitmap( fragment.bitmap, savedSmallWidth, savedSmallHeight );
		} else if( ScreenQualifiers.getScreenSizeQualifier( fragment.activity ).equalsIgnoreCase( "normal" ) && ( ScreenQualifiers.getDensityQualifier( fragment.activity ).equalsIgnoreCase( "hdpi" ) || ScreenQualifiers.getDensityQualifier( fragment.activity ).equalsIgnoreCase( "mdpi" ) ) ) {
			fragment.viewHeight = savedSmallHeight;
			fragment.viewWidth = savedSmallWidth;
			fragment.thumbnail = WallpaperFullFragment.scaleBitmap( fragment.bitmap, savedSmallWidth, savedSmallHeight );
		} else if( ScreenQualifiers.getScreenSizeQualifier( fragment.activity ).equalsIgnoreCase( "normal" ) && ScreenQualifiers.getDensityQualifier( fragment.activity ).equalsIgnoreCase( "xhdpi" ) ) {
			fragment.viewHeight = savedMediumHeight;
			fragment.viewWidth = savedMediumWidth;
			fragment.thumbnail = WallpaperFullFragment.scaleBitmap( fragment.bitmap, savedMediumWidth, savedMediumHeight );
		} else if( ScreenQualifiers.getScreenSizeQualifier( fragment.activity ).equalsIgnoreCase( "normal" ) && ScreenQualifiers.getDensityQualifier( fragment.activity ).equalsIgnoreCase( "xxhdpi" ) ) {
			fragment.viewHeight = savedLargeHeight;
			fragment.viewWidth = savedLargeWidth;
			fragment.thumbnail = WallpaperFullFragment.scaleBitmap( fragment.bitmap, savedLargeWidth, savedLargeHeight );
		} else if( ScreenQualifiers.getScreenSizeQualifier( fragment.activity ).equalsIgnoreCase( "normal" ) && ScreenQualifiers.getDensityQualifier( fragment.activity ).equalsIgnoreCase( "xxxhdpi" ) ) {
			fragment.viewHeight = maxHeight;
			fragment.viewWidth = maxWidth;
			fragment.thumbnail = fragment.bitmap;
		} else if( ScreenQualifiers.getScreenSizeQualifier( fragment.activity ).equalsIgnoreCase( "large" ) && ScreenQualifiers.getDensityQualifier( fragment.activity ).equalsIgnoreCase( "hdpi" ) ) {
			fragment.viewHeight = savedMediumHeight;
			fragment.viewWidth = savedMediumWidth;
			fragment.thumbnail = WallpaperFullFragment.scaleBitmap( fragment.bitmap, savedMediumWidth, savedMediumHeight );
		} else if( ScreenQualifiers.getScreenSizeQualifier( fragment.activity ).equalsIgnoreCase( "large" ) && ( ScreenQualifiers.getDensityQualifier( fragment.activity ).equalsIgnoreCase( "xxhdpi" ) || ScreenQualifiers.getDensityQualifier( fragment.activity ).equalsIgnoreCase( "xhdpi" ) ) ) {
			fragment.viewHeight = savedLargeHeight;
			fragment.viewWidth = savedLargeWidth;
			fragment.thumbnail = WallpaperFullFragment.scaleBitmap( fragment.bitmap, savedLargeWidth, savedLargeHeight );
		} else if( ScreenQualifiers.getScreenSizeQualifier( fragment.activity ).equalsIgnoreCase( "large" ) && ( ScreenQualifiers.getDensityQualifier( fragment.activity ).equalsIgnoreCase( "xxxhdpi" ) || ScreenQualifiers.getDensityQualifier( fragment.activity ).equalsIgnoreCase( "xxhdpi" ) ) ) {
			fragment.viewHeight = maxHeight;
			fragment.viewWidth = maxWidth;
			fragment.thumbnail = fragment.bitmap;
		} else if( ScreenQualifiers.getScreenSizeQualifier( fragment.activity ).equalsIgnoreCase( "xlarge" ) && ScreenQualifiers.getDensityQualifier( fragment.activity ).equalsIgnoreCase( "hdpi" ) ) {
			fragment.viewHeight = savedMediumHeight;
			fragment.viewWidth = savedMediumWidth;
			fragment.thumbnail = WallpaperFullFragment.scaleBitmap( fragment.bitmap, savedMediumWidth, savedMediumHeight );
		} else if( ScreenQualifiers.getScreenSizeQualifier( fragment.activity ).equalsIgnoreCase( "xlarge" ) && ( ScreenQualifiers.getDensityQualifier( fragment.activity ).equalsIgnoreCase( "xxhdpi" ) || ScreenQualifiers.getDensityQualifier( fragment.activity ).equalsIgnoreCase( "xhdpi" ) ) ) {
			fragment.viewHeight = savedLargeHeight;
			fragment.viewWidth = savedLargeWidth;
			fragment.thumbnail = WallpaperFullFragment.scaleBitmap( fragment.bitmap, savedLargeWidth, savedLargeHeight );
		} else if( ScreenQualifiers.getScreenSizeQualifier( fragment.activity ).equalsIgnoreCase( "xlarge" ) && ( ScreenQualifiers.getDensityQualifier( fragment.activity ).equalsIgnoreCase( "xxxhdpi" ) || ScreenQualifiers.getDensityQualifier( fragment.activity ).equalsIgnoreCase( "xxhdpi" ) ) ) {
			fragment.viewHeight = maxHeight;
			fragment.viewWidth = maxWidth;
			fragment.thumbnail = fragment.bitmap;
		} else {
			fragment.viewHeight = maxHeight;
			fragment.viewWidth = maxWidth;
			fragment.thumbnail = fragment.bitmap;
		}
		
		// Generate the palette asynchronously to tint the toolbar and status bar
		Palette.generateAsync(bitmap, new PaletteListener( this ));
	}
	
	/**
	 * The listener was told of the start but gets nothing further, and the fragment's bitmap,
	 * thumbnail and size keep their earlier values.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		
	}
}
