package com.prisanex.Ultra3DWallpapersHD.database;

/**
 * Table and column names used to build SQL; each value must match the schema in the bundled
 * database file.
 */
public final class DBKeyConfig {

    /**Các table*/
    public static String TABLE_ALBUM = "Album";
    public static String TABLE_CATEGORY = "Category";
    public static String TABLE_COMMENT = "Comment";
    public static String TABLE_USER = "User";
    public static String TABLE_IMAGE = "Image";
    public static String TABLE_BOOKMARK = "Bookmark";

    /** Các column của table Album */
    public static String COL_ID_ALBUM = "IdAlbum";
    public static String COL_NAMEALBUM = "NameAlbum";
    public static String COL_CREATEDATE = "CreateDate";
    public static String COL_NUMBER_ALBUM = "Number";
    public static String COL_LISTUSERLIKE = "ListUserLike";

    /** Các column của table Category */

    public static String COL_ID_CATEGORY = "IdCategory";
    public static String COL_NAMECATEGORY = "NameCategory";
    /**
     * Album and Category both name their count column Number.
     */
    public static String COL_NUMBER_Category = "Number";
    public static String COL_URL_IMAGE_CATEGORY = "UrlImage";

    /** Các column của table User */

    public static String COL_ID_USER = "Id";
    public static String COL_NAME = "Name";
    public static String COL_USERNAME = "UserName";
    public static String COL_PASSWORD = "Password";

    /** Các column của table Image */
    public static String COL_IDIMAGE = "IdImage";
    public static String COL_IMAGE_URL = "URLImage";
    /**
     * Same column name as COL_IMAGE_URL; both point at one column.
     */
    public static String COL_URL_IMAGE = "URLImage";

    /** Các column của table Comment */

    public static String COL_IDCOMMENT = "Id";
    public static String COL_USER_NAME = "UserName";
    public static String COL_CONTENT = "Content";

    /** Các column của table Bookmark */
    public static String COL_ID_BOOKMARK = "IdBookmark";
    public static String COL_URL_IMAGE_BOOKMARK = "UrlImageBookmark";

    /** Các column của table Image */
    public static String COL_ID = "Id";
    public static String COL_IDALBUM = "IdAlbum";
    public static String COL_IDCATEGORY = "IdCategory";

}
