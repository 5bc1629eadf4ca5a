/*
 * Click handler for a CheckedTextView. It flips the view's check mark, then stores the new checked
 * state through MuzeiPreferences for the given settings.
 */
package com.selvolor.theme.paper.muzei;

import android.view.View;
import android.widget.CheckedTextView;

final class CheckedToggleListener implements View.OnClickListener {
	final MuzeiSettings settings;

	CheckedToggleListener(final MuzeiSettings settings) {

		this.settings = settings;
	}

	@Override
	public final void onClick(final View view) {

		((CheckedTextView) view).toggle();
		// The state is read after toggle(), so the stored value matches what the view now shows.
		MuzeiPreferences.setCheckedState(settings, ((CheckedTextView) view).isChecked());
	}
}
