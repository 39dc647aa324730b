/*
 * Checks the main screen's sliding side menu. It has six rows: the first three switch between the
 * content fragments and mark the chosen row, and the last three start share, rate and
 * developer-page intents while leaving the menu and the screen as they were. The swipe tests feed
 * raw touch events to the content view and lay the window out after each one, so that view
 * positions can be read back. Further tests count launches for the rating prompt and check the
 * About and More screens.
 */
package com.prisanex.Ultra3DWallpapersHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prisanex.Ultra3DWallpapersHD.activity.MainActivity;
import com.prisanex.Ultra3DWallpapersHD.fragment._AboutFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainMenuTest extends AppTestBase {
    /**
     * Indexed by menu row for rows 0 to 2; no row in these tests picks the More fragment at index
     * 3, so it must stay hidden.
     */
    private static final int[] FRAGMENTS = {R.id.fragmentAlbum, R.id.fragmentNewImage, R.id.fragmentBookmark, R.id.fragmentMoreApp};

    private static void pickRow(ListView lsvMenu, int row) {
        View item = lsvMenu.getAdapter().getView(row, null, lsvMenu);
        // A freshly built row view is clicked, with the row number as both position and id.
        lsvMenu.performItemClick(item, row, row);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static boolean rowMarked(ListView lsvMenu, int row) {
        // A row counts as marked when its selection layer is visible; building the view anew
        // reflects the adapter's current state.
        return lsvMenu.getAdapter().getView(row, null, lsvMenu).findViewById(R.id.layoutSelectMenu).getVisibility() == View.VISIBLE;
    }

    @Test
    public void menuRowsShowTheirFragmentsAndStartTheirActions() throws Exception {
        MainActivity main = startApp();
        FragmentManager fm = main.getSupportFragmentManager();
        ListView lsvMenu = main.menu.getMenu().findViewById(R.id.lsvMenu);
        assertEquals(6, lsvMenu.getAdapter().getCount());

        for (int row = 2; row >= 0; row--) {
            // The menu button is pressed on the screen left visible by the previous pass: row 2
            // starts from the album screen, row 1 from FRAGMENTS[2] and row 0 from FRAGMENTS[1].
            Fragment current = fm.findFragmentById(FRAGMENTS[row == 2 ? 0 : row + 1]);
            current.getView().findViewById(R.id.btnMenu).performClick();
            assertTrue(main.menu.isMenuShowing());
            pickRow(lsvMenu, row);
            assertFalse(main.menu.isMenuShowing());
            for (int i = 0; i < FRAGMENTS.length; i++) {
                // Exactly the fragment for the chosen row is visible, and exactly that row is
                // marked.
                assertEquals(i == row, fm.findFragmentById(FRAGMENTS[i]).isVisible());
            }
            for (int i = 0; i < 6; i++) {
                assertEquals(i == row, rowMarked(lsvMenu, i));
            }
        }

        main.menu.showMenu();
        pickRow(lsvMenu, 3);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text starts with a fixed phrase and ends with the store details link for this
        // package.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Good APP! "));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));
        pickRow(lsvMenu, 4);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getData().toString().endsWith("details?id=" + main.getPackageName()));
        pickRow(lsvMenu, 5);
        assertTrue(shadowOf(main).getNextStartedActivity().getData().toString().contains("developer?id="));
        // The action rows leave the menu, the screen and the marked row as they were.
        assertTrue(main.menu.isMenuShowing());
        assertTrue(fm.findFragmentById(R.id.fragmentAlbum).isVisible());
        assertTrue(rowMarked(lsvMenu, 0));

        // The first back press closes the open menu; the second must not finish the activity.
        main.onBackPressed();
        assertFalse(main.menu.isMenuShowing());
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    @Test
    public void swipeOnTheContentOpensAndClosesTheMenu() throws Exception {
        MainActivity main = startApp();
        View content = main.findViewById(android.R.id.content);
        // A 380 px drag to the right, starting near the left edge, opens the menu.
        swipe(content, 20, 400);
        assertTrue(main.menu.isMenuShowing());
        View albums = main.getSupportFragmentManager().findFragmentById(R.id.fragmentAlbum).getView();
        int[] at = new int[2];
        albums.getLocationInWindow(at);
        // Only the behind offset of the content stays in view.
        int offset = main.getResources().getDimensionPixelSize(R.dimen.slidingmenu_offset);
        // When the menu is open, the album screen's left edge sits at the content width minus that
        // offset.
        assertEquals(content.getWidth() - offset, at[0]);
        // A drag from 10 px inside the right edge back to x 0 closes the menu.
        swipe(content, content.getWidth() - 10, 0);
        assertFalse(main.menu.isMenuShowing());
        // Mid-swipe, the content follows the finger.
        long t = SystemClock.uptimeMillis();
        dispatch(content, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 300, 0));
        dispatch(content, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 300, 0));
        dispatch(content, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 300, 0));
        albums.getLocationInWindow(at);
        // Dragging from x 20 to 100 moves the content by the same 80 px.
        assertEquals(80, at[0]);
        dispatch(content, MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 300, 0));
        assertFalse(main.menu.isMenuShowing());
        // A vertical drag leaves it closed.
        swipe(content, 20, 20);
        assertFalse(main.menu.isMenuShowing());
    }

    private static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // Equal x values turn the swipe into a vertical drag from y 300 to 600; otherwise y stays
        // at 300. Each of the five moves covers a fifth of the way, so a swipe from 20 to 400
        // passes x 96, 172, 248, 324 and 400.
        float toY = fromX == toX ? 600 : 300;
        dispatch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        for (int i = 1; i <= 5; i++) {
            dispatch(view, MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 5, 300 + (toY - 300) * i / 5, 0));
        }
        dispatch(view, MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Lays the window out again after each event, as the frames between them would. */
    private static void dispatch(View view, MotionEvent event) {
        view.dispatchTouchEvent(event);
        View root = view.getRootView();
        // The root is measured at its current size with exact specs and laid out at the origin, so
        // getLocationInWindow reads positions after the event has taken effect.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    private static MainActivity launch() {
        // Every call starts a new MainActivity; the prompt tests depend on the app counting these
        // launches.
        return open(MainActivity.class, new Intent());
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Clearing the dialog record makes getLatestAlertDialog return null until a new dialog
        // appears, which the checks for no prompt rely on.
        ShadowAlertDialog.reset();
    }

    @Test
    public void ratingPromptShowsOnTheThirdLaunchAndNotAgainOnceDeclined() {
        launch();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Declining on the third launch stops the prompt on the launches after it.
        press(AlertDialog.BUTTON_NEGATIVE);
        launch();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void ratingPromptRateOpensTheStorePage() {
        launch();
        launch();
        MainActivity third = launch();
        // Drains the activity that the launch started by itself, so the next one read comes from
        // the Rate button.
        shadowOf(third).getNextStartedActivity();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(shadowOf(third).getNextStartedActivity().getData().toString().endsWith("details?id=" + third.getPackageName()));
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aboutAndMoreScreensRun() throws Exception {
        MainActivity main = startApp();
        TextView moreTitle = main.getSupportFragmentManager().findFragmentById(R.id.fragmentMoreApp).getView().findViewById(R.id.lbl_title);
        assertEquals("More", moreTitle.getText().toString());

        _AboutFragment about = new _AboutFragment();
        // The fragment is added with a tag and no container, and its view is then built by calling
        // onCreateView directly.
        main.getSupportFragmentManager().beginTransaction().add(about, "about").commitNow();
        View view = about.onCreateView(main.getLayoutInflater(), null, null);
        assertEquals("About+", ((TextView) view.findViewById(R.id.lbl_title)).getText().toString());
        view.findViewById(R.id.lblHomePage).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }
}
