/*
 * TextView that sets the Roboto-Regular.ttf asset font in each of its three constructors. The font
 * is loaded through TypefaceCache, so the file is read only once per name.
 */
package com.selvolor.theme.paper.muzei;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MuzeiTextView extends TextView {
	public MuzeiTextView(final Context context) {

		super(context);
		setTypeFace(context);
	}

	public MuzeiTextView(final Context context, final AttributeSet attrs) {

		super(context, attrs);
		setTypeFace(context);
	}

	public MuzeiTextView(final Context context, final AttributeSet attrs, final int defStyle) {

		super(context, attrs, defStyle);
		setTypeFace(context);
	}

	private void setTypeFace(final Context context) {

		// This is skipped in the layout editor preview, where isInEditMode returns true.
		if (!isInEditMode()) {
			setTypeface(TypefaceCache.getTypeface(context, "Roboto-Regular.ttf"));
		}
	}
}
