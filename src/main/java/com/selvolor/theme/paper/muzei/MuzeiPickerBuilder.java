/*
 * Collects the options for a picker dialog and shows that dialog as a fragment. A caller assigns
 * fragmentManager directly, sets the theme through setThemeResId, then calls show, which replaces
 * any dialog already shown under the same tag.
 */
package com.selvolor.theme.paper.muzei;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.Vector;

public final class MuzeiPickerBuilder {
	FragmentManager fragmentManager;
	private int referenceKey;
	private Vector pickers = new Vector();
	private Fragment targetFragment;
	private Integer themeResId;

	public final MuzeiPickerBuilder setThemeResId(final int resId) {

		themeResId = resId;
		return this;
	}

	public final void show() {

		// Without both a fragment manager and a theme, show does nothing and no dialog appears.
		if ((fragmentManager != null) && (themeResId != null)) {
			final FragmentTransaction transaction = fragmentManager.beginTransaction();
			// Removing an earlier dialog with this tag in the same transaction keeps only one
			// picker on screen.
			final Fragment previous = fragmentManager.findFragmentByTag("hms_dialog");
			if (previous != null) {
				transaction.remove(previous);
			}

			transaction.addToBackStack(null);
			final MuzeiPickerDialogFragment dialog = MuzeiPickerDialogFragment
					.newInstance(referenceKey, themeResId.intValue());
			if (targetFragment != null) {
				dialog.setTargetFragment(targetFragment, 0);
			}

			// The dialog receives this builder's listener list, and its set button notifies those
			// listeners.
			dialog.listeners = pickers;
			dialog.show(transaction, "hms_dialog");
		}

	}
}
