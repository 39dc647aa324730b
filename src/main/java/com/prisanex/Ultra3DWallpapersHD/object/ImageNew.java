/*
 * Describes one image: its id, full URL, album id and name. Being Serializable, it can travel in
 * Intent extras or a Bundle. The thumbnail URL is derived from the full URL on each call.
 */
package com.prisanex.Ultra3DWallpapersHD.object;

import java.io.Serializable;

public class ImageNew implements Serializable {

	private String IdImage;
	private String UrlImage;
	private String IdAlbum;
	private String NameImage;
	private String UrlThumb;

	public ImageNew() {

		this.IdImage = "";
		this.UrlImage = "";
		this.IdAlbum = "";
		this.NameImage = "";
		this.UrlThumb = "";
	}

	/**
	 * UrlThumb starts as a copy of the full URL.
	 */
	public ImageNew(String aIdImage, String aUrlImage, String aIdAlbum, String aIdCat, String aNameImage) {
		this.IdImage = aIdImage;
		this.UrlImage = aUrlImage;
		this.IdAlbum = aIdAlbum;
		this.NameImage = aNameImage;
		this.UrlThumb = aUrlImage;
	}

	/**
	 * Computed from UrlImage on every call; the stored UrlThumb, whether set here or by
	 * setUrlThumb, has no effect on the result. Example: "img/a.gif" becomes "img/a-thumb.jpg".
	 * Matching is case-sensitive and replaces every occurrence, not only the extension.
	 */
	public String getUrlThumb() {
		String thumb = this.UrlImage.replace(".jpg", "-thumb.jpg");
		thumb = thumb.replace(".png", "-thumb.jpg");
		thumb = thumb.replace(".gif", "-thumb.jpg");
		return thumb;
	}

	public void setUrlThumb(String urlThumb) {
		this.UrlThumb = urlThumb;
	}

	public String getIdImage() {
		return this.IdImage;
	}

	public void setIdImage(String aIdImage) {
		this.IdImage = aIdImage;
	}

	public String getIdAlbum() {
		return this.IdAlbum;
	}

	public void setIdAlbum(String aIdAlbum) {
		this.IdAlbum = aIdAlbum;
	}


	public String getUrlImage() {
		return this.UrlImage;
	}

	public void setUrlImage(String aUrlImage) {
		this.UrlImage = aUrlImage;

	}


	public String getNameImage() {
		return NameImage;
	}

	public void setNameImage(String aNameImage) {
		this.NameImage = aNameImage;
	}

}
