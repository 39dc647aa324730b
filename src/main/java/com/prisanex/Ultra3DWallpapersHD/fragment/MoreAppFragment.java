/*
 * Inflates a static screen and sets its header title. Apart from the base menu setup, it loads no
 * data.
 */
package com.prisanex.Ultra3DWallpapersHD.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisanex.Ultra3DWallpapersHD.BaseFragment;
import com.prisanex.Ultra3DWallpapersHD.R;

public class MoreAppFragment extends BaseFragment {
	private View view;
	private TextView lblTitle, lblAbout;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_more_app, container, false);
		initUI(view);	
		return view;
	}
	public void initUI(View view){
		onclickmenuItem(view);
		lblAbout = (TextView)view.findViewById(R.id.lblHomePage);
		lblTitle = (TextView) view.findViewById(R.id.lbl_title);
		// Unlike the other fragments shown, this one does not call initAdModLayout.
		lblTitle.setText(getString(R.string.title_more));
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
