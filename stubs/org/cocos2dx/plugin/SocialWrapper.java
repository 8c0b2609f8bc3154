// Stand-in for the plugin-x host (cocos2d-x): hands a social plug-in's share result to the game, which
// here means logging it.
package org.cocos2dx.plugin;

import android.util.Log;

public class SocialWrapper {

	private static final String LOG_TAG = "SocialWrapper";

	public static void onShareResult(InterfaceSocial adapter, int ret, String msg) {
		Log.i(LOG_TAG, adapter.getClass().getSimpleName() + " result " + ret + ": " + msg);
	}
}
