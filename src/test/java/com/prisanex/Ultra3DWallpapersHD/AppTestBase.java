/*
 * Base class for the app's Robolectric tests. Before each test it clears the loaded lists and
 * AQuery's caches, writes an album feed, an image feed and one JPEG per entry into a new temp
 * folder, and serves that folder with a FeedServer; after each test the server stops. Subclasses
 * use startApp to go from the splash to the main screen, waitFor to let background loads answer,
 * and open to start other screens directly.
 */
package com.prisanex.Ultra3DWallpapersHD;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.androidquery.callback.BitmapAjaxCallback;
import com.prisanex.Ultra3DWallpapersHD.activity.MainActivity;
import com.prisanex.Ultra3DWallpapersHD.activity.SplashActivity;
import com.prisanex.Ultra3DWallpapersHD.config.GlobalValue;

import feedserver.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Serves feeds that the test writes through the feed server replacement, at the address the app's
 * settings name, and starts the app from its splash as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Each row holds an album id, a URL-encoded name and an image file stem; the names use + for
     * spaces and %2C for commas, so decoding and search can be checked.
     */
    protected static final String[][] ALBUMS = {{"1", "Sea+Life%2C+Reefs", "sea"}, {"2", "Outer+Space", "space"}, {"3", "Deep+Sea", "deep"}};
    /**
     * Each row holds an image id, the owning album id, an encoded name and a file stem; album 1
     * holds two images, and albums 2 and 3 hold one each.
     */
    protected static final String[][] IMAGES = {{"11", "1", "Blue+Whale%2C+Calf", "whale"}, {"12", "1", "Coral+Reef", "coral"},
            {"21", "2", "Full+Moon", "moon"}, {"31", "3", "Blue+Abyss", "abyss"}};

    protected File folder;
    protected ActivityController<MainActivity> mainController;
    protected String base;
    private FeedServer server;

    @Before
    public void serveFeeds() throws Exception {
        // These static lists outlive a test in the same JVM; clearing them makes each test load
        // the feeds again.
        GlobalValue.arrAlbum = null;
        GlobalValue.arrImages = null;
        // AQuery keeps its image caches and the loads that an earlier test left unanswered.
        new BitmapAjaxCallback() {
            {
                clearTasks();
                clearCache();
            }
        };
        Uri feed = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.album_xml));
        // The image URLs in the feeds point back to this same host and port, so covers and
        // thumbnails also come from the test server.
        base = "http://" + feed.getHost() + ":" + feed.getPort() + "/";
        folder = Files.createTempDirectory("feed").toFile();
        StringBuilder albums = new StringBuilder("<albums>");
        for (String[] a : ALBUMS) {
            albums.append("<album><IdAlbum>").append(a[0]).append("</IdAlbum><NameAlbum>").append(a[1])
                    .append("</NameAlbum><URLImage>").append(base).append(a[2]).append(".jpg</URLImage></album>");
            writeImage(a[2]);
        }
        StringBuilder images = new StringBuilder("<images>");
        for (String[] i : IMAGES) {
            images.append("<image><IdImage>").append(i[0]).append("</IdImage><IdAlbum>").append(i[1])
                    .append("</IdAlbum><NameImage>").append(i[2]).append("</NameImage><URLImage>").append(base)
                    .append(i[3]).append(".jpg</URLImage></image>");
            writeImage(i[3]);
        }
        Files.write(new File(folder, "album.xml").toPath(), (albums + "</albums>").getBytes("UTF-8"));
        Files.write(new File(folder, "image.xml").toPath(), (images + "</images>").getBytes("UTF-8"));
        // The server is created last, once every file it serves is in the folder.
        server = new FeedServer(folder, feed.getPort());
    }

    @After
    public void stopServer() {
        stopFeedServer();
    }

    /**
     * Nulls the field, so a second call, such as the one after a test that already stopped the
     * server, does nothing.
     */
    protected void stopFeedServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    private void writeImage(String name) throws Exception {
        BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        // A 200 by 100 image, black except for one orange pixel, so each file is a small JPEG that
        // can be decoded.
        image.setRGB(0, 0, Color.ORANGE.getRGB());
        ImageIO.write(image, "jpg", new File(folder, name + ".jpg"));
    }

    /** Runs the main looper until the condition holds, as AQuery answers there from its thread. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is ten seconds. Each pass runs the tasks posted to the main looper, then
        // sleeps 20 ms so the loading thread can progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checks the condition once more after the loop, so a condition still false at the
        // deadline fails the test.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Launches the splash, waits for the feeds and opens the main screen that it starts. */
    protected MainActivity startApp() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent main = shadowOf(splash).getNextStartedActivity();
        // The controller is kept so a test can drive MainActivity's later lifecycle steps.
        mainController = Robolectric.buildActivity(MainActivity.class, main).setup();
        return mainController.get();
    }

    /**
     * Starts the activity with the given intent and runs setup, which brings it through create,
     * start and resume.
     */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
