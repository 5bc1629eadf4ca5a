// Stands in for an API 36 framework class that Robolectric's WallpaperManager shadow names in a
// method signature; the SDK 35 android-all jar lacks it, so WallpaperManager could not load.
package android.app.wallpaper;

public final class WallpaperDescription {
}
