/*
 * Builds three NumberPicker wheels in code, each followed by a unit label, and reports their
 * values as hours, minutes and seconds. A wheel change, setSetButton and a state restore each run
 * onValueChange, which enables the attached set button only for a total above zero. setTheme
 * colours the labels from a style, and SavedState carries the three values across recreation.
 */
package com.selvolor.theme.paper.muzei;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.Styleable;

/** Hours, minutes and seconds wheels, each with its unit; set is enabled for a non-zero time. */
public class MuzeiPicker extends LinearLayout implements NumberPicker.OnValueChangeListener {
	private final NumberPicker[] wheels = new NumberPicker[3];
	private final TextView[] units = new TextView[3];
	private Button setButton;

	public MuzeiPicker(final Context context, final AttributeSet attrs) {

		super(context, attrs);
		setGravity(Gravity.CENTER);
		// The array needs at least three entries, taken in wheel order.
		final String[] names = getResources().getStringArray(R.array.muzei_picker_units);
		for (int i = 0; i < 3; i++) {
			wheels[i] = new NumberPicker(context);
			// Hours run 0 to 99, minutes and seconds 0 to 59, so the longest time is 99:59:59, or
			// 359999 seconds.
			wheels[i].setMaxValue(i == 0 ? 99 : 59);
			wheels[i].setOnValueChangedListener(this);
			addView(wheels[i]);
			units[i] = new MuzeiTextView(context);
			units[i].setText(names[i]);
			addView(units[i]);
		}
	}

	public int getHours() {

		return wheels[0].getValue();
	}

	public int getMinutes() {

		return wheels[1].getValue();
	}

	public int getSeconds() {

		return wheels[2].getValue();
	}

	public void setSetButton(final Button button) {

		setButton = button;
		// Runs the check once, so a newly attached button starts disabled while all wheels read
		// zero.
		onValueChange(null, 0, 0);
	}

	@Override
	public void onValueChange(final NumberPicker picker, final int oldValue, final int newValue) {

		if (setButton != null) {
			// 0:00:05 enables the button; 0:00:00 disables it.
			setButton.setEnabled((getHours() + getMinutes() + getSeconds()) > 0);
		}
	}

	/** The units take the style's text colour; -1 keeps the built-in one. */
	public void setTheme(final int themeResId) {

		if (themeResId != -1) {
			final TypedArray array = getContext().obtainStyledAttributes(themeResId,
					Styleable.BetterPickersDialogFragment);
			for (final TextView unit : units) {
				// Index 0 is the first attribute in the styleable array passed to
				// obtainStyledAttributes.
				unit.setTextColor(array.getColorStateList(0));
			}
			array.recycle();
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {

		final SavedState state = new SavedState(super.onSaveInstanceState());
		// Stored in wheel order, which the restore loop relies on.
		state.values = new int[] { getHours(), getMinutes(), getSeconds() };
		return state;
	}

	@Override
	protected void onRestoreInstanceState(final Parcelable state) {

		// Assumes the state is the SavedState this view wrote.
		final SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		for (int i = 0; i < 3; i++) {
			wheels[i].setValue(saved.values[i]);
		}
		// Rechecks the button, because setValue does not call the change listener.
		onValueChange(null, 0, 0);
	}

	/** The wheels have no ids, so the picker saves their values itself. */
	static class SavedState extends View.BaseSavedState {
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
		int[] values;

		SavedState(final Parcelable superState) {

			super(superState);
		}

		SavedState(final Parcel in) {

			super(in);
			// Reads fields in the order writeToParcel writes them: super state, then the values.
			values = in.createIntArray();
		}

		@Override
		public void writeToParcel(final Parcel out, final int flags) {

			super.writeToParcel(out, flags);
			out.writeIntArray(values);
		}
	}
}
