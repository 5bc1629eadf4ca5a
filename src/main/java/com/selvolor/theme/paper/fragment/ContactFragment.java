/*
 * Contact screen that inflates its layout and reports a contact screen view to analytics on each
 * start. After the activity is created, it wires the send button and four link rows to click
 * listeners, each holding this fragment. Because the button and rows are found through the
 * activity, they must already be in its view tree by then. The send listener also gets the text
 * field so it can read the message when clicked.
 */
package com.selvolor.theme.paper.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;

public final class ContactFragment extends Fragment {
	public ContactFragment() {
		
	}

	/**
	 * Null until onActivityCreated runs, then the button wired to send the email.
	 */
	public Button sendButton;
	/**
	 * Reassigned for each link row, so after onActivityCreated it refers to the blog row only.
	 */
	public RelativeLayout linkLayout;
	
	@Override
	public void onStart() {
		super.onStart();	
		ThemeApp.getTracker().send( com.google.analytics.tracking.android.MapBuilder.createAppView().set( "&cd", "contact" ).build() );
	}	

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate( R.layout.fragment_contact, container, false );
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	
    	// The text field is looked up in the view and the rest in the activity. An id missing from its view gives
    	// null, and the next call throws.
    	final EditText editText = (EditText) getView().findViewById( R.id.editText );
    	editText.setText( "" );
    	sendButton = (Button) getActivity().findViewById( R.id.button );
    	// The listener reads the field on each click, so it sends whatever text is present at that
    	// moment.
    	sendButton.setOnClickListener( new SendEmailClickListener( this, editText ) );
    	
    	linkLayout = (RelativeLayout) getActivity().findViewById( R.id.web_chrome );
    	linkLayout.setOnClickListener( new WebsiteVisitListener( this ) );
    	
    	linkLayout = (RelativeLayout) getActivity().findViewById( R.id.social_gplus );
    	linkLayout.setOnClickListener( new GplusVisitListener( this ) );
    	
    	linkLayout = (RelativeLayout) getActivity().findViewById( R.id.social_twitter );
    	linkLayout.setOnClickListener( new TwitterVisitListener( this ) );
    	
    	linkLayout = (RelativeLayout) getActivity().findViewById( R.id.web_blog );
    	linkLayout.setOnClickListener( new BlogVisitListener( this ) );
    }
}
