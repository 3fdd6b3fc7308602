/*
 * Stand-in for a class of a newer Android SDK that Robolectric's WallpaperManager (SDK 35) refers
 * to but android-all 35 lacks; without it WallpaperManager cannot load under the tests.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
