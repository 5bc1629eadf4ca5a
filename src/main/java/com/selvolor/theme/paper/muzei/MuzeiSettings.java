package com.selvolor.theme.paper.muzei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.google.android.apps.muzei.api.MuzeiArtSource;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.launcher.ThemeManager;

/**
 * Settings of the Muzei source: the interval (set in the picker dialog), Wi-Fi only or any
 * connection, and random order.
 */
public class MuzeiSettings extends ActionBarActivity implements OnValuesSetListener {
	Context context;
	TextView connectionText;
	private TextView intervalText;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		ThemeManager.applyTheme(this);
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.muzei_settings);
		intervalText = (TextView) findViewById(R.id.muzei_interval_text);
		showInterval(MuzeiPreferences.getInterval(this));
		findViewById(R.id.muzei_interval).setOnClickListener(new ThemeDialogClickListener(this));
		connectionText = (TextView) findViewById(R.id.muzei_connection_text);
		connectionText.setText((MuzeiPreferences.getConnectionMode(this) == 0) ? R.string.config_connection_wifi
				: R.string.config_connection_all);
		findViewById(R.id.muzei_connection).setOnClickListener(new ConnectionClickListener(this));
		final CheckedTextView check = (CheckedTextView) findViewById(R.id.muzei_check);
		check.setChecked(MuzeiPreferences.getCheckedState(this));
		check.setOnClickListener(new CheckedToggleListener(this));
	}

	/** The picker's set button: stores and shows the new interval. */
	@Override
	public void onValuesSet(final int hours, final int minutes, final int seconds) {

		final int interval = (hours * 60 * 60) + (minutes * 60) + seconds;
		MuzeiPreferences.setInterval(this, interval);
		showInterval(interval);
		onSettingsChanged();
	}

	private void showInterval(final int seconds) {

		intervalText.setText(TimeFormat.formatTwoDigits(seconds / 3600) + ":"
				+ TimeFormat.formatTwoDigits((seconds / 60) % 60) + ":" + TimeFormat.formatTwoDigits(seconds % 60));
	}

	/** Has the source change the wallpaper now and schedule the next one under the new settings. */
	void onSettingsChanged() {

		startService(new Intent(this, ArtSource.class).setAction(MuzeiArtSource.ACTION_HANDLE_COMMAND)
				.putExtra(MuzeiArtSource.EXTRA_COMMAND_ID, MuzeiArtSource.BUILTIN_COMMAND_ID_NEXT_ARTWORK));
	}
}
