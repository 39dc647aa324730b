/*
 * Feeds a list of Album objects to an AdapterView, one row per album, showing the album image and
 * its URL-decoded name. Rows reuse convertView when one is passed in. One shared AQuery instance
 * is re-pointed at each row to bind both of its views.
 */
package com.prisanex.Ultra3DWallpapersHD.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.androidquery.AQuery;
import com.prisanex.Ultra3DWallpapersHD.R;
import com.prisanex.Ultra3DWallpapersHD.object.Album;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class AlbumAdapter extends BaseAdapter {
	private List<Album> listAlbum;
	private LayoutInflater inflater;
	private AQuery listAq;

	public AlbumAdapter(Activity activity, List<Album> listAlbum) {
		this.listAlbum = listAlbum;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listAq = new AQuery(activity);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown.
		if (listAlbum != null) {
			return listAlbum.size();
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
		AQuery aq;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_album, null);
		}
		Album album = listAlbum.get(position);
		if (album != null) {
			// recycle points the shared AQuery at this row, so the id lookups below search only
			// inside this row.
			aq = listAq.recycle(convertView);
			// The two true flags ask AQuery to cache the image in memory and in its file cache.
			aq.id(R.id.imgAlbum).image(album.getAlbumImage(), true, true, 0, 0,
					null, 0, 0);
			try {
				// Decodes the name as URL-encoded UTF-8; for example, "My%20Album" is shown as "My
				// Album". If decoding fails, a reused row keeps its earlier label text.
				aq.id(R.id.lblNameAlbum).text(
						URLDecoder.decode(album.getName(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
			}
		}
		return convertView;
	}

}
