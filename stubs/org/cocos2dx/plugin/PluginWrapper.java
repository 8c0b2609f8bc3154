// Stand-in for the plugin-x host (cocos2d-x): runs the plug-ins' work on the game's main thread.
package org.cocos2dx.plugin;

import android.os.Handler;
import android.os.Looper;

public class PluginWrapper {

	public static void runOnMainThread(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
