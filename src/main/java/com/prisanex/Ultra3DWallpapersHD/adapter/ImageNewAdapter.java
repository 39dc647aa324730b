/*
 * Supplies grid cells of new-image thumbnails taken from ImageNew.getUrlThumb(). Unlike a usual
 * adapter, it keeps one inflated view per position in convertViewCache and returns that same view
 * every time. Because of this, a thumbnail that is already drawn is not requested again. The cache
 * grows up to the highest position requested and lasts as long as the adapter.
 */
package com.prisanex.Ultra3DWallpapersHD.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.androidquery.AQuery;
import com.prisanex.Ultra3DWallpapersHD.R;
import com.prisanex.Ultra3DWallpapersHD.object.ImageNew;

import java.util.ArrayList;
import java.util.List;

public class ImageNewAdapter extends BaseAdapter {
	private List<ImageNew> grvnewImage;
	private LayoutInflater inflater;
	private AQuery listAq;
	/**
	 * Indexed by position; a null slot is a row that has not been requested yet.
	 */
	private List<View> convertViewCache;

	public ImageNewAdapter(Activity activity, List<ImageNew> grvnewImage) {
		this.grvnewImage = grvnewImage;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listAq = new AQuery(activity);
		convertViewCache = new ArrayList<View>();
	}

	@Override
	public int getCount() {
		if (grvnewImage != null) {
			return grvnewImage.size();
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
		Holder holder = null;

		// Each position keeps its own view, so loaded thumbnails are not reloaded
		if (position >= convertViewCache.size() || convertViewCache.get(position) == null) {

			// A new view is stored at its position, with empty slots before it for rows not yet
			// requested. The convertView passed in is ignored.
			holder = new Holder();
			convertView = inflater.inflate(R.layout.item_new_image, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.img_lsvNewImage);
			holder.progess = (ProgressBar) convertView
					.findViewById(R.id.progerssbarNewimage);
			convertView.setTag(holder);
			while (convertViewCache.size() <= position) {
				convertViewCache.add(null);
			}
			convertViewCache.set(position, convertView);
		} else if (position < convertViewCache.size()) {
			convertView = convertViewCache.get(position);
			holder = (Holder) convertView.getTag();
		}
		ImageNew image = grvnewImage.get(position);
		// Loads only while the ImageView has no drawable. For example, a second getView for
		// position 7 returns the cached view with its picture already drawn and skips AQuery.
		if (image != null && holder.image.getDrawable() == null) {
			listAq.id(holder.image)
					.progress(holder.progess)
					.image(image.getUrlThumb(), true, true, 0, 0, null, 0, 0);
		}
		return convertView;
	}

	class Holder {
		ImageView image;
		ProgressBar progess;
	}

}
