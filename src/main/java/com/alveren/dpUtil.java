package com.alveren;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class dpUtil {

	private static final String STORE = "https://play.google.com/store/apps/";

	/** Sends the text and the app's store link through a share chooser. */
	public static void shareApp(View v, String text) {
		Context ctx = v.getContext();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text + STORE + "details?id=" + ctx.getPackageName());
		ctx.startActivity(Intent.createChooser(intent, "Share"));
	}

	public static void rateApp(View v) {
		openStore(v.getContext(), "details?id=" + v.getContext().getPackageName());
	}

	/** The store's list of the maker's apps. */
	public static void moreApp(View v) {
		openStore(v.getContext(), "developer?id=Prisanex");
	}

	static void openStore(Context ctx, String page) {
		ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE + page)));
	}

	/** Shares the image as a stream through a share chooser; nothing happens without an image. */
	public static void shareImage(View v, Bitmap image) {
		Context ctx = v.getContext();
		File file = image == null ? null : writeJpeg(image, new File(ctx.getCacheDir(), "share.jpg"));
		if (file != null) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/jpeg");
			intent.putExtra(Intent.EXTRA_STREAM,
					FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", file));
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			ctx.startActivity(Intent.createChooser(intent, "Share"));
		}
	}

	/**
	 * Writes the image as name.jpg into the folder of the pictures storage; null when there is no
	 * image or the write fails.
	 */
	public static File saveImage(Bitmap image, String folder, String name) {
		if (image == null) {
			return null;
		}
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
		dir.mkdirs();
		return writeJpeg(image, new File(dir, name + ".jpg"));
	}

	private static File writeJpeg(Bitmap image, File file) {
		try {
			OutputStream out = new FileOutputStream(file);
			image.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
