/*
 * Runs one plug-in as a host would, with its class, its config and any share taken from system
 * properties and all logging sent to the console. It also holds idle, logs and map, which the
 * plug-in tests share.
 */
package org.cocos2dx.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.kk.game.foodie.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The start, not a test: does the host's part for one plug-in, as the README says.
 * mvn -B -q test -Dtest=HostExample -Dplugin=NAME -Dinfo=key=value,... [-Dshare=key=value,... -Danswer=N]
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		// The game's Activity; Robolectric's network is up by default.
		Activity game = Robolectric.setupActivity(Activity.class);
		// The class must be in org.cocos2dx.plugin and have a public constructor taking a Context,
		// or the run fails here.
		Object plugin = Class.forName("org.cocos2dx.plugin." + System.getProperty("plugin"))
				.getConstructor(Context.class).newInstance(game);
		String versions;
		// Any plug-in that is not InterfaceAds is cast to InterfaceSocial, so a class that is
		// neither throws ClassCastException.
		if (plugin instanceof InterfaceAds) {
			InterfaceAds ads = (InterfaceAds) plugin;
			ads.setDebugMode(true);
			ads.configDeveloperInfo(map(System.getProperty("info")));
			idle();
			// It is shown twice, so a plug-in that only loads on the first call also displays on
			// the second.
			ads.showAds(1, 0, 0);
			idle();
			ads.showAds(1, 0, 0);
			idle();
			ads.spendPoints(10);
			idle();
			versions = ads.getSDKVersion() + ", plugin version " + ads.getPluginVersion();
		} else {
			InterfaceSocial social = (InterfaceSocial) plugin;
			social.setDebugMode(true);
			social.configDeveloperInfo(map(System.getProperty("info")));
			idle();
			social.share(map(System.getProperty("share")));
			idle();
			// WeChat answers only a message that it received.
			if (!logs("WeChat").isEmpty()) {
				// -Danswer defaults to 0, the OK code, which WXEntryActivity reports as success.
				Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra(WXResponse.EXTRA_CODE,
						Integer.parseInt(System.getProperty("answer", "0")))).setup();
			}
			versions = social.getSDKVersion() + ", plugin version " + social.getPluginVersion();
		}
		System.out.println("SDK version " + versions);
	}

	/**
	 * Runs every task queued on the main looper, so work the plug-ins posted has finished before
	 * logs is read.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// What was logged under the tag: for the wrappers, the results that reached the game.
	static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	/**
	 * Parses "k=v,k=v": only the first '=' splits a pair, a pair with no '=' maps to "", and a
	 * repeated key keeps its last value. For example, "a=1,b" gives {a=1, b=}.
	 */
	static Hashtable<String, String> map(String pairs) {
		Hashtable<String, String> info = new Hashtable<String, String>();
		for (String pair : pairs.split(",")) {
			String[] kv = pair.split("=", 2);
			info.put(kv[0], kv.length > 1 ? kv[1] : "");
		}
		return info;
	}
}
