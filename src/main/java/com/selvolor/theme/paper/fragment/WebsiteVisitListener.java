/*
 * On a click on the contact screen's website row, sends an analytics event and opens the address
 * in the app_website string resource as an ACTION_VIEW intent from the owning ContactFragment.
 */
package com.selvolor.theme.paper.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;

final class WebsiteVisitListener implements View.OnClickListener {
	final ContactFragment contactFragment;
	
	WebsiteVisitListener( ContactFragment contactFragment ) {
		this.contactFragment = contactFragment;
	}

	@Override
	public void onClick( View v ) {
		ThemeApp.getTracker().send( com.google.analytics.tracking.android.MapBuilder.createEvent( "ui_action", "button_press", "visit_website" ).build() );
		
		// A bad address or no app to view it raises a RuntimeException, which is printed so the
		// click ends quietly.
		try {
			Intent intent = new Intent( Intent.ACTION_VIEW ).setData( Uri.parse( contactFragment.getString( R.string.app_website ) ) );
			contactFragment.startActivity(intent);
		} catch( RuntimeException e ) {
			e.printStackTrace();
		}
	}
}
