/*
 * Parcelable creator that rebuilds MuzeiPicker.SavedState objects from a Parcel and makes typed
 * arrays of them.
 */
package com.selvolor.theme.paper.muzei;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel in) {

		return new MuzeiPicker.SavedState(in);
	}

	@Override
	public final Object[] newArray(final int size) {

		return new MuzeiPicker.SavedState[size];
	}
}
