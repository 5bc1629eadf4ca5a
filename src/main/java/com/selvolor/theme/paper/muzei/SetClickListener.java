/*
 * Set-button handler for the picker dialog. It passes the picker's hours, minutes and seconds to
 * each registered listener, then to the host activity or target fragment if that implements
 * OnValuesSetListener, and finally closes the dialog.
 */
package com.selvolor.theme.paper.muzei;

import android.app.Activity;
import android.view.View;

import java.util.Vector;

final class SetClickListener implements View.OnClickListener {
	final MuzeiPickerDialogFragment dialog;

	SetClickListener(final MuzeiPickerDialogFragment dialog) {

		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {

		for (final OnValuesSetListener onValuesSetListener : (Vector<OnValuesSetListener>) dialog.listeners) {
			final OnValuesSetListener listener = onValuesSetListener;
			listener.onValuesSet(dialog.picker.getHours(),
					dialog.picker.getMinutes(), dialog.picker.getSeconds());
		}
		Activity activity = dialog.getActivity();
		android.app.Fragment fragment = dialog.getTargetFragment();
		// The target fragment is tried only when the activity is not a listener, so at most one of
		// the two receives the values.
		if (activity instanceof OnValuesSetListener) {
			OnValuesSetListener listener = (OnValuesSetListener) activity;
			listener.onValuesSet(dialog.picker.getHours(),
					dialog.picker.getMinutes(), dialog.picker.getSeconds());
		} else if (fragment instanceof OnValuesSetListener) {
			OnValuesSetListener listener = (OnValuesSetListener) fragment;
			listener.onValuesSet(dialog.picker.getHours(),
					dialog.picker.getMinutes(), dialog.picker.getSeconds());
		}
		// The dialog closes only after every callback has returned.
		dialog.dismiss();
	}

}
