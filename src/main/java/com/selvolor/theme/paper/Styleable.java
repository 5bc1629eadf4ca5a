package com.selvolor.theme.paper;

/** Attribute sets read from styles with obtainStyledAttributes. */
public final class Styleable {
	/** The picker dialog's style: MuzeiPickerDialogFragment reads indexes 0, 5, 7 and 9. */
	public static final int[] BetterPickersDialogFragment = R.styleable.BetterPickersDialogFragment;
}
