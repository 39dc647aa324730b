/*
 * Keeps album and image lists in static fields shared across the app, and filters the images by
 * album.
 */
package com.prisanex.Ultra3DWallpapersHD.config;

import com.prisanex.Ultra3DWallpapersHD.object.Album;
import com.prisanex.Ultra3DWallpapersHD.object.ImageNew;

import java.util.ArrayList;
import java.util.List;

public class GlobalValue {

    public static List<Album> arrAlbum;
    public static List<ImageNew> arrImages;

    /**
     * Returns a new list, which is empty when arrImages is unset; ids match ignoring case, so "A1"
     * selects images stored under "a1".
     */
    public static ArrayList<ImageNew> getImagesByAlbum(String idAlbum) {
        ArrayList<ImageNew> arrTem = new ArrayList<>();
        if (arrImages != null) {
            for (ImageNew image : arrImages) {
                if (image.getIdAlbum().equalsIgnoreCase(idAlbum)) {
                    arrTem.add(image);
                }
            }
        }

        return arrTem;

    }
}
