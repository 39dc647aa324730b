/*
 * Supplies grid cells for bookmarked images. Each cell is an ImageView with a ProgressBar, and
 * AQuery shows that bar while the image from getImageBookmark() loads. A Holder stored in the
 * view's tag keeps both child views, so a reused cell skips the findViewById calls.
 */
package com.prisanex.Ultra3DWallpapersHD.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.androidquery.AQuery;
import com.prisanex.Ultra3DWallpapersHD.R;
import com.prisanex.Ultra3DWallpapersHD.object.ImageBookmark;

import java.util.ArrayList;

public class ImageBookmarkAdapter extends BaseAdapter {
	private ArrayList<ImageBookmark> grvImage;
	private LayoutInflater inflater;
	private AQuery listAq;

	public ImageBookmarkAdapter(Context context,
			ArrayList<ImageBookmark> grvImage) {
		this.grvImage = grvImage;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listAq = new AQuery(context);
	}

	@Override
	public int getCount() {
		// A null list is treated as empty.
		if (grvImage != null) {
			return grvImage.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {

		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;

		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.item_new_image, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.img_lsvNewImage);
			holder.progess = (ProgressBar) convertView
					.findViewById(R.id.progerssbarNewimage);
			convertView.setTag(holder);
		} else {
			// A reused cell already carries the Holder it was given in the branch above.
			holder = (Holder) convertView.getTag();
		}
		ImageBookmark image = grvImage.get(position);
		if (image != null) {
			// AQuery shows this cell's progress bar during the download and caches the image in
			// memory and on disk. A reused cell has the new position's address bound to it.
			listAq.id(holder.image)
					.progress(holder.progess)
					.image(image.getImageBookmark(), true, true, 0, 0, null, 0,
							0);
		}
		return convertView;
	}

	/**
	 * Keeps the two child views of one cell so they are looked up only once.
	 */
	class Holder {
		ImageView image;
		ProgressBar progess;
	}
}
