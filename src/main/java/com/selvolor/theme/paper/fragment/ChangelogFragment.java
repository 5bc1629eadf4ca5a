/*
 * Changelog screen that inflates a fixed layout and reports a changelog screen view to analytics
 * on each start. Once the host activity exists, it sets the action bar title, which later screens
 * replace with their own.
 */
package com.selvolor.theme.paper.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;

public final class ChangelogFragment extends Fragment {
	public ChangelogFragment() {
	}
	
	@Override
	public void onStart() {
		super.onStart();	
		ThemeApp.getTracker().send( com.google.analytics.tracking.android.MapBuilder.createAppView().set( "&cd", "changelog" ).build() );
	}	
	
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		// Passing false leaves attaching to the fragment manager; the returned view becomes the
		// fragment's root.
		return inflater.inflate( R.layout.dialog_changelog, container, false );
	}
	
	/**
	 * Requires getActivity() to be an ActionBarActivity. The next screen, or back to Home, sets its own title.
	 */
	@Override
	public void onActivityCreated( Bundle savedInstanceState ) {
		super.onActivityCreated(savedInstanceState);
		( (ActionBarActivity) getActivity() ).getSupportActionBar().setTitle( "Changelog" );
	}
}
