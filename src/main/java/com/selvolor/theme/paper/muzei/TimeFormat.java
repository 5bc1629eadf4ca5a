package com.selvolor.theme.paper.muzei;

/** Various Time Formatting Utilities */
public final class TimeFormat {
	/** Formats an int to have a leading 0 if it is a single digit */
	static String formatTwoDigits(final int time) {

		final String timeFormatted;
		// 7 becomes "07" and 12 stays "12"; 123 is not cut to two digits.
		if (time < 10) {
			timeFormatted = "0" + String.valueOf(time);
		} else {
			timeFormatted = String.valueOf(time);
		}

		return timeFormatted;
	}
}
