/*
 * Tests SocialWeixin from start to end in Robolectric: it is configured with an app id, it shares
 * an image file, and WXEntryActivity is started with WeChat's answer. The WeChat log shows what
 * was sent, and the SocialWrapper log shows what reached the game.
 */
package org.cocos2dx.plugin;

import static java.util.Arrays.asList;
import static org.cocos2dx.plugin.HostExample.idle;
import static org.cocos2dx.plugin.HostExample.logs;
import static org.cocos2dx.plugin.HostExample.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.kk.game.foodie.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SocialWeixinTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Activity game;
	private SocialWeixin weixin;

	@Before
	public void setUp() {
		game = Robolectric.setupActivity(Activity.class);
		weixin = new SocialWeixin(game);
	}

	/**
	 * Writes a blank PNG of the given size to a fresh temporary file and returns its path for
	 * imgPath.
	 */
	private String png(int width, int height) throws Exception {
		File file = folder.newFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	private void shareAndAnswer(String share, int answer) {
		weixin.configDeveloperInfo(map("appid=wx123"));
		idle();
		weixin.share(map(share));
		idle();
		// Started as WeChat would start it, with the answer code as an extra.
		Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra(WXResponse.EXTRA_CODE, answer)).setup();
	}

	@Test
	public void wideImageIsScaledSentToTheTimelineAndItsAnswerReported() throws Exception {
		shareAndAnswer("imgPath=" + png(1000, 800) + ",isTimeline=true,title=Hello", WXResponse.OK);
		// A 1000x800 image is expected to be scaled to 480 wide at the same 5:4 ratio, giving
		// 480x384, with a thumbnail a quarter of that each way: 120x96.
		assertEquals(asList("received for the timeline: \"Hello\", image 480x384, thumbnail 120x96"), logs("WeChat"));
		assertEquals(asList("SocialWeixin result 0: Share succeeded!"), logs("SocialWrapper"));
	}

	@Test
	public void narrowImageIsSentAsItIsToTheChatAndACancelReports2() throws Exception {
		shareAndAnswer("imgPath=" + png(400, 200) + ",isTimeline=false,title=", WXResponse.CANCELLED);
		// An image 400 wide is sent unscaled, the empty title arrives as a null description, and
		// the thumbnail is again a quarter each way: 100x50.
		assertEquals(asList("received for the chat: \"null\", image 400x200, thumbnail 100x50"), logs("WeChat"));
		assertEquals(asList("SocialWeixin result 2: Share cancelled!"), logs("SocialWrapper"));
	}

	@Test
	public void noNetworkNoConfigOrAnUndecodableImageReports1AndNoSceneMeansTheChat() throws Exception {
		String share = "imgPath=" + png(1000, 800) + ",isTimeline=true,title=Hello";
		ConnectivityManager conn = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo up = conn.getActiveNetworkInfo();
		// Offline, the first share reports Network error; with the network restored but no app id
		// configured, the second share reports Initialize failed.
		shadowOf(conn).setActiveNetworkInfo(null);
		weixin.share(map(share));
		shadowOf(conn).setActiveNetworkInfo(up);
		weixin.share(map(share));
		idle();
		assertEquals(asList("SocialWeixin result 1: Network error!", "SocialWeixin result 1: Initialize failed!"),
				logs("SocialWrapper"));
		weixin.configDeveloperInfo(map("appid=wx123"));
		idle();
		// An empty file decodes to no image, so nothing reaches WeChat and the third result is
		// Share failed.
		weixin.share(map("imgPath=" + folder.newFile() + ",isTimeline=true,title=Hello"));
		idle();
		assertTrue(logs("WeChat").isEmpty());
		assertEquals("SocialWeixin result 1: Share failed!", logs("SocialWrapper").get(2));
		// The test expects a share with no isTimeline key to go to the chat.
		weixin.share(map("imgPath=" + png(400, 200) + ",title=Hello"));
		idle();
		assertEquals(asList("received for the chat: \"Hello\", image 400x200, thumbnail 100x50"), logs("WeChat"));
	}
}
