/*
 * Pages through full-size images in a ViewPager, one DetailNewImageFragment for each. initData
 * reads the clicked image id and album id from the intent extras; with an album id the pages are
 * that album's images, otherwise every image in GlobalValue.arrImages. setFragment then opens the
 * pager at the clicked image.
 */
package com.prisanex.Ultra3DWallpapersHD.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.prisanex.Ultra3DWallpapersHD.R;
import com.prisanex.Ultra3DWallpapersHD.config.GlobalValue;
import com.prisanex.Ultra3DWallpapersHD.object.ImageNew;

import java.util.List;

public class DetailImage extends FragmentActivity {

    private String idImageClick,idAlbumSelect;
    private Bundle extras;
    private List<ImageNew> arrDetailAlbumImg;
    private ViewPager viewPager;
    private Activity self;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        self=this;
        initUI();
        initData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Slides out to the right, as the album screen does when left.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Ánh xạ các giao diện giao diện theo các id
     */

    private void initUI() {

        viewPager = (ViewPager)findViewById(R.id.viewPager);
    }

    private void initData() {

        extras = getIntent().getExtras();
        if (extras != null) {
            idImageClick = extras.getString("idImg");
            idAlbumSelect = extras.getString("idAlbum");
        }

        if (idAlbumSelect != null) {
            arrDetailAlbumImg = GlobalValue.getImagesByAlbum(idAlbumSelect);
        } else {
            arrDetailAlbumImg = GlobalValue.arrImages;
        }
        setFragment();
    }

    private void setFragment() {
        // getIndexImages gives -1 when the id is absent; ViewPager clamps negative items to 0, so
        // the first page shows.
        int index = getIndexImages(idImageClick);
        ParentPageFragmentAdapter adapter = new ParentPageFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Linear search for the first image whose id matches, ignoring case; for example, ids [a7, b2,
     * c9] and 'B2' give 1, and no match or a null list gives -1.
     */
    private int getIndexImages(String idImageClick) {
        int nResult = -1;
        if (arrDetailAlbumImg != null) {

            int nSise = arrDetailAlbumImg.size();
            for (int i = 0; i < nSise; ++i) {
                ImageNew imageInfoItem = arrDetailAlbumImg.get(i);
                if (idImageClick.equalsIgnoreCase(imageInfoItem.getIdImage())) {
                    nResult = i;
                    break;
                }
            }
        }

        return nResult;
    }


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
        Log.e("DetailImage","onPause");
    }

    @Override
    public void onStart() {
        super.onStart();
        // A null album list means GlobalValue holds no loaded data, so SplashActivity is started
        // on top of this one.
        if (GlobalValue.arrAlbum == null) {

            startActivity(new Intent(this,SplashActivity.class));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    /**
     * Serves pages straight from arrDetailAlbumImg; the count is 0 while that list is null, so
     * getItem and getPageTitle are not called then.
     */
    class ParentPageFragmentAdapter extends FragmentPagerAdapter {
        public ParentPageFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls this only for positions that have no fragment yet; each
            // one gets its image through inStance.
            return  DetailNewImageFragment.inStance(arrDetailAlbumImg.get(position));
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles are the raw stored image names, not decoded.
            return arrDetailAlbumImg.get(position).getNameImage();
        }
        public int getCount() {
            return arrDetailAlbumImg == null? 0:arrDetailAlbumImg.size();
        }

    }
}
