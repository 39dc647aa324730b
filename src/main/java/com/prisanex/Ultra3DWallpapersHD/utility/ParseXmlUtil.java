/*
 * Turns an AQuery XmlDom of the album feed or the image feed into a list of Album or ImageNew.
 * Every album or image element becomes one object, in document order, and each field is filled
 * from the text of the child element named by the key. A feed with no such element gives an empty
 * list, never null.
 */
package com.prisanex.Ultra3DWallpapersHD.utility;

import com.androidquery.util.XmlDom;
import com.prisanex.Ultra3DWallpapersHD.database.DBKeyConfig;
import com.prisanex.Ultra3DWallpapersHD.object.Album;
import com.prisanex.Ultra3DWallpapersHD.object.ImageNew;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the feeds: one album or image element each, whose children carry the DBKeyConfig column
 * names. Names stay URL-encoded, as the screens decode them.
 */
public class ParseXmlUtil {

    public List<Album> getListAlbum(XmlDom xml) {
        List<Album> listAlbum = new ArrayList<Album>();
        for (XmlDom item : xml.tags("album")) {
            Album album = new Album();
            album.setIdAlbum(item.text(DBKeyConfig.COL_ID_ALBUM));
            album.setName(item.text(DBKeyConfig.COL_NAMEALBUM));
            album.setAlbumImage(item.text(DBKeyConfig.COL_IMAGE_URL));
            listAlbum.add(album);
        }
        return listAlbum;
    }

    public List<ImageNew> getListImage(XmlDom xml) {
        List<ImageNew> listImage = new ArrayList<ImageNew>();
        for (XmlDom item : xml.tags("image")) {
            ImageNew image = new ImageNew();
            image.setIdImage(item.text(DBKeyConfig.COL_IDIMAGE));
            image.setIdAlbum(item.text(DBKeyConfig.COL_ID_ALBUM));
            // The name's child tag is spelled out here rather than taken from DBKeyConfig, so the
            // image feed must use exactly NameImage.
            image.setNameImage(item.text("NameImage"));
            image.setUrlImage(item.text(DBKeyConfig.COL_IMAGE_URL));
            listImage.add(image);
        }
        return listImage;
    }
}
