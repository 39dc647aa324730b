/*
 * Pairs an image id with a bookmark string; the no-arg constructor starts both as "", and the
 * two-argument one stores its values as given.
 */
package com.prisanex.Ultra3DWallpapersHD.object;

public class ImageBookmark {

	private String IdImage;
	private String imageBookmark;

	public ImageBookmark() {

		this.IdImage = "";
		this.imageBookmark = "";
	}

	public ImageBookmark(String aIdImage, String aImageBookmark) {
		this.IdImage = aIdImage;
		this.imageBookmark = aImageBookmark;
	}

	public String getIdImage() {
		return this.IdImage;
	}

	public void setIdImage(String aIdImage) {
		this.IdImage = aIdImage;
	}

	public String getImageBookmark() {
		return imageBookmark;
	}

	public void setImageBookmark(String aImageBookmark) {
		this.imageBookmark = aImageBookmark;
	}

}
