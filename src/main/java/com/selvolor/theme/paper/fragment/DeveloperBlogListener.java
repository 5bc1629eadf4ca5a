/*
 * Click handler for AboutFragment that logs an analytics button event and opens a fixed web
 * address with an ACTION_VIEW intent. No exception from startActivity is caught here, so it
 * reaches the caller.
 */
package com.selvolor.theme.paper.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvolor.theme.paper.ThemeApp;

final class DeveloperBlogListener implements View.OnClickListener {
	final AboutFragment owner;

	DeveloperBlogListener( AboutFragment owner ) {
		this.owner = owner;
	}

	@Override
	public void onClick( View v ) {
		ThemeApp.getTracker().send( com.google.analytics.tracking.android.MapBuilder.createEvent( "ui_action", "button_press", "visit_examplestudio_blog" ).build() );
		
		Intent intent = new Intent( Intent.ACTION_VIEW ).setData( Uri.parse( "http://www.examplestudio.example/" ) );
		owner.startActivity(intent);
	}
}
