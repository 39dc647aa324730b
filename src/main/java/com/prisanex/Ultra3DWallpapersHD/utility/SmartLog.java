package com.prisanex.Ultra3DWallpapersHD.utility;

import android.util.Log;

import com.prisanex.Ultra3DWallpapersHD.BaseFragment;

/**
 * Debug log that writes only while BaseFragment.DEBUG_MODE is on.
 */
public class SmartLog {

    public static void log(String tag, String message) {
        if (BaseFragment.DEBUG_MODE) {
            Log.d(tag, message);
        }
    }
}
