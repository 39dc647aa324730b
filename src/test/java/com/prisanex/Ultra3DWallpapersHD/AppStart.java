/*
 * A manual run that boots the app against a folder of sample feeds and prints the names the main
 * screen's album list shows, one per line.
 */
package com.prisanex.Ultra3DWallpapersHD;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prisanex.Ultra3DWallpapersHD.activity.MainActivity;
import com.prisanex.Ultra3DWallpapersHD.activity.SplashActivity;

import feedserver.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Starts the app on the sample feed: the feed server replacement serves stubs/feedserver/sample,
 * the splash loads it under Robolectric, and the main screen's albums are printed. Not part of
 * the test run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The port comes from the album feed address in the app's strings, so the server listens
        // where the splash fetches.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.album_xml)).getPort();
        FeedServer server = new FeedServer(new File("stubs/feedserver/sample"), port);
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Polls until the splash has started its next activity, which it does only after both
            // feeds have loaded; waitFor fails after ten seconds.
            AppTestBase.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            // The main screen is built from the very intent the splash started, after the splash
            // has filled GlobalValue with both lists.
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    shadowOf(splash).getNextStartedActivity()).setup().get();
            ListView albums = main.getSupportFragmentManager().findFragmentById(R.id.fragmentAlbum)
                    .getView().findViewById(R.id.lsvAlbum);
            ListAdapter adapter = albums.getAdapter();
            System.out.println("Albums on the main screen:");
            for (int i = 0; i < adapter.getCount(); i++) {
                // Each row is built fresh by the adapter, and its album name label is printed as
                // the screen shows it.
                TextView name = adapter.getView(i, null, albums).findViewById(R.id.lblNameAlbum);
                System.out.println("  " + name.getText());
            }
        } finally {
            // The server is stopped in finally, so the port is released even when a step throws.
            server.stop();
        }
    }
}
