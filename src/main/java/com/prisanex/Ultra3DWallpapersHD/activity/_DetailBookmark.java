/*
 * Shows one bookmarked image in a zoomable TouchImageView, and a long press offers to delete that
 * bookmark after an OK in a dialog. The bookmark id and the image URL come from a Bundle stored
 * under "mybundle" in the starting Intent. A banner ad is added only when the layout contains
 * layoutView. Back leaves the screen with a slide animation.
 */
package com.prisanex.Ultra3DWallpapersHD.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.alveren.dpAdmob;
import com.prisanex.Ultra3DWallpapersHD.R;
import com.prisanex.Ultra3DWallpapersHD.database.BookmarkProcess;
import com.prisanex.Ultra3DWallpapersHD.object.ImageBookmark;
import com.prisanex.Ultra3DWallpapersHD.utility.TouchImageView;

import java.util.ArrayList;

public class _DetailBookmark extends Activity {
	private TouchImageView imgDetail;
	/**
	 * tenanh is the address AQuery loads into the view; it is passed, together with id, to
	 * deleteBookmark.
	 */
	private String tenanh, id;
	private Intent intent;
	private Bundle b;
	private AQuery aq;
	ArrayList<ImageBookmark> arrDetailBookmark = new ArrayList<ImageBookmark>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_bookmark);
		intent = getIntent();
		// The caller must put a Bundle under "mybundle" that holds "id" and "tenanh". Without that
		// Bundle, b is null and the next line throws a NullPointerException.
		b = intent.getBundleExtra("mybundle");
		id = b.getString("id");
		tenanh = b.getString("tenanh");
		aq = new AQuery(this);
		// initUI reads id, tenanh and aq, so it must run only after they are set.
		initUI();
		// adview
		RelativeLayout layoutadview = (RelativeLayout) findViewById(R.id.layoutView);
		if (layoutadview != null) {
			layoutadview.addView(dpAdmob.getBannerAd(this,
					getString(R.string.banner_id)));
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed, so the exit uses the slide animation in place of the
		// default transition.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

	}

	public void initUI() {
		imgDetail = (TouchImageView) findViewById(R.id.imgDetailBookmark);
		imgDetail.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				showDialog("Delete bookmark", "You Can Delete Bookmark",
						_DetailBookmark.this, id, tenanh);
				return false;
			}
		});
		Log.d(id, tenanh);
		// AQuery loads the image from tenanh into the same view that was found above.
		aq.id(R.id.imgDetailBookmark).image(tenanh);
		imgDetail.setMaxZoom(4f);
	}

	/**
	 * The dialog has only an OK button. The bookmark is deleted only when OK is pressed; closing
	 * the dialog any other way keeps the bookmark.
	 */
	private void showDialog(String tittle, String message, Context context,
			final String idbookmark, final String urlimg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(tittle)
				.setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@SuppressLint("NewApi")
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						BookmarkProcess.deleteBookmark(_DetailBookmark.this,
								idbookmark, urlimg);
						Toast.makeText(_DetailBookmark.this,
								"Set as Wallpaper Successfully",
								Toast.LENGTH_SHORT).show();
					}

				});
		builder.show();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();

	}

}
