/*
 * Click handler that opens the picker dialog, choosing a light or dark style from the mode that
 * ThemeManager.applyThemeAndGetMode returns for the settings context.
 */
package com.selvolor.theme.paper.muzei;

import android.view.View;

import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.launcher.ThemeManager;

final class ThemeDialogClickListener implements View.OnClickListener {
	final MuzeiSettings settings;

	ThemeDialogClickListener(final MuzeiSettings settings) {

		this.settings = settings;
	}

	@Override
	public final void onClick(final View view) {

		// Mode 0 selects the light style; any other value selects the dark one.
		if (ThemeManager.applyThemeAndGetMode(settings.context) == 0) {
			final MuzeiPickerBuilder builder = new MuzeiPickerBuilder();
			// The builder has no setter for fragmentManager, so it is assigned directly; without
			// it, show would do nothing.
			builder.fragmentManager = settings.getSupportFragmentManager();
			builder.setThemeResId(R.style.BetterPickersDialogFragment_light).show();
		} else {
			final MuzeiPickerBuilder builder = new MuzeiPickerBuilder();
			builder.fragmentManager = settings.getSupportFragmentManager();
			builder.setThemeResId(R.style.BetterPickersDialogFragment_dark).show();
		}
	}
}
