/*
 * Checks app start-up. The splash screen loads the album and image feeds from the test server into
 * GlobalValue's lists and opens the main screen on the albums. When the server is down, the splash
 * shows a toast, stays open and leaves the lists null, and a main screen opened without loaded
 * lists sends the user to the splash.
 */
package com.prisanex.Ultra3DWallpapersHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.prisanex.Ultra3DWallpapersHD.activity.MainActivity;
import com.prisanex.Ultra3DWallpapersHD.activity.SplashActivity;
import com.prisanex.Ultra3DWallpapersHD.config.GlobalValue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestBase {

    @Test
    public void splashLoadsFeedsAndOpensMainScreenWithTheAlbums() throws Exception {
        MainActivity main = startApp();
        // Three albums and four images come from the feeds, and names keep their plus signs as
        // given.
        assertEquals(3, GlobalValue.arrAlbum.size());
        assertEquals("Outer+Space", GlobalValue.arrAlbum.get(1).getName());
        // The album image reads as a thumbnail URL under the server's base address.
        assertEquals(base + "space-thumb.jpg", GlobalValue.arrAlbum.get(1).getAlbumImage());
        assertEquals(4, GlobalValue.arrImages.size());
        assertEquals("3", GlobalValue.arrImages.get(3).getIdAlbum());
        assertEquals("Blue+Abyss", GlobalValue.arrImages.get(3).getNameImage());

        FragmentManager fm = main.getSupportFragmentManager();
        assertTrue(fm.findFragmentById(R.id.fragmentAlbum).isVisible());
        for (int id : new int[] {R.id.fragmentNewImage, R.id.fragmentBookmark, R.id.fragmentMoreApp}) {
            // Only the album screen is visible at start; the other three are hidden.
            assertTrue(fm.findFragmentById(id).isHidden());
        }
        ListView albums = fm.findFragmentById(R.id.fragmentAlbum).getView().findViewById(R.id.lsvAlbum);
        assertEquals(3, albums.getAdapter().getCount());
        // A banner stands in each screen's layoutView; the More screen has none.
        for (int id : new int[] {R.id.fragmentAlbum, R.id.fragmentNewImage, R.id.fragmentBookmark}) {
            ViewGroup layoutView = fm.findFragmentById(id).getView().findViewById(R.id.layoutView);
            assertTrue(layoutView.getChildAt(0) instanceof AdView);
        }
        // The loaded lists keep the main screen from sending the user back to the splash.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void splashReportsAnUnreachableServerAndStays() throws Exception {
        // The server is stopped before the splash starts, so the feed load fails.
        stopFeedServer();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The toast arrives only after the failed load, so the test waits for it.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Could not load the wallpapers, check the connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // The lists stay null, the state in which the main screen starts the splash.
        assertNull(GlobalValue.arrAlbum);
    }

    @Test
    public void mainScreenWithoutLoadedListsStartsTheSplash() {
        MainActivity main = open(MainActivity.class, new Intent());
        // Nothing in this test loads the lists, so the main screen starts the splash.
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
