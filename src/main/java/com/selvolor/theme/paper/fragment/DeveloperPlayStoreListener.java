/*
 * Click handler for AboutFragment that logs an analytics event and opens a market: search for a
 * publisher's apps. It needs an app registered for that scheme, and no exception from
 * startActivity is caught.
 */
package com.selvolor.theme.paper.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvolor.theme.paper.ThemeApp;

final class DeveloperPlayStoreListener implements View.OnClickListener {
	final AboutFragment owner;

	DeveloperPlayStoreListener( AboutFragment owner ) {
		this.owner = owner;
	}

	@Override
	public void onClick( View v ) {
		ThemeApp.getTracker().send( com.google.analytics.tracking.android.MapBuilder.createEvent( "ui_action", "button_press", "visit_examplestudio_playstore" ).build() );
		
		Intent intent = new Intent( Intent.ACTION_VIEW ).setData( Uri.parse( "market://search?q=pub:ExampleStudio" ) );
		owner.startActivity( intent );
	}
}
