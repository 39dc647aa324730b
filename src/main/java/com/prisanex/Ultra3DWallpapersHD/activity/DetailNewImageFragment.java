/*
 * Shows one image in a zoomable view with a banner ad, plus buttons to set it as wallpaper, toggle
 * it as a favorite, save it or share it. The image comes from the inStance factory and is restored
 * from the arguments in onCreate, before onCreateView binds the views and starts loading the
 * picture with a progress bar. The favorite button's background reflects whether the image id is
 * in the bookmark store, both when the view is built and after each toggle. Wallpaper, download
 * and share each fetch the image again from its URL instead of using the shown bitmap.
 */
package com.prisanex.Ultra3DWallpapersHD.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.alveren.dpAdmob;
import com.alveren.dpUtil;
import com.prisanex.Ultra3DWallpapersHD.R;
import com.prisanex.Ultra3DWallpapersHD.config.GlobalValue;
import com.prisanex.Ultra3DWallpapersHD.database.BookmarkProcess;
import com.prisanex.Ultra3DWallpapersHD.object.ImageBookmark;
import com.prisanex.Ultra3DWallpapersHD.object.ImageNew;
import com.prisanex.Ultra3DWallpapersHD.utility.TouchImageView;
import com.prisanex.Ultra3DWallpapersHD.widget.AutoBGButton;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class DetailNewImageFragment  extends Fragment {

    /**
     * Set directly by inStance and again from the arguments in onCreate; initUI skips binding
     * while it is null.
     */
    public ImageNew mImage;
    private TouchImageView imgDetail;
    private AutoBGButton btnWallpaper, btnBookmark, btnDownLoad, btnShare;

    private AQuery aq;
    private Bitmap bm = null;
    ArrayList<ImageBookmark> arrbookmark;
    public static final int ACTIVITY_INVOKE = 6000;
    private View view;
    ProgressBar progess;

    /**
     * The image is also stored in the arguments, so that a fragment the system recreates gets it
     * back in onCreate.
     */
    public static DetailNewImageFragment inStance(ImageNew image) {
        DetailNewImageFragment fragment = new DetailNewImageFragment();
        fragment.mImage = image;
        Bundle args = new Bundle();
        // onCreate reads this entry back into mImage, so the same image is available when the
        // system recreates the fragment.
        args.putSerializable("image", image);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = inflater.inflate(R.layout.fragment_detail_image,container,false);
        // AQuery must exist before initUI, which uses it to load the image.
        aq = new AQuery(getActivity());
        initUI(view);
        RelativeLayout layoutad = (RelativeLayout)view.findViewById(R.id.layoutView);
        // The ad is added only when the layout has a layoutView container.
        if (layoutad != null ) {
            layoutad.addView(dpAdmob.getBannerAd(getContext(),getString(R.string.banner_id)));
        }
        return view;
    }
    /**
     * OnclickListener cua nut Wallpaper trong Detail
     * Alertdialog xet hinh anh thanh wallpaper
     */
    View.OnClickListener OnclickWallpaper = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // bm is passed along, but the dialog's OK handler downloads the image from mImage's
            // URL itself.
            showDialog(getActivity(), bm);
        }
    };

    /**
     * Them hoac xoa anh khoi danh sach yeu thich
     */
    View.OnClickListener OnclickBookmark = new View.OnClickListener() {
        @SuppressWarnings("deprecation")
        @Override
        public void onClick(View arg0) {
            // Reloads the bookmarks on each tap so the toggle acts on the stored state, not on the
            // list read when the view was built.
            arrbookmark = BookmarkProcess.getListBookmark(getActivity());
            ImageBookmark bookmark = new ImageBookmark();
            bookmark.setIdImage(mImage.getIdImage());
            bookmark.setImageBookmark(mImage.getUrlImage());
            if (arrbookmark.size() > 0) {
                // Set when any stored bookmark matches; the loop keeps going, so every entry with
                // this id is deleted.
                Boolean trueValue = false;
                for (int i = 0; i < arrbookmark.size(); i++) {
                    if (arrbookmark.get(i).getIdImage()
                            .equals(mImage.getIdImage())) {
                        BookmarkProcess.deleteBookmark(getActivity(), arrbookmark.get(i)
                                .getIdImage(), arrbookmark.get(i)
                                .getImageBookmark());
                        btnBookmark.setBackgroundResource(R.drawable.fav);
                        Toast.makeText(getActivity(), "Remove from Favorite",
                                Toast.LENGTH_SHORT).show();
                        trueValue = true;
                    }
                }
                // No match: the tap adds the image, so taps alternate between adding and removing.
                if (trueValue == false) {
                    BookmarkProcess.insertBookmark(getActivity(), bookmark);
                    btnBookmark.setBackgroundResource(R.drawable.fav_hover);
                    Toast.makeText(getActivity(), "Add to Favorite",
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                // An empty store cannot hold this image, so the tap adds it.
                BookmarkProcess.insertBookmark(getActivity(), bookmark);
                btnBookmark.setBackgroundResource(R.drawable.fav_hover);
                Toast.makeText(getActivity(), "Add to Favorite",
                        Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Share Image in Details Publish
     */
    View.OnClickListener OnclickShare = new View.OnClickListener() {
        public void onClick(View arg0) {
            URL url = null;
            try {
                url = new URL(mImage.getUrlImage());
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            }
            Bitmap image = null;
            try {
                // The bitmap is fetched and decoded inside the click handler; decodeStream returns
                // null when the data cannot be decoded.
                image = BitmapFactory.decodeStream(url
                        .openConnection().getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // dpUtil.shareImage gets the tapped view and the bitmap, which may be null.
            dpUtil.shareImage(arg0,image);

        }
    };

    /**
     * OnclickListener nut cua Download, download anh vao SdCard
     */
    View.OnClickListener OnclickDownload = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            URL url = null;
            try {
                url = new URL(mImage.getUrlImage());
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            }
            Bitmap image = null;
            try {
                // Same fetch as sharing: the image is read again from its URL rather than taken
                // from the view.
                image = BitmapFactory.decodeStream(url
                        .openConnection().getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // saveImage gets the bitmap, the label 'Wallpaper' and the image id; the toast shows
            // only on a non-null result.
            if(dpUtil.saveImage(image, "Wallpaper", mImage.getIdImage()) != null) {
                Toast.makeText(getActivity(), "Downloaded Picture",
                        Toast.LENGTH_SHORT).show();
            }

        }
    };
    /**
     * Anh xa view xml
     */
    public void initUI(View view) {
        progess = (ProgressBar) view.findViewById(R.id.progerssbarNewimage);
        // Read here so the favorite button starts in the right state.
        arrbookmark = BookmarkProcess.getListBookmark(getActivity());
        imgDetail = (TouchImageView) view.findViewById(R.id.imgDetail);
        btnWallpaper = (AutoBGButton) view.findViewById(R.id.btnwallpaper);
        btnWallpaper.setOnClickListener(OnclickWallpaper);
        btnBookmark = (AutoBGButton) view.findViewById(R.id.btnbookmark);
        btnBookmark.setOnClickListener(OnclickBookmark);
        btnDownLoad = (AutoBGButton) view.findViewById(R.id.btndownload);
        btnDownLoad.setOnClickListener(OnclickDownload);
        btnShare = (AutoBGButton) view.findViewById(R.id.btnshare);
        btnShare.setOnClickListener(OnclickShare);
        if (mImage != null) {
            // fav_hover marks a stored favorite; the click handler sets fav when it removes one.
            if (arrbookmark != null && arrbookmark.size() > 0) {
                for (int i = 0; i < arrbookmark.size(); i++) {
                    if (arrbookmark.get(i).getIdImage()
                            .equals(mImage.getIdImage())) {

                        btnBookmark.setBackgroundResource(R.drawable.fav_hover);
                    }
                }
            }
            // AQuery loads the URL into the view asynchronously and shows progess until it
            // finishes; zoom is capped at 4x.
            aq.id(imgDetail).progress(progess).image(mImage.getUrlImage());
            imgDetail.setMaxZoom(4f);
        }
    }



    /**
     * Hien thi dialog
     */
    @SuppressWarnings("deprecation")
    private void showDialog(final Context context, final Bitmap bitmap) {

        new AlertDialog.Builder(context)
                .setTitle(R.string.setwallpaper)
                .setPositiveButton(R.string.btn_ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Dismissed first; the download and setBitmap below then run in
                                // this handler.
                                dialog.dismiss();
                                WallpaperManager myWallpaperManager = WallpaperManager
                                        .getInstance(getActivity());
                                Bitmap image = null;
                                try {
                                    // The wallpaper is fetched fresh from mImage's URL, not from
                                    // the bitmap passed to showDialog.
                                    image = BitmapFactory.decodeStream(new URL(mImage.getUrlImage())
                                            .openConnection().getInputStream());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // A failed setBitmap only logs; no message reaches the user.
                                    myWallpaperManager.setBitmap(image);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                .setNegativeButton(R.string.btn_cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).create().show();

    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only fragments made by inStance carry these arguments; onCreate runs before
        // onCreateView, so initUI sees the restored image.
        mImage = (ImageNew) getArguments().getSerializable("image");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onStart() {
        super.onStart();
        // A null album list means GlobalValue holds no loaded data, so the splash screen is
        // started from this fragment's context.
        if (GlobalValue.arrAlbum == null) {

            startActivity(new Intent(getContext(),SplashActivity.class));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
