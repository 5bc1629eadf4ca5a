/*
 * Click handler for the contact screen's send button. It logs an analytics event and opens a
 * chooser for a plain-text ACTION_SEND intent addressed to the app_email resource, with a subject
 * built from app_name. The body is the field's text at click time.
 */
package com.selvolor.theme.paper.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;

final class SendEmailClickListener implements View.OnClickListener {
	final ContactFragment contactFragment;
	final EditText emailField;
	
	SendEmailClickListener( ContactFragment contactFragment, EditText emailField ) {
		this.contactFragment = contactFragment;
		this.emailField = emailField;
	}

	@Override
	public void onClick( View v ) {
		ThemeApp.getTracker().send( com.google.analytics.tracking.android.MapBuilder.createEvent( "ui_action", "button_press", "contact_email" ).build() );
    	
		final String dataString = emailField.getText().toString();
		Intent intent = new Intent( Intent.ACTION_SEND );
		intent.setType( "text/plain" );
		// EXTRA_EMAIL expects an array of addresses; here it holds one.
		intent.putExtra( Intent.EXTRA_EMAIL, new String[] { contactFragment.getActivity().getResources().getString( R.string.app_email ) } );
		intent.putExtra( Intent.EXTRA_SUBJECT, "Theme Support for " + contactFragment.getActivity().getResources().getString( R.string.app_name ) );
		intent.putExtra( Intent.EXTRA_TEXT, dataString );
		// Resources and the launch both go through getActivity(), so the fragment must be attached
		// when the click arrives.
		contactFragment.getActivity().startActivity( Intent.createChooser( intent, "Send eMail.." ) );
	}
}
