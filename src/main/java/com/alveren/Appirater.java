package com.alveren;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Counts the app's launches and, from the launch that reaches LAUNCHES_UNTIL_PROMPT on, asks the
 * user to rate the app. An answer, rate or decline, is remembered and stops the asking.
 */
public class Appirater {

	private static final String PREFS = "appirater";
	private static final String LAUNCH_COUNT = "launch_count";
	private static final String ANSWERED = "answered";
	private static final int LAUNCHES_UNTIL_PROMPT = 3;

	public static void appLaunched(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		if (prefs.getBoolean(ANSWERED, false)) {
			return;
		}
		int launches = prefs.getInt(LAUNCH_COUNT, 0) + 1;
		prefs.edit().putInt(LAUNCH_COUNT, launches).apply();
		if (launches < LAUNCHES_UNTIL_PROMPT) {
			return;
		}
		new AlertDialog.Builder(context)
				.setTitle("Rate this app")
				.setMessage("If you enjoy the wallpapers, would you rate the app?")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean(ANSWERED, true).apply();
						dpUtil.openStore(context, "details?id=" + context.getPackageName());
					}
				})
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean(ANSWERED, true).apply();
					}
				})
				.show();
	}
}
