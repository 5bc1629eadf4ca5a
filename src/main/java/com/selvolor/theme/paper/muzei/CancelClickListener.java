/*
 * Click handler for the picker dialog's cancel button; it closes the dialog it was built with.
 */
package com.selvolor.theme.paper.muzei;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final MuzeiPickerDialogFragment dialog;

	CancelClickListener(final MuzeiPickerDialogFragment dialog) {

		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {

		dialog.dismiss();
	}
}
