/*
 * Draws the side-menu rows from a list of Menu items. Each row shows its title, and the
 * layoutSelectMenu marker is visible only for items whose select flag is set. The adapter holds
 * the caller's list itself, so flag changes made by the owner appear after notifyDataSetChanged.
 */
package com.prisanex.Ultra3DWallpapersHD.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prisanex.Ultra3DWallpapersHD.R;
import com.prisanex.Ultra3DWallpapersHD.object.Menu;

import java.util.List;

public class MenuAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Menu> listMenus;

	public MenuAdapter(Activity context, List<Menu> listMenus) {
		this.listMenus = listMenus;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null list means there are no rows.
		if (listMenus != null)
			return listMenus.size();
		return 0;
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
		if (convertView == null)
			convertView = inflater.inflate(R.layout.item_menu, null);
		// There is no holder here, so both child views are looked up on every call.
		TextView lblNameMenu = (TextView) convertView
				.findViewById(R.id.lblNameMenu);
		View viewSelect = convertView.findViewById(R.id.layoutSelectMenu);
		Menu menu = listMenus.get(position);
		if (menu != null) {
			lblNameMenu.setText(menu.getTitle());
			// INVISIBLE, not GONE, keeps the marker's space, so selected and unselected rows have
			// the same layout.
			if (menu.isSelect()) {
				viewSelect.setVisibility(View.VISIBLE);
			} else {
				viewSelect.setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}

}
