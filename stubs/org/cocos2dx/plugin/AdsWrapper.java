// Stand-in for the plugin-x host (cocos2d-x): hands an ads plug-in's results to the game, which here
// means logging them.
package org.cocos2dx.plugin;

import android.util.Log;

public class AdsWrapper {

	private static final String LOG_TAG = "AdsWrapper";

	public static void onAdsResult(InterfaceAds adapter, int code, String msg) {
		Log.i(LOG_TAG, adapter.getClass().getSimpleName() + " result " + code + ": " + msg);
	}

	public static void onPlayerGetPoints(InterfaceAds adapter, int points) {
		Log.i(LOG_TAG, adapter.getClass().getSimpleName() + " points " + points);
	}
}
