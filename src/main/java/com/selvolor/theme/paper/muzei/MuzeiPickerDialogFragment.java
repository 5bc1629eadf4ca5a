/*
 * Dialog that hosts a MuzeiPicker with set and cancel buttons, styled from a theme resource.
 * newInstance stores a reference number and a theme id in the fragment arguments. onCreate reads
 * them back and resolves the text colors, button background, divider color and window background,
 * falling back to app defaults when no theme was given. onCreateView inflates the layout, wires
 * CancelClickListener and SetClickListener, and applies those values. The listeners list and
 * picker are shared with SetClickListener, which reads both when the set button is pressed.
 */
package com.selvolor.theme.paper.muzei;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.Styleable;

import java.util.Vector;

/** A DialogFragment to host a MuzeiPicker */
public final class MuzeiPickerDialogFragment extends DialogFragment {
	private ColorStateList textColors;
	private int buttonBackground;
	private View divider1;
	private View divider2;
	private int themeColor;
	private int dialogBackground;
	MuzeiPicker picker;
	private Button cancelButton;
	private Button setButton;
	/**
	 * -1 means the arguments carried no reference value.
	 */
	int referenceKey = -1;
	/**
	 * -1 means no theme, and onCreate then keeps the default styling.
	 */
	private int themeResId = -1;
	/**
	 * Callbacks run by SetClickListener when the set button is pressed; MuzeiPickerBuilder
	 * replaces this list with its own.
	 */
	Vector listeners;

	public MuzeiPickerDialogFragment() {

		listeners = new Vector();
	}

	/** Create a new instance with the given reference and theme */
	public static MuzeiPickerDialogFragment newInstance(final int reference, final int resId) {

		final MuzeiPickerDialogFragment muzeiPickerDialogFragment = new MuzeiPickerDialogFragment();
		final Bundle args = new Bundle();
		// These keys must match the ones read back in onCreate(Bundle).
		args.putInt("MuzeiPickerDialog_ReferenceKey", reference);
		args.putInt("MuzeiPickerDialog_ThemeResIdKey", resId);
		muzeiPickerDialogFragment.setArguments(args);
		return muzeiPickerDialogFragment;
	}

	@Override
	public final void onSaveInstanceState(final Bundle savedInstanceState) {

		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		final Bundle args = getArguments();
		// Each key is read only when present, so a fragment created without newInstance keeps both
		// fields at -1.
		if ((args != null) && (args.containsKey("MuzeiPickerDialog_ReferenceKey"))) {
			referenceKey = args.getInt("MuzeiPickerDialog_ReferenceKey");
		}

		if ((args != null) && (args.containsKey("MuzeiPickerDialog_ThemeResIdKey"))) {
			themeResId = args.getInt("MuzeiPickerDialog_ThemeResIdKey");
		}

		// Passing theme 0 removes the window title and leaves the dialog theme unchanged.
		setStyle(STYLE_NO_TITLE, 0);

		// These are the defaults from app resources; the block below overrides them only when
		// themeResId is set.
		textColors = getResources().getColorStateList(R.color.muzei_dialog_text_color_holo_dark);
		buttonBackground = R.drawable.muzei_button_background;
		themeColor = getResources().getColor(R.color.theme);
		dialogBackground = R.drawable.app_dialog_full_holo_dark;
		if (themeResId != -1) {
			// Attributes are read by index from Styleable.BetterPickersDialogFragment, and each
			// resource or color lookup falls back to the value already held when the theme lacks
			// that attribute.
			final TypedArray obtainStyledAttributes = getActivity().getApplicationContext()
					.obtainStyledAttributes(themeResId, Styleable.BetterPickersDialogFragment);
			textColors = obtainStyledAttributes.getColorStateList(0);
			buttonBackground = obtainStyledAttributes.getResourceId(5,
					buttonBackground);
			themeColor = obtainStyledAttributes.getColor(7,
					themeColor);
			dialogBackground = obtainStyledAttributes.getResourceId(9,
					dialogBackground);
			// recycle returns the TypedArray to the system, so it must not be used after this
			// line.
			obtainStyledAttributes.recycle();
		}

	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {

		// Uses the colors and drawables resolved in onCreate(Bundle), so that must have run first.
		final View view = inflater.inflate(R.layout.muzei_picker_dialog, null);
		setButton = (Button) view.findViewById(R.id.set_button);
		cancelButton = (Button) view.findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		picker = ((MuzeiPicker) view.findViewById(R.id.hms_picker));
		picker.setSetButton(setButton);
		setButton.setOnClickListener(new SetClickListener(this));
		divider1 = view.findViewById(R.id.divider_1);
		divider2 = view.findViewById(R.id.divider_2);
		divider1.setBackgroundColor(themeColor);
		divider2.setBackgroundColor(themeColor);
		setButton.setTextColor(textColors);
		setButton.setBackgroundResource(buttonBackground);
		cancelButton.setTextColor(textColors);
		cancelButton.setBackgroundResource(buttonBackground);
		// When no theme was given, the picker receives -1 here.
		picker.setTheme(themeResId);
		// When the fragment is shown as a dialog, DialogFragment creates its Dialog before
		// onCreateView, so getDialog() is available here.
		getDialog().getWindow().setBackgroundDrawableResource(dialogBackground);
		return view;
	}
}
