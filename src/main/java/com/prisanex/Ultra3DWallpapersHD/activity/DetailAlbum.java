/*
 * Shows one album's images in a grid, under the decoded album name, with a banner ad; the images
 * come from GlobalValue by the album id in the intent's 'mybundle' extra. onCreate must call
 * initUI before bindData, since bindData needs the views and the id and name that initUI reads.
 * Typing in the search box rebuilds the grid over a filtered list, and the click handler indexes
 * that list while it is non-null, so grid positions and list stay in step. Tapping an image opens
 * DetailImage; both ways back slide out to the right.
 */
package com.prisanex.Ultra3DWallpapersHD.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.dpAdmob;
import com.prisanex.Ultra3DWallpapersHD.R;
import com.prisanex.Ultra3DWallpapersHD.adapter.ImageNewAdapter;
import com.prisanex.Ultra3DWallpapersHD.config.GlobalValue;
import com.prisanex.Ultra3DWallpapersHD.object.ImageNew;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

public class DetailAlbum extends Activity {

    private GridView grvDetailAlbum;
    /**
     * arrSearchDetaiAlbum is null whenever no filter is active; the item click handler relies on
     * that to pick which list a grid position indexes.
     */
    private ArrayList<ImageNew> arrDetailAlbumImg, arrSearchDetaiAlbum;
    private ImageNewAdapter imgDetaiAlbumAdapter;
    private Bundle bundleAlbum;
    private String idAlbum, nameAlbum;
    private Button btnBackAlbum;
    private TextView lblTitledetailAbum;
    private EditText txtSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_album);
        initUI();
        bindData();
        // The ad is added only if the layout has a layoutView container.
        RelativeLayout layoutad = (RelativeLayout)this.findViewById(R.id.layoutView);
        if (layoutad != null ) {
            layoutad.addView(dpAdmob.getBannerAd(this,getString(R.string.banner_id)));
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Called after super so this slide replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
    // OnclickListener cua nut Back trong Detail album
    View.OnClickListener Onclickback = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Same exit animation as onBackPressed, so both ways out look alike.
            DetailAlbum.this.finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
    };

    public void bindData() {
        // Replaces the empty list from initUI with the album's images; idAlbum stays null if the
        // intent had no bundle.
        arrDetailAlbumImg = GlobalValue.getImagesByAlbum(idAlbum);
        imgDetaiAlbumAdapter = new ImageNewAdapter(DetailAlbum.this, arrDetailAlbumImg);
        grvDetailAlbum.setAdapter(imgDetaiAlbumAdapter);
        try {
            // The name is URL-decoded for display, so '+' and %XX escapes become text; UTF-8 is
            // always supported, so the catch only logs.
            lblTitledetailAbum.setText(URLDecoder.decode(nameAlbum, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Search Detail Album
        txtSearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @SuppressWarnings("deprecation")
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Filtering runs only for non-empty text; an emptied box shows the whole album.
                if (!"".equals(txtSearch.getText().toString())) {

                    // A fresh list on each change, so matches from the previous query never carry
                    // over.
                    arrSearchDetaiAlbum = new ArrayList<ImageNew>();
                    if (arrDetailAlbumImg != null) {
                        for (int i = 0; i < arrDetailAlbumImg.size(); i++) {
                            try {
                                // The query is URL-encoded before matching, so it is compared with
                                // names in encoded form. With lower_search on, both sides are
                                // lowercased, escapes too, e.g. "Blue Sky" becomes "blue+sky".
                                if (getResources().getBoolean(R.bool.lower_search)){
                                    if (arrDetailAlbumImg
                                            .get(i)
                                            .getNameImage()
                                            .toLowerCase()
                                            .contains(
                                                    URLEncoder
                                                            .encode(txtSearch
                                                                    .getText()
                                                                    .toString().toLowerCase(),
                                                                    "UTF-8").toLowerCase())) {

                                        arrSearchDetaiAlbum.add(arrDetailAlbumImg
                                                .get(i));
                                    }
                                } else {
                                    // Case-sensitive branch: the encoded query must appear
                                    // verbatim, so 'Sky' does not match a name holding 'sky'.
                                    if (arrDetailAlbumImg
                                            .get(i)
                                            .getNameImage()
                                            .contains(
                                                    URLEncoder
                                                            .encode(txtSearch
                                                                            .getText()
                                                                            .toString(),
                                                                    "UTF-8"))) {

                                        arrSearchDetaiAlbum.add(arrDetailAlbumImg
                                                .get(i));
                                    }
                                }

                            } catch (UnsupportedEncodingException e) {
                                // A failed encode skips just this image; the loop goes on.
                                e.printStackTrace();
                            }
                        }

                    }

                    // A new adapter over the filtered list; grid positions now index
                    // arrSearchDetaiAlbum, which the click handler checks first.
                    imgDetaiAlbumAdapter = new ImageNewAdapter(
                            DetailAlbum.this, arrSearchDetaiAlbum);
                    grvDetailAlbum.setAdapter(imgDetaiAlbumAdapter);
                    grvDetailAlbum.setOnItemClickListener(OnItemClickListener);
                } else {
                    // Null tells the click handler to index the full album again, matching the
                    // adapter set below.
                    arrSearchDetaiAlbum = null;
                    imgDetaiAlbumAdapter = new ImageNewAdapter(DetailAlbum.this, arrDetailAlbumImg);
                    grvDetailAlbum.setAdapter(imgDetaiAlbumAdapter);
                }
            }
        });
    }

    /**
     * Load giao diện.
     */
    public void initUI() {

        // Starts empty, not null, until bindData replaces it.
        arrDetailAlbumImg = new ArrayList<ImageNew>();
        lblTitledetailAbum = (TextView) findViewById(R.id.lblTitleAlbum);
        txtSearch = (EditText) findViewById(R.id.txtSearch);
        grvDetailAlbum = (GridView) findViewById(R.id.grvDetailAlbum);
        grvDetailAlbum.setOnItemClickListener(OnItemClickListener);
        btnBackAlbum = (Button) findViewById(R.id.btnBackalbum);
        btnBackAlbum.setOnClickListener(Onclickback);
        // get Bundle, idAlbum, nameAlbum
        bundleAlbum = getIntent().getBundleExtra("mybundle");
        if (bundleAlbum != null) {
            idAlbum = bundleAlbum.getString("idAlbum");
            nameAlbum = bundleAlbum.getString("nameAlbum");
        }

    }

    /**
     * Get List Image Item.
     */
    public ArrayList<ImageNew> getimageInfo(String id,
                                            ArrayList<ImageNew> arrayList) {

        // Returns a new list of the images whose album id equals id, in input order; a null list
        // gives an empty result, and id must be non-null since equals is called on it. For
        // example, id '3' over images with album ids [3, 5, 3] keeps the first and third.
        ArrayList<ImageNew> arrImageItem = new ArrayList<ImageNew>();

        if (arrayList != null) {
            for (int i = 0; i < arrayList.size(); i++) {
                ImageNew imageitem = arrayList.get(i);
                if (id.equals(imageitem.getIdAlbum())) {

                    arrImageItem.add(imageitem);
                }
            }
        }
        return arrImageItem;
    }

    /**
     * di chuyen activity
     */
    public void gotoActive(ImageNew imagenew, Class<?> class1) {
        // DetailImage reads idImg and idAlbum from these top-level extras to fill its pager and
        // pick the first page.
        Intent intent = new Intent(this, class1);
        Bundle bundle = new Bundle();
        bundle.putString("idImg", imagenew.getIdImage());
        bundle.putString("idAlbum", imagenew.getIdAlbum());
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    // OnitemClickLieter của các item trong thư viện ảnh
    AdapterView.OnItemClickListener OnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int i, long arg3) {
            // Position i indexes the list the current adapter was built from: the filtered list
            // while a search is active, otherwise the whole album.
            ImageNew imageinfo = null;
            if (arrSearchDetaiAlbum != null) {
                imageinfo = arrSearchDetaiAlbum.get(i);
            } else {
                imageinfo = arrDetailAlbumImg.get(i);
            }
            gotoActive(imageinfo, DetailImage.class);
            // Forward navigation slides left, the reverse of the back animation.
            overridePendingTransition(R.anim.slide_in_left,
                    R.anim.slide_out_left2);
        }

    };

    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A null album list means GlobalValue holds no loaded data, so SplashActivity is started
        // on top; this activity is not finished.
        if (GlobalValue.arrAlbum == null) {

            startActivity(new Intent(this,SplashActivity.class));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
