/*
 * Holds one album's name, image path, icNext value and id as strings, with getters and setters;
 * the image getter returns a thumbnail path derived from the stored path.
 */
package com.prisanex.Ultra3DWallpapersHD.object;

public class Album {
    private String Name;
    private String AlbumImage;
    /**
     * Public, so it can also be read and written directly, bypassing geticnext and seticnext.
     */
    public String icNext;
    private String IdAlbum;

    /**
     * Every field starts as "" so getAlbumImage's replace calls work on a fresh object.
     */
    public Album() {
        this.Name = "";
        this.AlbumImage = "";
        this.icNext = "";
        this.IdAlbum = "";
    }

    public Album(String aName, String aAlbumImage, String aIcNext, String aIdAlbum, String aCategoryImage) {
        this.Name = aName;
        this.AlbumImage = aAlbumImage;
        this.icNext = aIcNext;
        this.IdAlbum = aIdAlbum;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    /**
     * Example: "pics/sea.png" becomes "pics/sea-thumb.jpg". Each replace hits every occurrence
     * anywhere in the string and is case-sensitive, so ".JPG" is left as it is. AlbumImage must be
     * non-null here.
     */
    public String getAlbumImage() {
        String thumb = this.AlbumImage.replace(".jpg", "-thumb.jpg");
        thumb = thumb.replace(".png", "-thumb.jpg");
        thumb = thumb.replace(".gif", "-thumb.jpg");
        return thumb;
    }

    public void setAlbumImage(String albumImage) {
        this.AlbumImage = albumImage;
    }

    public String geticnext() {
        return icNext;
    }

    public void seticnext(String aIcNext) {
        this.icNext = aIcNext;
    }

    public String getIdAlbum() {
        return this.IdAlbum;
    }

    public void setIdAlbum(String aIdAlbum) {
        this.IdAlbum = aIdAlbum;
    }
}
