/*
 * Drives the image pager and the bookmark detail screen through their views under Robolectric,
 * with the base class supplying app start, activity launch, waiting and the feed server. openPage
 * starts the app if the album list is not loaded yet, opens the pager on image 11 of album 1 and
 * returns the page whose fragment is visible. The tests then click that page's buttons and check
 * the wallpaper manager, the bookmark table, the saved file, toasts and started intents. Gestures
 * are built as raw multi-pointer touch events, and zoom and pan are read back from the image
 * matrix.
 */
package com.prisanex.Ultra3DWallpapersHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.prisanex.Ultra3DWallpapersHD.activity.DetailImage;
import com.prisanex.Ultra3DWallpapersHD.activity.MainActivity;
import com.prisanex.Ultra3DWallpapersHD.activity._DetailBookmark;
import com.prisanex.Ultra3DWallpapersHD.config.GlobalValue;
import com.prisanex.Ultra3DWallpapersHD.database.BookmarkProcess;
import com.prisanex.Ultra3DWallpapersHD.object.ImageBookmark;
import com.prisanex.Ultra3DWallpapersHD.utility.TouchImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

public class ImagePageTest extends AppTestBase {

    /** The page on screen of a pager opened on image 11 of album 1. */
    private View openPage(DetailImage[] holder) throws Exception {
        // Lists loaded by an earlier call are reused, so a second openPage in the same test skips
        // the app start.
        if (GlobalValue.arrAlbum == null) {
            startApp();
        }
        DetailImage pager = open(DetailImage.class, new Intent().putExtra("idImg", "11").putExtra("idAlbum", "1"));
        // The holder hands back the pager activity as well as its page, for tests that read the
        // activity's started intents; null skips it.
        if (holder != null) {
            holder[0] = pager;
        }
        return page(pager);
    }

    private static View page(DetailImage pager) {
        // The visible page is the fragment whose user-visible hint is set; get() throws if no
        // fragment has it.
        return pager.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getUserVisibleHint()).findFirst().get().getView();
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs the work that the button click posted, before the test
        // checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int background(View button) {
        // The resource id the background was inflated from tells the fav and fav_hover icons
        // apart.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    private static float scale(TouchImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // The horizontal scale entry of the nine matrix values gives the current zoom.
        return values[Matrix.MSCALE_X];
    }

    private static void touch(View view, long t, int action, float[]... points) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        // Down time and event time are both t; the trailing arguments give x and y precision 1 and
        // set meta state, button state, device, edge flags, source and flags to zero.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, points.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void imageLoadsZoomsNoFurtherThanFourTimesAndPansWhenZoomed() throws Exception {
        TouchImageView image = openPage(null).findViewById(R.id.imgDetail);
        waitFor(() -> image.getDrawable() != null);
        // Zoom is checked as a ratio to the fitted scale, so the test does not depend on the image
        // or screen size.
        float fitted = scale(image);
        long t = SystemClock.uptimeMillis();
        touch(image, t, MotionEvent.ACTION_DOWN, new float[] {140, 200});
        // The second finger goes down at x 180, forty pixels from the first, with pointer index 1
        // shifted into the action.
        touch(image, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                new float[] {140, 200}, new float[] {180, 200});
        for (int i = 1; i <= 30; i++) {
            // Each move spreads the fingers 15 px further apart on both sides; after 30 moves they
            // sit at -310 and 630, 940 px apart or 23.5 times the start, so the scale can only
            // read 4 if the zoom stops there.
            touch(image, t + 10 + i * 20, MotionEvent.ACTION_MOVE, new float[] {140 - 15 * i, 200}, new float[] {180 + 15 * i, 200});
        }
        assertEquals(4f, scale(image) / fitted, 0.01f);
        touch(image, t + 700, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                new float[] {0, 200}, new float[] {330, 200});
        touch(image, t + 720, MotionEvent.ACTION_UP, new float[] {0, 200});

        float[] before = new float[9];
        image.getImageMatrix().getValues(before);
        // A one-finger drag of 30 px to the right must shift the horizontal translation by exactly
        // 30 while zoomed.
        touch(image, t + 800, MotionEvent.ACTION_DOWN, new float[] {100, 100});
        touch(image, t + 820, MotionEvent.ACTION_MOVE, new float[] {130, 100});
        float[] after = new float[9];
        image.getImageMatrix().getValues(after);
        assertEquals(before[Matrix.MTRANS_X] + 30, after[Matrix.MTRANS_X], 0.01f);
    }

    @Test
    public void wallpaperIsSetOnOkOnly() throws Exception {
        View page = openPage(null);
        WallpaperManager wallpapers = WallpaperManager.getInstance(page.getContext());
        page.findViewById(R.id.btnwallpaper).performClick();
        // Cancelling the dialog sets no system wallpaper; only the positive button sets one, a
        // bitmap 200 px wide.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        page.findViewById(R.id.btnwallpaper).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(200, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    @Test
    public void favouriteTogglesTheBookmarkAndItsIcon() throws Exception {
        View button = openPage(null).findViewById(R.id.btnbookmark);
        assertEquals(R.drawable.fav, background(button));
        button.setPressed(true);
        // Pressing the button dims its background to alpha 128, and releasing restores full
        // opacity.
        assertEquals(128, button.getBackground().getAlpha());
        button.setPressed(false);
        assertEquals(255, button.getBackground().getAlpha());

        button.performClick();
        List<ImageBookmark> stored = BookmarkProcess.getListBookmark(button.getContext());
        assertEquals(1, stored.size());
        assertEquals("11", stored.get(0).getIdImage());
        assertEquals(base + "whale.jpg", stored.get(0).getImageBookmark());
        assertEquals(R.drawable.fav_hover, background(button));
        // A freshly opened pager also shows the filled icon, so the icon follows the stored
        // bookmark rather than the earlier page.
        assertEquals(R.drawable.fav_hover, background(openPage(null).findViewById(R.id.btnbookmark)));

        button.performClick();
        assertTrue(BookmarkProcess.getListBookmark(button.getContext()).isEmpty());
        assertEquals(R.drawable.fav, background(button));

        // A page that the system restores, as on rotation, still has its image.
        DetailImage rotated = Robolectric.buildActivity(DetailImage.class,
                new Intent().putExtra("idImg", "11").putExtra("idAlbum", "1")).setup().recreate().get();
        page(rotated).findViewById(R.id.btnbookmark).performClick();
        assertEquals("11", BookmarkProcess.getListBookmark(rotated).get(0).getIdImage());
    }

    @Test
    public void downloadWritesTheImageToThePicturesFolderAndSaysSoOnlyOnSuccess() throws Exception {
        View download = openPage(null).findViewById(R.id.btndownload);
        download.performClick();
        // The file is named after the image id, in a Wallpaper folder under the public Pictures
        // directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Wallpaper/11.jpg");
        assertTrue(file.length() > 0);
        assertEquals("Downloaded Picture", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        file.delete();
        // With the server stopped the download fails, and neither a file nor a toast may appear.
        stopFeedServer();
        download.performClick();
        assertFalse(file.exists());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void shareStartsTheChooserWithTheImage() throws Exception {
        DetailImage[] pager = new DetailImage[1];
        openPage(pager).findViewById(R.id.btnshare).performClick();
        Intent chooser = shadowOf(pager[0]).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared image travels as EXTRA_STREAM of the SEND intent wrapped inside the chooser.
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void bookmarksScreenReloadsOnResumeAndOpensTheTappedImage() throws Exception {
        MainActivity main = startApp();
        AbsListView grid = main.getSupportFragmentManager().findFragmentById(R.id.fragmentBookmark).getView()
                .findViewById(R.id.grvbookmark);
        assertEquals(0, grid.getAdapter().getCount());
        openPage(null).findViewById(R.id.btnbookmark).performClick();
        // Pausing and resuming the main screen is what makes the bookmark grid reload; until then
        // it still shows no items.
        mainController.pause().resume();
        assertEquals(1, grid.getAdapter().getCount());
        // A fresh view for item 0 is built and tapped; the DetailImage intent it starts carries
        // that bookmark's image id.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent image = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailImage.class.getName(), image.getComponent().getClassName());
        assertEquals("11", image.getStringExtra("idImg"));
    }

    @Test
    public void bookmarkDetailShowsTheImageAndDeletesItOnLongPressOk() throws Exception {
        String url = base + "whale.jpg";
        BookmarkProcess.insertBookmark(RuntimeEnvironment.getApplication(), new ImageBookmark("11", url));
        Bundle bundle = new Bundle();
        bundle.putString("id", "11");
        // The detail screen reads the id and URL from a bundle stored under mybundle, with the
        // keys id and tenanh.
        bundle.putString("tenanh", url);
        _DetailBookmark detail = open(_DetailBookmark.class, new Intent().putExtra("mybundle", bundle));
        TouchImageView image = detail.findViewById(R.id.imgDetailBookmark);
        waitFor(() -> image.getDrawable() != null);
        image.performLongClick();
        // The long press only asks; the bookmark stays until the positive button is pressed.
        assertFalse(BookmarkProcess.getListBookmark(detail).isEmpty());
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(BookmarkProcess.getListBookmark(detail).isEmpty());
    }
}
