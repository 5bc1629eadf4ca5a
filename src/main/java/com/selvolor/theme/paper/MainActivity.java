/*
 * Hosts the theme app's navigation drawer and routes every entry point, whether a launch, a search
 * result, a wallpaper request or a launcher's icon-picker request, to the matching fragment.
 * Inbound intents go through handleIntent from both onCreate and onNewIntent, and drawer taps go
 * through selectItem. Static fields (cachedWallpapers, handler, currentActivity) and flags in
 * ThemeFlags, IconFlags and DialogFlags carry state across fragments and recreation. The callbacks
 * at the end drive two paired flows, crop then set wallpaper and zip then email an icon request,
 * plus progress dialogs for wallpaper downloads.
 */
package com.selvolor.theme.paper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.afollestad.materialdialogs.Theme;
import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.paper.core.icon.IconApplier;
import com.selvolor.theme.paper.core.icon.IconRepository;
import com.selvolor.theme.paper.core.wallpaper.ConnectivityChecker;
import com.selvolor.theme.paper.core.wallpaper.RetryFragment;
import com.selvolor.theme.paper.core.wallpaper.WallpaperCategory;
import com.selvolor.theme.paper.core.wallpaper.WallpaperRepository;
import com.selvolor.theme.paper.core.wallpaper.WallpaperSize;
import com.selvolor.theme.paper.core.wallpaper.crop.CropImageActivity;
import com.selvolor.theme.paper.core.wallpaper.crop.CropIntentBuilder;
import com.selvolor.theme.paper.dialog.CropDialog;
import com.selvolor.theme.paper.dialog.IconNameDialog;
import com.selvolor.theme.paper.dialog.IconRequestDialog;
import com.selvolor.theme.paper.fragment.AboutFragment;
import com.selvolor.theme.paper.fragment.ChangelogFragment;
import com.selvolor.theme.paper.fragment.ContactFragment;
import com.selvolor.theme.paper.fragment.HelpFragment;
import com.selvolor.theme.paper.fragment.HomeFragment;
import com.selvolor.theme.paper.fragment.IconRequestFragment;
import com.selvolor.theme.paper.fragment.IconsFragment;
import com.selvolor.theme.paper.fragment.LauncherFragment;
import com.selvolor.theme.paper.fragment.SettingsFragment;
import com.selvolor.theme.paper.fragment.TextDumpable;
import com.selvolor.theme.paper.fragment.WallpaperCallback;
import com.selvolor.theme.paper.fragment.WallpaperListFragment;
import com.selvolor.theme.paper.fragment.drawer.DrawerAdapter;
import com.selvolor.theme.paper.fragment.drawer.DrawerConfig;
import com.selvolor.theme.paper.fragment.drawer.DrawerEntry;
import com.selvolor.theme.paper.fragment.drawer.DrawerHeader;
import com.selvolor.theme.paper.fragment.drawer.DrawerItem;
import com.selvolor.theme.paper.fragment.drawer.DrawerSection;
import com.selvolor.theme.paper.fragment.drawer.DrawerSubItem;
import com.selvolor.theme.paper.fragment.drawer.NavDrawerActivity;
import com.selvolor.theme.paper.fragment.iconpicker.DialogFlags;
import com.selvolor.theme.paper.fragment.iconpicker.IconFlags;
import com.selvolor.theme.paper.launcher.BuildNumberChecker;
import com.selvolor.theme.paper.launcher.PrefsUtils;
import com.selvolor.theme.paper.launcher.ThemeManager;
import com.selvolor.theme.paper.launcher.flags.ThemeFlags;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Material sized Design Theme
 *
 */
public class MainActivity extends NavDrawerActivity
		implements TextDumpable, WallpaperCallback {


	// Properties
	private final String logTag = "MainActivity";


	// Cached Wallpaper List
	private final String cacheKey = "list_cache";
	/**
	 * Holds the wallpaper category on screen and is static, so every instance shares it; it is
	 * written when the wallpaper list opens, saved in onSaveInstanceState under cacheKey and read
	 * back in onCreate after recreation.
	 */
	public static WallpaperCategory cachedWallpapers;
	/**
	 * Set from WallpaperRepository.wallpapers each time the wallpaper list opens; only its first
	 * element is read, cast to WallpaperCategory.
	 */
	public ArrayList wallpaperList;

	// fragment manager
	android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();

	// Handler
	public static Handler handler;
	/**
	 * Set to the newest instance in onCreate and never cleared here.
	 */
	public static Activity currentActivity;

	/**
	 * Theme, crash reporting, the static handler and prefs are set up before anything reads them.
	 * A fresh start shows home, while a restore reuses the saved wallpaper cache; either way the
	 * launching intent is then processed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Apply Theme Before Anything Lol!
		ThemeManager.applyTheme(this);
		// The theme is applied before super.onCreate runs, so the superclass setup already sees
		// it.
		super.onCreate(savedInstanceState);

		// HACKS
		com.crashlytics.android.Crashlytics.start(this);
		currentActivity = this;
		handler = new Handler();
		PrefsUtils.loadPrefs(this);

		// A null bundle means a fresh start, not a recreation, so the opening fragments are only
		// added once.
		if (savedInstanceState == null) {
			fragmentManager.beginTransaction().replace(new HomeFragment(), "home")
					.commit();
			// Position 1 is Home, because position 0 of the drawer list built in getDrawerConfig
			// is the header.
			drawerList.setItemChecked(1, true);
			// A result of 0 from the build number check is what triggers clearing both image
			// caches and showing the changelog.
			int checkVersion = BuildNumberChecker.checkBuildNumber(MainActivity.this,
					getSharedPreferences(getResources().getString(R.string.theme_title),
							MODE_PRIVATE
					));
			// Clear the image caches and show the changelog
			if (checkVersion == 0) {
				ThemeApp.getImageLoader().clearMemoryCache();
				ThemeApp.getImageLoader().clearDiskCache();

				// Added to the back stack so Back leaves the changelog and returns to the home
				// fragment committed just before.
				fragmentManager.beginTransaction().replace(new ChangelogFragment(), "changelog")
						.addToBackStack(null).commit();
			}
			// Committed after the changelog transaction, so for an unlicensed copy the license
			// screen replaces whatever was shown.
			if (!PrefsUtils.isLicensed(this)) fragmentManager.beginTransaction().replace(new com.selvolor.theme.paper.fragment.LicenseFragment(), "license").commit();
		} else {
			// Restores the value saved under "list_cache"; it is null if onSaveInstanceState had
			// nothing to save.
			cachedWallpapers = (WallpaperCategory) savedInstanceState
					.get(cacheKey);
		}

		// Runs for restored starts too, so the launch intent is processed again after recreation.
		handleIntent(getIntent());
	}

	@Override
	public void onStart() {
		super.onStart();
		// GoogleAnalytics.
		ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd",
				"MainActivity").build());
	}

	/**
	 * Return Proper Theme Code
	 */
	private Theme getThemeStyle() {
		// Theme mode 0 maps to the light dialog theme and any other mode maps to dark; used for
		// the no-connection dialogs.
		return (ThemeManager.applyThemeAndGetMode(MainActivity.this) == 0) ? Theme.LIGHT : Theme.DARK;
	}

	/**
	 * Intents arriving at an existing instance take the same path as the launch intent.
	 */
	@Override
	protected void onNewIntent(final Intent intent) {
		handleIntent(intent);
	}

	/**
	 * Process intent
	 *
	 * @param intent
	 */
	private void handleIntent(final Intent intent) {


		String action = intent.getAction();

		// A VIEW intent comes from a search suggestion; its data URI is queried and the first
		// row's SUGGEST_COLUMN_ICON_1 holds the icon resource id.
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			Cursor c = managedQuery(intent.getData(),
					null, null, null, null);
			// Check if the dialog's not skipped
			if (IconFlags.enabled) {
				// With icon picking enabled, the chosen icon is handed straight to IconApplier
				// instead of showing its name.
				if (c != null) {
					c.moveToFirst();
					Integer iconRes = c.getInt(c
							.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_ICON_1));
					String drawableName = String.valueOf(iconRes);
					IconApplier.apply(this, iconRes);
				}
			} else {
				// Otherwise the icon and its SUGGEST_COLUMN_TEXT_1 name go to a name dialog; any
				// failure reading the row ends in the toast below.
				try {
					c.moveToFirst();
					Integer iconRes = c.getInt(c
							.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_ICON_1));
					String iconName = c.getString(c
							.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));

					IconNameDialog dialog = new IconNameDialog(iconRes, iconName);
					dialog.show(getSupportFragmentManager(), "Dialog");
				} catch (Exception e) {
					Toast.makeText(this, "No name for this icon!",
							Toast.LENGTH_SHORT
					).show();
				}
			}
		}

		// flag to check if the wallpaper fragment is on top or not
		ThemeFlags.setWallpaperActive(false);

		// A wallpaper request goes straight to the wallpaper list, after ThemeFlags has been reset
		// just above so the flag is only true when the list really opens.
		if (action != null && action.equalsIgnoreCase("android.intent.action.SET_WALLPAPER")) {

			// Launch directly in the app wallpaper screen
			if (!ConnectivityChecker.isConnected(this)) {
				new com.afollestad.materialdialogs.MaterialDialog.Builder(this).title(getString(R.string.noconnection)
				).content(getString(R.string.noconnection_msg)
				).positiveText("Okay"
				).positiveColor(getResources().getColor(R.color.theme)
				).callback(new NoInternetClickListener(MainActivity.this)
				).theme(getThemeStyle()
				).build().show();
			} else {
				// A null repository means the list has not been fetched yet, so a retry screen is
				// shown instead.
				if (WallpaperRepository.wallpapers == null) {
					fragmentManager.beginTransaction().replace(new RetryFragment(), "retry")
							.commit();
				} else {
					// the wallpaper is on top so lets notify our main activity it is!.
					ThemeFlags.setWallpaperActive(true);

					Fragment fragment = new WallpaperListFragment();

					Bundle args = new Bundle();
					wallpaperList = WallpaperRepository.wallpapers;
					// Only the first category is passed on; its wallpapers go into the fragment
					// under "WallpaperFrag_data".
					cachedWallpapers = (WallpaperCategory) wallpaperList.get(0);
					args.putSerializable("WallpaperFrag_data",
							cachedWallpapers.wallpapers);
					fragment.setArguments(args);

					fragmentManager.beginTransaction().replace(
							fragment, "wallpaper").commit();

				}
			}
		}

		// ----------- Reserved for ADW and Others ------------------
		if (action != null && (action.equalsIgnoreCase("android.intent.action.GET_CONTENT")
						|| action.equalsIgnoreCase("android.intent.action.PICK")
						|| action.equalsIgnoreCase("org.adw.launcher.icons.ACTION_PICK_ICON")
						|| action.equalsIgnoreCase("com.novalauncher.THEME")
		)) {
			// check if the icon list is cached
			if (IconRepository.cachedIcons != null) {
				// Both branches open the icon grid, select the Icons drawer row and enable icon
				// picking; the only difference is that when no icon list is cached yet,
				// DialogFlags.skipDialog is also set to true.
				fragmentManager.beginTransaction().replace(new IconsFragment(), "icons")
						.commit();
				setTitle(getResources().getString(
						R.string.icon_title));
				// Drawer position 4 is Icons: header, Home, Apply, Wallpaper, Icons.
				drawerList.setItemChecked(4, true); // for nova
				IconFlags.setEnabled(true); // enable the icon request
				// flag to true
			} else {
				// checking if the user opened the icon picker from within in
				// theme itself
				// or from different launcher
				DialogFlags.skipDialog = true;
				new StringBuilder().append(DialogFlags.skipDialog);
				fragmentManager.beginTransaction().replace(new IconsFragment(), "icons")
						.commit();
				setTitle(getResources().getString(
						R.string.icon_title));
				drawerList.setItemChecked(4, true);
				IconFlags.setEnabled(true);
			}
		} else if (!Intent.ACTION_VIEW.equals(action)) {
			IconFlags.setEnabled(false); // a launch that is no picker request shows icon names
		}
	}

	/**
	 * Only a non-null cache is saved, so onCreate may read back null from the bundle.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (cachedWallpapers != null) {
			outState.putSerializable(cacheKey, cachedWallpapers);
		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * Builds the drawer from a header, six feature entries with ids 101 to 106, a section and
	 * three contact sub-items with ids 201, 204 and 205; these ids are the values selectItem
	 * switches on.
	 */
	@Override
	public final DrawerConfig getDrawerConfig() {
		DrawerConfig config = new DrawerConfig();
		DrawerHeader header = new DrawerHeader();
		header.label = "Header";
		DrawerSection section = new DrawerSection();
		section.label = "";
		// List order fixes the checked positions used elsewhere: Home is 1, Wallpaper 3 and Icons
		// 4.
		DrawerItem[] list = new DrawerItem[] { // Header
				header,
				// Features
				DrawerEntry.create(101, "Home", ThemeManager.getHomeIconName(),
						this
				), DrawerEntry.create(102, "Apply",
						ThemeManager.getApplyIconName(), this
				), DrawerEntry.create(103, "Wallpaper",
						ThemeManager.getWallpaperIconName(), this
				), DrawerEntry.create(104, "Icons",
						ThemeManager.getIconsIconName(), this
				), DrawerEntry.create(105, "Request Icons",
						ThemeManager.getRequestIconName(), this
				), DrawerEntry.create(106, "Help", ThemeManager.getHelpIconName(),
						this
				), section,
				// Contact Item
				DrawerSubItem.create(201, "Contact", true),
				DrawerSubItem.create(204, "Rate Theme", false),
				DrawerSubItem.create(205, "More Themes", false), };
		config.items = list;
		// Add mode for bottom drawer
		if (PrefsUtils.getDrawerSetting(this) == 1) {
			// A drawer setting of 1 selects the activity_drawer layout and any other value selects
			// activity_drawer_no.
			config.layoutId = R.layout.activity_drawer;
		} else {
			config.layoutId = R.layout.activity_drawer_no;
		}
		config.drawerLayoutId = R.id.drawer_layout;
		config.drawerListId = R.id.left_drawer;
		config.shadowDrawable = R.drawable.app_drawer_shadow;
		config.openDescription = R.string.theme_title;
		config.closeDescription = R.string.theme_title;
		config.adapter = new DrawerAdapter(this, list);
		return config;
	}

	/**
	 * Maps a drawer id to a screen or an outside intent, and rebuilds the options menu first so it
	 * matches the new screen.
	 */
	@Override
	public final void selectItem(int id) { // Reload Actionbar
		invalidateOptionsMenu();
		String tag;

		switch (id) {
		case 101:
			HomeFragment homeFragment = new HomeFragment();
			tag = "home";
			fragmentManager.beginTransaction().replace(homeFragment, tag)
					.commit();
			break;

		case 102:
			LauncherFragment launcherFragment = new LauncherFragment();
			tag = "launcher";
			fragmentManager.beginTransaction().replace(launcherFragment, tag)
					.commit();
			break;

		case 103:
			// Check for the internet

			if (ConnectivityChecker.isConnected(this)) {
				if (WallpaperRepository.wallpapers == null) {
					fragmentManager.beginTransaction().replace(new RetryFragment(), "retry")
							.commit();
				} else {
					Fragment fragment = new WallpaperListFragment();

					Bundle args = new Bundle();
					wallpaperList = WallpaperRepository.wallpapers;
					// Same route as a SET_WALLPAPER intent: a retry screen when nothing is loaded
					// yet, otherwise the first category's wallpapers.
					cachedWallpapers = (WallpaperCategory) wallpaperList.get(0);
					args.putSerializable("WallpaperFrag_data",
							cachedWallpapers.wallpapers);
					fragment.setArguments(args);

					fragmentManager.beginTransaction().replace(
							fragment, "wallpaper").commit();
				}

			} else {
				new com.afollestad.materialdialogs.MaterialDialog.Builder(this).title(getString(R.string.noconnection)
				).content(getString(R.string.noconnection_msg)
				).positiveText("Okay"
				).positiveColor(getResources().getColor(R.color.theme)
				).callback(new NoInternetDialogListener(MainActivity.this)
				).theme(getThemeStyle()
				).build().show();
			}
			break;

		case 104:
			IconsFragment iconsfragment = new IconsFragment();
			tag = "icons";

			fragmentManager.beginTransaction().replace(iconsfragment, tag)
					.commit();
			break;

		case 105:
			IconRequestFragment iconrequestFrag = new IconRequestFragment();
			tag = "iconrequest";
			fragmentManager.beginTransaction().replace(iconrequestFrag, tag)
					.commit();
			break;

		case 106:
			HelpFragment helpFrag = new HelpFragment();
			tag = "help";
			fragmentManager.beginTransaction().replace(helpFrag, tag)
					.commit();
			break;

		case 201:
			ContactFragment contactFragment = new ContactFragment();
			tag = "contact";
			fragmentManager.beginTransaction().replace(contactFragment, tag)
					.commit();
			break;

		// Ids 202 and 203 are handled here, though the list from getDrawerConfig holds no entries
		// with those ids.
		case 202:
			AboutFragment Aboutfrag = new AboutFragment();
			tag = "about";
			fragmentManager.beginTransaction().replace(Aboutfrag, tag)
					.commit();
			break;
		case 203:
			SettingsFragment settingsFragment = new SettingsFragment();
			tag = "settings";
			fragmentManager.beginTransaction().replace(settingsFragment, tag)
					.commit();
			break;
		case 204:
			// Opens this app's own store listing via the market scheme; without an app to handle
			// it, a toast is shown instead.
			final Intent intent = new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse("market://details?id="
							+ this.getPackageName()
					));
			// Send the intent.
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "Cannot Find Play Store to open",
						Toast.LENGTH_SHORT
				).show();
			}
			break;
		case 205:
			// The developer page name comes from the play_store_dev_name string resource.
			final Intent developerPageIntent = new Intent(
					Intent.ACTION_VIEW).setData(Uri
					.parse("https://play.google.com/store/apps/developer?id="
							+ getString(R.string.play_store_dev_name)));
			// Send the intent.
			try {
				startActivity(developerPageIntent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "Cannot Find Play Store to open",
						Toast.LENGTH_SHORT
				).show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Reapplies the theme so a color change made elsewhere shows on return.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Reload color if the user did any changes on it Lol
		ThemeManager.applyTheme(this);
	}

	/**
	 * Back is handled in steps: close an open drawer; leave a shown wallpaper by popping it; go
	 * home from any other screen; and only from home fall through to the default behavior.
	 */
	@Override
	public void onBackPressed() {
		// check for menu
		if (drawerLayout.isDrawerOpen(drawerList)) {
			drawerLayout.closeDrawer(drawerList);
			return;
		}
		// wallpaper is on top
		if (ThemeFlags.isWallpaperShown()) {
			// pop back stack
			fragmentManager.popBackStack();

			// After the pop, the toolbar and status bar go back to the theme color, the wallpaper
			// flag is cleared and the Wallpaper row (position 3) is checked again.
			toolbar.setBackgroundColor(getResources()
					.getColor(R.color.theme));
			com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(MainActivity.this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setStatusBarTintColor(Styleable.colorPrimary(MainActivity.this));

			ThemeFlags.setWallpaperActive(false);

			toolbar.setTitle("Wallpaper");
			drawerList.setItemChecked(3, true);

		} else if (drawerList.getCheckedItemPosition() != 1) {
			// Any screen other than position 1 goes to Home instead of leaving the activity.
			fragmentManager.beginTransaction().replace(new HomeFragment(), "home")
					.commit();
			drawerList.setItemChecked(1, true);
			toolbar.setTitle("Home");
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Returns the handler created in onCreate; it is null until the first onCreate has run.
	 */
	public static Handler getHandler() {
		return handler;
	}

	// License Dialogs

	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialog id 1 shows the retry text and a retry button, while any other id shows the buy
		// text and button; both variants end the activity on quit or cancel.
		boolean bRetry = (id == 1);
		return new AlertDialog.Builder(this)
				.setTitle(R.string.unlicensed_dialog_title)
				.setIcon(R.drawable.theme_icon)
				.setMessage(
						bRetry ? R.string.unlicensed_dialog_retry_body
								: R.string.unlicensed_dialog_body)
				.setPositiveButton(
						bRetry ? R.string.retry_button : R.string.buy_button,
						new LicenseOrMarketListener(this, bRetry))
				.setNegativeButton(R.string.quit_button, new FinishOnClickListener(this))
				.setOnCancelListener(new FinishOnCancelListener(this)).create();
	}

	// Cropping

	@Override
	public final void onPrepare() {
		// DialogFragment.show commits asynchronously, so getDialog can still be null here; outside
		// touches are then only blocked once the dialog exists.
		CropDialog dialog = new CropDialog();
		dialog.show(fragmentManager, "DIALOG_CROP");
		if (dialog.getDialog() != null) {
			dialog.getDialog().setCanceledOnTouchOutside(false);
		}
	}

	@Override
	public final void onListLoaded(List uris) {
		// Looks up the dialog shown by onPrepare by its tag and dismisses its progress dialog when
		// it is still attached.
		CropDialog dialog = (CropDialog) fragmentManager
				.findFragmentByTag("DIALOG_CROP");
		if (dialog != null) {
			dialog.progressDialog.dismiss();
		}
		// The list must hold at least two entries: index 0 is the source image and index 1 the
		// crop output.
		Uri imageUri = (Uri) uris.get(0);
		Uri outputUri = (Uri) uris.get(1);
		CropIntentBuilder cropIntentBuilder = new CropIntentBuilder(imageUri);
		cropIntentBuilder.intent.putExtra("output", outputUri);
		// Aspect ratio and maximum size both use the wallpaper dimensions, so a 1080 by 1920
		// target gives a 1080:1920 crop capped at that size.
		cropIntentBuilder.intent.putExtra("aspect_x", WallpaperSize.width);
		cropIntentBuilder.intent.putExtra("aspect_y", WallpaperSize.height);
		cropIntentBuilder.intent.putExtra("max_x", WallpaperSize.width);
		cropIntentBuilder.intent.putExtra("max_y", WallpaperSize.height);
		cropIntentBuilder.intent.setClass(this, CropImageActivity.class);
		// The crop result comes back through onActivityResult with request code 6709, which sets
		// the device wallpaper from the crop output.
		startActivityForResult(cropIntentBuilder.intent, 6709);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 6709 && resultCode == RESULT_OK) {
			// The crop activity returns the same output URI; its file is decoded and set as the
			// device wallpaper, and an IOException is only logged.
			Uri output = data.getParcelableExtra("output");
			try {
				android.app.WallpaperManager.getInstance(this).setBitmap(
						android.graphics.BitmapFactory.decodeFile(output.getPath()));
			} catch (java.io.IOException e) {
				com.crashlytics.android.Crashlytics.logException(e);
			}
		}
	}

	// ICON REQUEST DIALOG

	@Override
	public final void flush() {
		// Shown under "DIALOG_ICON" so appendTo can find it and dismiss its progress dialog later.
		IconRequestDialog dialog = new IconRequestDialog();
		dialog.show(fragmentManager, "DIALOG_ICON");
		if (dialog.getDialog() != null) {
			dialog.getDialog().setCanceledOnTouchOutside(false);
		}
	}

	@Override
	public final void appendTo(StringBuilder stringBuilder) {
		// Called once the request text is built; dismisses the progress dialog, then mails the zip
		// together with that text.
		IconRequestDialog dialog = (IconRequestDialog) fragmentManager
				.findFragmentByTag("DIALOG_ICON");

		if (dialog != null) {
			dialog.progressDialog.dismiss();
		}

		Intent i = new Intent(Intent.ACTION_SEND);
		// The zip name joins the device name and Android release, so device X on release 4.4 gives
		// X-4.4.zip in iconRequestDirPath.
		Uri uri = Uri
				.parse("file://" + IconRequestFragment.iconRequestDirPath + "/"
						+ Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");

		String sendTo = getString(R.string.app_email);
		String[] recipients = { sendTo };

		i.setType("application/zip");
		i.putExtra(Intent.EXTRA_STREAM, uri);
		i.putExtra(Intent.EXTRA_EMAIL, recipients);
		i.putExtra(Intent.EXTRA_SUBJECT, "Icon Request for "
				+ getString(R.string.app_name));
		i.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
		// NEW_TASK lets the chooser start as its own task.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		try {
			// A chooser wraps the send intent; if no app can take it, the error is logged and a
			// toast is shown.
			startActivity(Intent.createChooser(i, "Send mail..."));
		} catch (ActivityNotFoundException e) {

			com.crashlytics.android.Crashlytics.logException(e);

			Toast.makeText(this, "There are no email clients installed.",
					Toast.LENGTH_SHORT
			).show();
		}
	}

	// WALLPAPER VIEWER DIALOG
	// Just a simple Async downloading dialog ( AKA Progress Dialog )
	private ProgressDialog loadingDialog;
	private ProgressDialog wallpaperProgressDialog;

	@Override
	public final void onSaveStart() {
		// Not cancelable, so it stays until onTimeout or onFileSaved dismisses it.
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("Grabbing Wall From Cloud");
		loadingDialog.setCancelable(false);
		loadingDialog.show();
	}

	@Override
	public final void onTimeout() {
		// This assumes onSaveStart ran first. Otherwise loadingDialog is still null.
		loadingDialog.dismiss();
		Toast.makeText(this, "Wallpaper cannot be retrieved. Try again later",
				Toast.LENGTH_LONG
		).show();
	}

	@Override
	public final void onFileSaved(File file) {
		// Closes the dialog from onSaveStart and shows where the file was written.
		loadingDialog.dismiss();
		Toast.makeText(this,
				"Wallpaper Saved To, " + file.toString() + "!",
				Toast.LENGTH_LONG
		).show();
	}

	@Override
	public final void onImageLoadStart() {
		// A horizontal bar starting at 0; onProgress moves it and onImageLoaded closes it.
		wallpaperProgressDialog = new ProgressDialog(this);
		wallpaperProgressDialog
				.setMessage("Grabbing Wall From Cloud");
		wallpaperProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		wallpaperProgressDialog.setProgress(0);
		wallpaperProgressDialog.setCancelable(false);
		wallpaperProgressDialog.show();
	}

	@Override
	public final void onProgress(int current, int total) {
		// Scales to a percentage in float math, so 512 of 2048 gives 25; a total of 0 with a
		// nonzero current yields infinity, which Math.round turns into Integer.MAX_VALUE.
		wallpaperProgressDialog.setProgress(Math.round(100.0F * current
				/ total));
	}

	@Override
	public final void onImageLoaded() {
		// Assumes onImageLoadStart has already created the dialog.
		wallpaperProgressDialog.dismiss();
	}
}
