/*
 * Lists stored bookmarks in a grid and opens DetailImage for a tapped one. The list is reloaded
 * from BookmarkProcess in onResume rather than in onCreateView, so bookmarks changed on another
 * screen show up when the user returns. A tap reads the same arrbookmark list that backs the
 * current adapter, so positions and entries stay aligned.
 */
package com.prisanex.Ultra3DWallpapersHD.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.prisanex.Ultra3DWallpapersHD.BaseFragment;
import com.prisanex.Ultra3DWallpapersHD.R;
import com.prisanex.Ultra3DWallpapersHD.activity.DetailImage;
import com.prisanex.Ultra3DWallpapersHD.adapter.ImageBookmarkAdapter;
import com.prisanex.Ultra3DWallpapersHD.database.BookmarkProcess;
import com.prisanex.Ultra3DWallpapersHD.object.ImageBookmark;
import com.prisanex.Ultra3DWallpapersHD.object.ImageNew;

import java.util.ArrayList;

public class BookmarkFragment extends BaseFragment {
	private View view;
	private GridView grvBookmark;
	private ImageBookmarkAdapter bookmarkAdapter;
	private TextView lblBookmark;
	/**
	 * Replaced on every bindData call, and the click listener indexes into whichever list is
	 * current.
	 */
	ArrayList<ImageBookmark> arrbookmark = new ArrayList<>();
	ArrayList<ImageNew> arrNewImage = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_bookmark, container, false);
		initUI(view);
		initAdModLayout(view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume runs after onCreateView, so grvBookmark is already set when the data is bound.
		bindData();
	}

	public void initUI(View view) {
		onclickmenuItem(view);
		grvBookmark = (GridView) view.findViewById(R.id.grvbookmark);
		grvBookmark.setOnItemClickListener(OnItemClickListener);
		lblBookmark = (TextView) view.findViewById(R.id.lbl_title);
		lblBookmark.setText(R.string.title_bookmark);
	}

	public void bindData() {
		arrbookmark = BookmarkProcess.getListBookmark(getActivity());
		bookmarkAdapter = new ImageBookmarkAdapter(getActivity(), arrbookmark);
		grvBookmark.setAdapter(bookmarkAdapter);
	}

	AdapterView.OnItemClickListener OnItemClickListener= new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			// arg2 is the tapped grid position, used as an index into arrbookmark.
			ImageBookmark bookmark = arrbookmark.get(arg2);
			gotoActive(bookmark, DetailImage.class);
			getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left2);
		}
	};

	/**
	 * Unlike AlbumFragment, this puts the id straight into the intent's extras under "idImg"
	 * rather than inside a nested bundle.
	 */
	public void gotoActive(ImageBookmark ib, Class<?> cls) {
		Intent myIntent = new Intent(getActivity(),cls);
		Bundle bunble = new Bundle();
		bunble.putString("idImg", ib.getIdImage());
		myIntent.putExtras(bunble);
		startActivity(myIntent);
	}

	public void setAdapter() {
	}
}
