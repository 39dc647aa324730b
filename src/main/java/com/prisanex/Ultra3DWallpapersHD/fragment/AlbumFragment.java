/*
 * Shows the shared album list in a ListView with a live name filter, and opens DetailAlbum for a
 * tapped album. A tap first shows the interstitial ad if one is loaded, and the ad's close
 * listener then opens the album. If no ad is loaded, the album opens at once. The tapped position
 * is kept in idAlbum so the close callback knows which album to open. Typing builds arrSearch, and
 * once it exists, positions are looked up in it instead of GlobalValue.arrAlbum.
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
import android.widget.ListView;
import android.widget.TextView;

import com.alveren.dpAdmob;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.prisanex.Ultra3DWallpapersHD.BaseFragment;
import com.prisanex.Ultra3DWallpapersHD.R;
import com.prisanex.Ultra3DWallpapersHD.activity.DetailAlbum;
import com.prisanex.Ultra3DWallpapersHD.adapter.AlbumAdapter;
import com.prisanex.Ultra3DWallpapersHD.config.GlobalValue;
import com.prisanex.Ultra3DWallpapersHD.object.Album;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class AlbumFragment extends BaseFragment{
	private View view;
	/**
	 * Static, so one interstitial is shared by all instances of this fragment, and each initUI
	 * call replaces it and its listener.
	 */
	public static InterstitialAd interstitialAd;
	private AlbumAdapter albumAdapter;
	private ListView lsvALbum;
	private TextView title;
	private EditText txtSearch;
	/**
	 * Null until the first text change. From then on, gotoActiveN resolves taps against it, even
	 * after the box is cleared.
	 */
	private ArrayList<Album> arrSearch;
	/**
	 * Position of the last tapped row, read later by the ad close listener.
	 */
	private int idAlbum=0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_album, container, false);
		// initUI must run before bindData, because bindData uses the list and search views that
		// initUI finds.
		initUI(view);
		initAdModLayout(view);
		bindData();
		return view;
	}
	public void initUI(View view){
		onclickmenuItem(view);
		interstitialAd = dpAdmob.getInterstitialAd(getActivity(), getString(R.string.interstitial_id));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// The next ad is loaded before navigating, so a later tap can show an ad again.
				dpAdmob.loadAd(interstitialAd);
				gotoActiveN(idAlbum);
			}
		});
		// Starts the first load. Taps made before it finishes go straight to the album.
		dpAdmob.loadAd(interstitialAd);

		title=(TextView)view.findViewById(R.id.lbl_title);
		title.setText(R.string.title_albums);
		lsvALbum=(ListView)view.findViewById(R.id.lsvAlbum);
		txtSearch=(EditText)view.findViewById(R.id.txtSearch);
		lsvALbum.setOnItemClickListener(OnItemAlbumClickListener);
	}
	public void bindData(){
		// The adapter starts on the full shared album list.
		albumAdapter=new AlbumAdapter(getActivity(), GlobalValue.arrAlbum);
		lsvALbum.setAdapter(albumAdapter);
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
				// Rebuilt on every keystroke by scanning all albums. An empty query encodes to an
				// empty string, which every name contains, so clearing the box lists all albums
				// again.
				arrSearch = new ArrayList<>();
				if (GlobalValue.arrAlbum != null) {
					for (int i = 0; i< GlobalValue.arrAlbum.size(); i++) {
						try {
							// The lower_search resource flag chooses between case-insensitive and
							// exact-case matching.
							if(getResources().getBoolean(R.bool.lower_search)==true){
								// The query is URL-encoded before matching, so "red car" becomes
								// "red+car" and only matches names that contain the plus sign. Its
								// escapes are lowercased like the name's.
								if(GlobalValue.arrAlbum.get(i).getName().toLowerCase().contains(URLEncoder.encode(txtSearch.getText().toString().toLowerCase(), "UTF-8").toLowerCase())){
									arrSearch.add(GlobalValue.arrAlbum.get(i));
								}
							}else{
								// Exact-case branch: "Red" matches "Red Car" but not "red car".
								if(GlobalValue.arrAlbum.get(i).getName().contains(URLEncoder.encode(txtSearch.getText().toString(), "UTF-8"))){
									arrSearch.add(GlobalValue.arrAlbum.get(i));
								}
							}
						} catch (UnsupportedEncodingException e) {

							// Java guarantees UTF-8 support, so this catch is not expected to run.
							// An album whose check throws is left out of the results.
							e.printStackTrace();
						}
					}
				}
				// A new adapter on arrSearch keeps list positions equal to indexes in arrSearch,
				// which gotoActiveN relies on.
				albumAdapter = new AlbumAdapter(getActivity(), arrSearch);
				lsvALbum.setAdapter(albumAdapter);
				lsvALbum.setOnItemClickListener(OnItemAlbumClickListener);
			}
		});
	}

	/**
	 * Stores the position, then either shows the ad, whose close callback navigates, or navigates
	 * at once when no ad is ready.
	 */
	AdapterView.OnItemClickListener OnItemAlbumClickListener= new  AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			idAlbum=arg2;
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				gotoActiveN(idAlbum);
			}
		}
	};
	 /**
	  * Opens cls with the album id and name in a bundle stored under the "mybundle" extra key, so
	  * the receiving screen must read that key.
	  */
	 public void gotoActive(Album ab, Class<?> cls) {
		    Intent myIntent = new Intent(getActivity(),cls);
		    Bundle bunble=new Bundle();
			bunble.putString("idAlbum", ab.getIdAlbum());
			bunble.putString("nameAlbum", ab.getName());
		    myIntent.putExtra("mybundle", bunble);
		    startActivity(myIntent);
		}
	/**
	 * Resolves the position against arrSearch once any search has run, otherwise against the full
	 * list. It then sends the same idAlbum and nameAlbum bundle as gotoActive. For example, after
	 * filtering to two albums, position 1 is the second match, not the second album overall.
	 */
	public void gotoActiveN(int i) {
		Album ab = null;
	    Intent myIntent = null ;
	    if(arrSearch != null){
			ab = arrSearch.get(i);
		    myIntent = new Intent(getActivity(),DetailAlbum.class);
	    }else{
	    	ab = GlobalValue.arrAlbum.get(i);
		    myIntent = new Intent(getActivity(), DetailAlbum.class);
	    }
	    Bundle bunble=new Bundle();
		bunble.putString("idAlbum", ab.getIdAlbum());
		bunble.putString("nameAlbum", ab.getName());
	    myIntent.putExtra("mybundle", bunble);
	    startActivity(myIntent);
		// Called after startActivity so that the slide animation applies to this transition.
		getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left2);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
