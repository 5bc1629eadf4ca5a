/*
 * Click handler for AboutFragment that logs an analytics follow event and opens a fixed Twitter
 * profile page with ACTION_VIEW. Any exception from startActivity is left uncaught.
 */
package com.selvolor.theme.paper.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvolor.theme.paper.ThemeApp;

final class TwitterFollowListener implements View.OnClickListener {
	final AboutFragment owner;

	TwitterFollowListener( AboutFragment owner ) {
		this.owner = owner;
	}

	@Override
	public void onClick( View v ) {
		ThemeApp.getTracker().send( com.google.analytics.tracking.android.MapBuilder.createEvent( "ui_action", "button_press", "follow_examplestudio" ).build() );
		
		Intent intent = new Intent( Intent.ACTION_VIEW ).setData( Uri.parse( "http://www.twitter.com/examplestudio" ) );
		owner.startActivity( intent );
	}
}
