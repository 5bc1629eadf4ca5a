/*
 * Callback that receives the hours, minutes and seconds chosen in the picker dialog.
 */
package com.selvolor.theme.paper.muzei;

public abstract interface OnValuesSetListener {
	public abstract void onValuesSet(int hours, int minutes, int seconds);
}
