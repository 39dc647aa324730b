// Test support, not app code: Robolectric 4.18.1's WallpaperManager shadow names this Android 16
// class in a method signature, which android-all 15 lacks; an empty class lets the shadow load.
package android.app.wallpaper;

public final class WallpaperDescription {
}
