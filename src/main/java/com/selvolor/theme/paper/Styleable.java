package com.selvolor.theme.paper;

import android.content.Context;
import android.content.res.TypedArray;

/** Attribute sets read from styles with obtainStyledAttributes. */
public final class Styleable {
	/** The picker dialog's style: MuzeiPickerDialogFragment reads indexes 0, 5, 7 and 9. */
	public static final int[] BetterPickersDialogFragment = R.styleable.BetterPickersDialogFragment;

	/** The theme's android:colorPrimary, the colour of the status bar tint. */
	public static int colorPrimary(Context context) {
		TypedArray values = context.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
		int color = values.getColor(0, 0);
		values.recycle();
		return color;
	}
}
