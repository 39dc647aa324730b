/*
 * Shows every image from GlobalValue.arrImages in a grid with a live name filter, and opens
 * DetailImage for a tapped image. Each keystroke rebuilds arrSearch and installs a new adapter on
 * it. Once arrSearch exists, taps are resolved against it instead of the full list, so grid
 * positions and list indexes line up. The tapped image's id is passed to DetailImage under the
 * "idImg" extra.
 */
package com.prisanex.Ultra3DWallpapersHD.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.prisanex.Ultra3DWallpapersHD.BaseFragment;
import com.prisanex.Ultra3DWallpapersHD.R;
import com.prisanex.Ultra3DWallpapersHD.activity.DetailImage;
import com.prisanex.Ultra3DWallpapersHD.adapter.ImageNewAdapter;
import com.prisanex.Ultra3DWallpapersHD.config.GlobalValue;
import com.prisanex.Ultra3DWallpapersHD.object.ImageNew;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class NewImageFragment extends BaseFragment {
	private View view;
	private GridView lsvNewImage1;
	/**
	 * After bindData this refers to the shared GlobalValue.arrImages list itself and may be null
	 * if that list is null, which the filter checks for.
	 */
	private List<ImageNew> arrNewImage;
	/**
	 * Null until the first keystroke, and it decides which list the click listener reads.
	 */
	private List<ImageNew> arrSearch;
	private ImageNewAdapter imagenewAdapter;
	private TextView lblTitle;
	private EditText txtSearch;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_new_image, container, false);
		initUI(view);
		initAdModLayout(view);
		bindData();
		return view;
	}
	
	public void initUI(View view){
		onclickmenuItem(view);
		// This empty list is replaced by the shared global list in bindData.
		arrNewImage = new ArrayList<ImageNew>();
		lsvNewImage1 = (GridView) view.findViewById(R.id.grvImage);
		lsvNewImage1.setOnItemClickListener(OnItemClickListener);
		lblTitle = (TextView) view.findViewById(R.id.lbl_title);
		txtSearch=(EditText)view.findViewById(R.id.txtSearch);
		lblTitle.setText(R.string.title_all_photos);
	}
		public void bindData(){
		arrNewImage=GlobalValue.arrImages;
		imagenewAdapter = new ImageNewAdapter(getActivity(), arrNewImage);
		lsvNewImage1.setAdapter(imagenewAdapter);
		
		txtSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
			}
			

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every keystroke scans all images. An empty query encodes to "", which every name
				// contains, so clearing the box shows every image again.
				arrSearch = new ArrayList<ImageNew>();
				if (arrNewImage != null) {
					for (int i = 0; i< arrNewImage.size(); i++) {
						try {
							if(getResources().getBoolean(R.bool.lower_search)==true){
								// With lower_search true, both sides are lowercased, escapes too, so
								// "Sky" matches "sky". The query is URL-encoded, so a space must
								// appear as "+" in the name.
								if(arrNewImage.get(i).getNameImage().toLowerCase().contains(URLEncoder.encode(txtSearch.getText().toString().toLowerCase(), "UTF-8").toLowerCase())){
									arrSearch.add(arrNewImage.get(i));
								}
							}else{
								// Exact-case branch: "Sky" does not match "sky blue".
								if(arrNewImage.get(i).getNameImage().contains(URLEncoder.encode(txtSearch.getText().toString(), "UTF-8"))){
									arrSearch.add(arrNewImage.get(i));
								}
							}
						} catch (UnsupportedEncodingException e) {

							// Java guarantees UTF-8 support, so this should not run. An image
							// whose check throws is left out of the results.
							e.printStackTrace();
						}
					}
				}
				// The new adapter lines up one to one with arrSearch, which the click listener
				// relies on.
				imagenewAdapter = new ImageNewAdapter(getActivity(), arrSearch);
				lsvNewImage1.setAdapter(imagenewAdapter);
				lsvNewImage1.setOnItemClickListener(OnItemClickListener);
			}
		});
	}


	AdapterView.OnItemClickListener OnItemClickListener= new  AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			ImageNew cate = null;
			// For example, if typing "sky" matches three images, tapping position 2 opens the
			// third match, not the third entry of arrNewImage.
			if(arrSearch != null){
				cate = arrSearch.get(arg2);
			}else{
				cate = arrNewImage.get(arg2);
			}
			gotoActive(cate, DetailImage.class);
			// Called after startActivity so that the slide animation applies to this transition.
			getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left2);
		}
	};
	/**
	 * Sends only the image id, stored under "idImg" in the intent's extras.
	 */
	public void gotoActive(ImageNew im, Class<?> cls) {
		Intent myIntent = new Intent(getActivity(), cls);
		Bundle bunble = new Bundle();
		bunble.putString("idImg", im.getIdImage());
		myIntent.putExtras(bunble);
		startActivity(myIntent);
	}


	@Override
	public void onResume() {
		super.onResume();
	}
}
