/*
 * Builds AdMob banner views and interstitial ads and shows interstitials now, at random or after a
 * delay. Each banner builder stores its view in the shared static adView, and the activity
 * lifecycle methods resume, pause and destroy whichever banner was built last. Interstitials are
 * created with getInterstitialAd, loaded with loadAd, then passed to one of the show methods.
 */
package com.alveren;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Callers use the static methods without an instance; the instance only forwards lifecycle events
 * to the static banner.
 */
public class dpAdmob extends Activity {
	private static AdView adView;
	private static InterstitialAd interstitialAd;
	
	
	/**
	 * A null context returns null and leaves the stored banner unchanged; otherwise the new banner
	 * replaces adView and is pinned bottom-centre once placed in a RelativeLayout.
	 */
	public static com.google.android.gms.ads.AdView getBannerAd(Context ctx, String id_banner) {
		if(ctx!=null){
			adView = new com.google.android.gms.ads.AdView(ctx);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(id_banner);

			RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			adView.setLayoutParams(adParams);

			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			return adView;
		} else return null;
	}
	
	/**
	 * Unlike getBannerAd this has no null check, and its full-width, wrap-height parameters come
	 * from getParamAd with "top".
	 */
	public static com.google.android.gms.ads.AdView getBannerAdTop(Context ctx, String id_banner) {
		adView = new com.google.android.gms.ads.AdView(ctx);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(id_banner);
		adView.setLayoutParams(getParamAd(ctx,"top"));
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		return adView;
	}
	
	public static RelativeLayout getBannerAdVertical(Context ctx, String id_banner){
		RelativeLayout relAd=new RelativeLayout(ctx);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		relAd.setLayoutParams(p);
		// Relies on getBannerAd, so the stored banner becomes this nested view.
		relAd.addView(getBannerAd(ctx,id_banner));
		return relAd;
	}
	
	public static RelativeLayout.LayoutParams getParamAd(Context ctx, String type){
		RelativeLayout.LayoutParams param;
		// Matched without regard to case, so "TOP" also selects full width and wrap-content
		// height.
		if("top".equalsIgnoreCase(type)){
			param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		}else{
			WindowManager wm = (WindowManager) ctx.getSystemService(WINDOW_SERVICE);
			// Width is the display width and height is twice the display height less 50 pixels, so
			// a 1280-pixel-high display gives 2510.
			param = new RelativeLayout.LayoutParams(
			wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight()+wm.getDefaultDisplay().getHeight()-50);
			}
			return param;
	}
	
	public static LinearLayout.LayoutParams getParamLL(Context ctx){
	WindowManager wm = (WindowManager) ctx.getSystemService(WINDOW_SERVICE);
	LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
	wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight()+wm.getDefaultDisplay().getHeight()-50);
	return param;
	}
	
	public static RelativeLayout.LayoutParams getParamRL(Context ctx){
	WindowManager wm = (WindowManager) ctx.getSystemService(WINDOW_SERVICE);
	RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
	wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight()+wm.getDefaultDisplay().getHeight()-50);
	return param;
	}


	/*
	* Banner ad methods ends here
	*/
	
	
	/*
	* Interstitial ad methods start here
	*/

  	public static InterstitialAd getInterstitialAd(Context ctx, String id_interstitial) {
		interstitialAd = new InterstitialAd(ctx);
		interstitialAd.setAdUnitId(id_interstitial);
		return interstitialAd;
	}

	/**
	 * Each call builds a fresh default request.
	 */
	public static void loadAd(InterstitialAd interstitial) {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	public static boolean showAdRnd(InterstitialAd ad) {
		Random r = new Random();
		// nextInt(2) returns 0 or 1, so about half the calls show the ad and return true.
		if (r.nextInt(2) == 1) {
			ad.show();
			return true;
		} else return false;
	}
	
	public static boolean showAdDelay(InterstitialAd ad) {
		interstitialAd = ad;
		// Shows the ad once after 10000 ms; ticks do nothing, and true is returned before anything
		// is shown.
		new CountDownTimer(10000, 1000) {
			public void onTick(long millisUntilFinished) {}
			public void onFinish() {
				// Reads the shared field at finish time, so another delayed call within the ten
				// seconds changes which ad appears.
				interstitialAd.show();
			}
		}.start();
		return true;
	}
	
	public static boolean showAdDelayRnd(InterstitialAd ad) {
		interstitialAd = ad;
		Random r = new Random();
		// Even when no timer starts, the passed ad has already replaced the stored interstitial.
		if (r.nextInt(2) == 1) {
			new CountDownTimer(10000, 1000) {
				public void onTick(long millisUntilFinished) {}
				public void onFinish() {
					interstitialAd.show();
				}
			}.start();
			return true;
		} else return false;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Forwards to the most recently built banner.
		adView.resume();
	}
	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}
	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
    

}
