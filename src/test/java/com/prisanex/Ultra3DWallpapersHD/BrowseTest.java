/*
 * End-to-end browsing checks on the AppTestBase feeds: the album list, one album's grid, the
 * all-photos grid and the image pager. Each test starts from the splash so that GlobalValue holds
 * the lists. It then reads rows through the adapters, types into the search boxes and taps rows,
 * checking the intent each tap starts.
 */
package com.prisanex.Ultra3DWallpapersHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisanex.Ultra3DWallpapersHD.activity.DetailAlbum;
import com.prisanex.Ultra3DWallpapersHD.activity.DetailImage;
import com.prisanex.Ultra3DWallpapersHD.activity.DetailNewImageFragment;
import com.prisanex.Ultra3DWallpapersHD.activity.MainActivity;

import org.junit.Test;

public class BrowseTest extends AppTestBase {

    /**
     * Returns the root view of the main screen's fragment with that id.
     */
    private static View screen(MainActivity main, int fragmentId) {
        return main.getSupportFragmentManager().findFragmentById(fragmentId).getView();
    }

    /**
     * Builds a fresh row with no view to reuse and reads the text of one of its labels.
     */
    private static String text(AbsListView list, int position, int viewId) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(viewId)).getText().toString();
    }

    /**
     * Clicks the row as a user would and returns the intent the tap started, or null if it started
     * none.
     */
    private static Intent tap(Activity activity, AbsListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void albumsListDecodedNamesFilterAndOpenTheTappedAlbumAfterTheAd() throws Exception {
        MainActivity main = startApp();
        AbsListView albums = screen(main, R.id.fragmentAlbum).findViewById(R.id.lsvAlbum);
        EditText search = screen(main, R.id.fragmentAlbum).findViewById(R.id.txtSearch);
        // Row 1 is album 2, whose stored name Outer+Space is shown decoded.
        assertEquals("Outer Space", text(albums, 1, R.id.lblNameAlbum));
        ImageView cover = albums.getAdapter().getView(1, null, albums).findViewById(R.id.imgAlbum);
        // Waits for the cover to arrive from the test server.
        waitFor(() -> cover.getDrawable() != null);

        search.setText("SEA");
        // SEA matches both Sea+Life%2C+Reefs and Deep+Sea regardless of case, so two rows remain
        // and row 1 is Deep Sea.
        assertEquals(2, albums.getAdapter().getCount());
        assertEquals("Deep Sea", text(albums, 1, R.id.lblNameAlbum));
        Bundle album = tap(main, albums, 1).getBundleExtra("mybundle");
        assertEquals("3", album.getString("idAlbum"));
        // The bundle passes the name on still encoded.
        assertEquals("Deep+Sea", album.getString("nameAlbum"));

        // The search text is URL-encoded to match the encoded names, escapes in either case.
        search.setText("outer space");
        assertEquals(1, albums.getAdapter().getCount());
        // The text life, reefs encodes to life%2C+reefs, which only album 1 contains.
        search.setText("life, reefs");
        assertEquals(1, albums.getAdapter().getCount());
        search.setText("");
        assertEquals(3, albums.getAdapter().getCount());
        // With the filter cleared, row 1 is album 2 again.
        assertEquals("2", tap(main, albums, 1).getBundleExtra("mybundle").getString("idAlbum"));
    }

    @Test
    public void albumDetailShowsItsImagesFiltersAndOpensTheTappedOne() throws Exception {
        // startApp is run only for the lists it loads into GlobalValue; the album screen is then
        // opened directly.
        startApp();
        Bundle bundle = new Bundle();
        bundle.putString("idAlbum", "1");
        bundle.putString("nameAlbum", "Sea+Life");
        DetailAlbum detail = open(DetailAlbum.class, new Intent().putExtra("mybundle", bundle));
        assertEquals("Sea Life", ((TextView) detail.findViewById(R.id.lblTitleAlbum)).getText().toString());
        AbsListView grid = detail.findViewById(R.id.grvDetailAlbum);
        // Album 1 holds images 11 and 12.
        assertEquals(2, grid.getAdapter().getCount());
        ((EditText) detail.findViewById(R.id.txtSearch)).setText("coral");
        assertEquals(1, grid.getAdapter().getCount());
        // After filtering, row 0 is image 12, and the intent also names its album.
        Intent image = tap(detail, grid, 0);
        assertEquals(DetailImage.class.getName(), image.getComponent().getClassName());
        assertEquals("12", image.getStringExtra("idImg"));
        assertEquals("1", image.getStringExtra("idAlbum"));
        ((EditText) detail.findViewById(R.id.txtSearch)).setText("whale, calf");
        assertEquals(1, grid.getAdapter().getCount());
        ((EditText) detail.findViewById(R.id.txtSearch)).setText("");
        assertEquals(2, grid.getAdapter().getCount());
        // With the filter cleared, row 0 is image 11 again.
        assertEquals("11", tap(detail, grid, 0).getStringExtra("idImg"));

        detail.findViewById(R.id.btnBackalbum).performClick();
        // The back button finishes the album screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void allPhotosListsEveryImageFiltersAndOpensTheTappedOne() throws Exception {
        MainActivity main = startApp();
        AbsListView grid = screen(main, R.id.fragmentNewImage).findViewById(R.id.grvImage);
        // All four images, across every album.
        assertEquals(4, grid.getAdapter().getCount());
        ImageView thumb = grid.getAdapter().getView(3, null, grid).findViewById(R.id.img_lsvNewImage);
        waitFor(() -> thumb.getDrawable() != null);
        EditText search = screen(main, R.id.fragmentNewImage).findViewById(R.id.txtSearch);
        search.setText("whale, calf");
        assertEquals(1, grid.getAdapter().getCount());
        search.setText("Blue");
        // Blue matches Blue+Whale%2C+Calf and Blue+Abyss, so row 1 is image 31.
        assertEquals(2, grid.getAdapter().getCount());
        // A new grid asked for a far row first still gives each row its own view.
        View second = grid.getAdapter().getView(1, null, grid);
        // Different rows get different views, and asking for the same row again returns the same
        // view.
        assertNotSame(second, grid.getAdapter().getView(0, null, grid));
        assertSame(second, grid.getAdapter().getView(1, null, grid));
        Intent image = tap(main, grid, 1);
        assertEquals("31", image.getStringExtra("idImg"));
        // Opened from all photos, the intent carries no album id.
        assertNull(image.getStringExtra("idAlbum"));
    }

    @Test
    public void pagerHoldsTheAlbumsImagesOrAllOfThemOpenedOnTheTappedOne() throws Exception {
        startApp();
        ViewPager pager = open(DetailImage.class, new Intent().putExtra("idImg", "12").putExtra("idAlbum", "1"))
                .findViewById(R.id.viewPager);
        // The pager holds album 1's two images, with image 12 at index 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Page titles keep the encoded name.
        assertEquals("Coral+Reef", pager.getAdapter().getPageTitle(1));

        DetailImage all = open(DetailImage.class, new Intent().putExtra("idImg", "21"));
        pager = all.findViewById(R.id.viewPager);
        // Without an album id, the pager holds all four images, and image 21 sits at index 2.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        // The page on screen is the fragment whose user-visible hint is set.
        DetailNewImageFragment page = (DetailNewImageFragment) all.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getUserVisibleHint()).findFirst().get();
        assertEquals("21", page.mImage.getIdImage());
    }
}
