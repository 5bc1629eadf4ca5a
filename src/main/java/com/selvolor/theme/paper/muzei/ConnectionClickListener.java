/*
 * Click handler that flips the stored connection mode between its two values. It updates the
 * settings screen's label to match, then tells the settings object that something changed.
 */
package com.selvolor.theme.paper.muzei;

import android.view.View;

import com.selvolor.theme.paper.R;

final class ConnectionClickListener implements View.OnClickListener {
	final MuzeiSettings settings;

	ConnectionClickListener(final MuzeiSettings settings) {

		this.settings = settings;
	}

	@Override
	public final void onClick(final View view) {

		// Toggles between Wi-Fi only (0) and any connection (1)
		final int preference = MuzeiPreferences.getConnectionMode(settings);
		if (preference == 0) {
			settings.connectionText.setText(R.string.config_connection_all);
			MuzeiPreferences.setConnectionMode(settings, 1);
		} else if (preference == 1) {
			settings.connectionText.setText(R.string.config_connection_wifi);
			MuzeiPreferences.setConnectionMode(settings, 0);
		}
		// This runs even when the stored mode is neither 0 nor 1, in which case neither the label
		// nor the preference was changed.
		settings.onSettingsChanged();
	}
}
