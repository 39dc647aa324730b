/*
 * Runs the app's database helpers under Robolectric against the database file they create on first
 * use. The tests cover inserting, listing and deleting bookmarks, listing images by album and by
 * category, comments, and the album and category lists. Where no helper writes the needed data, a
 * test opens ViewImage.sqlite directly, sets the rows with bound statements and closes it, then
 * queries through the helpers, so the tests rely on that file being the one the helpers read.
 * Values containing apostrophes are used on purpose to check that they survive the round trip
 * through SQL.
 */
package com.prisanex.Ultra3DWallpapersHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.prisanex.Ultra3DWallpapersHD.config.DatabaseConfig;
import com.prisanex.Ultra3DWallpapersHD.database.AlbumProcess;
import com.prisanex.Ultra3DWallpapersHD.database.BookmarkProcess;
import com.prisanex.Ultra3DWallpapersHD.database.CategoryProcess;
import com.prisanex.Ultra3DWallpapersHD.database.CommentProcess;
import com.prisanex.Ultra3DWallpapersHD.database.ImageNewProcess;
import com.prisanex.Ultra3DWallpapersHD.object.Album;
import com.prisanex.Ultra3DWallpapersHD.object.Category;
import com.prisanex.Ultra3DWallpapersHD.object.Comment;
import com.prisanex.Ultra3DWallpapersHD.object.ImageBookmark;
import com.prisanex.Ultra3DWallpapersHD.object.ImageNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * The Robolectric application serves as the Context for every helper call and for locating the
     * database file.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstQueryCopiesTheBundledDatabase() {
        // No database file exists before the first helper call, so the query below is what creates
        // it; the empty bookmark list then shows that the created copy holds no bookmarks.
        assertFalse(context.getDatabasePath("ViewImage.sqlite").exists());
        assertTrue(BookmarkProcess.getListBookmark(context).isEmpty());
        assertTrue(context.getDatabasePath(DatabaseConfig.getInstance().getDatabaseName()).exists());
    }

    @Test
    public void bookmarksAreInsertedListedAndDeletedEvenWithQuotes() {
        // The apostrophe in the URL would end a quoted SQL literal; the insert must still succeed
        // and the text must come back unchanged.
        assertTrue(BookmarkProcess.insertBookmark(context, new ImageBookmark("11", "http://h/it's.jpg")));
        assertTrue(BookmarkProcess.insertBookmark(context, new ImageBookmark("12", "http://h/b.jpg")));
        List<ImageBookmark> list = BookmarkProcess.getListBookmark(context);
        assertEquals(2, list.size());
        // Rows come back in insertion order here, so the first bookmark inserted is element 0.
        assertEquals("http://h/it's.jpg", list.get(0).getImageBookmark());

        assertTrue(BookmarkProcess.deleteBookmark(context, "11", "http://h/it's.jpg"));
        list = BookmarkProcess.getListBookmark(context);
        assertEquals(1, list.size());
        assertEquals("12", list.get(0).getIdImage());
        // Both the id and the url must match.
        BookmarkProcess.deleteBookmark(context, "12", "http://h/other.jpg");
        assertEquals(1, BookmarkProcess.getListBookmark(context).size());
    }

    @Test
    public void imagesAreInsertedThenListedAllByAlbumAndByCategory() {
        assertTrue(ImageNewProcess.insertImage(context, new ImageNew("11", "http://h/w.jpg", "O'Hara", "", "Whale")));
        assertTrue(ImageNewProcess.insertImage(context, new ImageNew("21", "http://h/m.jpg", "2", "", "Moon")));
        List<ImageNew> all = ImageNewProcess.getGrvNewImage(context);
        assertEquals(2, all.size());
        assertEquals("11", all.get(0).getIdImage());
        assertEquals("http://h/w.jpg", all.get(0).getUrlImage());

        // The album id itself holds an apostrophe, so this lookup checks quoting in the WHERE
        // clause as well as in the insert.
        List<ImageNew> album = ImageNewProcess.getlsvImagebyIdAlbum(context, "O'Hara");
        assertEquals(1, album.size());
        assertEquals("O'Hara", album.get(0).getIdAlbum());

        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("ViewImage.sqlite").getPath(), null, 0);
        // The insert helper takes no category, so the category of image 21 is set straight in the
        // Image table; only that row then matches category 7.
        db.execSQL("UPDATE Image SET IdCategory = ? WHERE Id = ?", new Object[] {"7", "21"});
        // The handle is closed before the helper opens the same file again.
        db.close();
        List<ImageNew> category = ImageNewProcess.getlsvImagebyIdCategory(context, "7");
        assertEquals(1, category.size());
        assertEquals("21", category.get(0).getIdImage());
    }

    @Test
    public void commentsAreInsertedThenListed() {
        assertTrue(CommentProcess.insertComment(context, new Comment("ann", "Lovely", "2026-12-01", "http://h/c.jpg")));
        List<Comment> comments = CommentProcess.getLsvComment(context);
        assertEquals(1, comments.size());
        assertEquals("ann", comments.get(0).getNameComment());
        assertEquals("2026-12-01", comments.get(0).getCreateDate());
        assertEquals("Lovely", comments.get(0).getContent());
    }

    @Test
    public void albumsAndCategoriesListTheirTables() {
        // The copied database starts with an empty Album table.
        assertTrue(AlbumProcess.getListAlbum(context).isEmpty());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("ViewImage.sqlite").getPath(), null, 0);
        // VALUES without column names depends on the tables' column order, which the checks below
        // show to be id, then image URL, then name.
        db.execSQL("INSERT INTO Album VALUES (?, ?, ?)", new Object[] {"1", "http://h/sea.png", "Sea+Life"});
        db.execSQL("INSERT INTO Category VALUES (?, ?, ?)", new Object[] {"7", "http://h/cat.jpg", "Nature"});
        db.close();
        List<Album> albums = AlbumProcess.getListAlbum(context);
        assertEquals(1, albums.size());
        assertEquals("Sea+Life", albums.get(0).getName());
        assertEquals("http://h/sea-thumb.jpg", albums.get(0).getAlbumImage());
        List<Category> categories = CategoryProcess.getlsvCategory(context);
        assertEquals(1, categories.size());
        assertEquals("Nature", categories.get(0).getNameCategory());
        assertEquals("http://h/cat.jpg", categories.get(0).getCategoryImage());
    }
}
