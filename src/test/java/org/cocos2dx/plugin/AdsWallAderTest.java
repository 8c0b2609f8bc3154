/*
 * Checks the results AdsWallAder passes to AdsWrapper: once configured, the wall shows and closes
 * and its points are reported, and shown unconfigured it fails with code 6.
 */
package org.cocos2dx.plugin;

import static java.util.Arrays.asList;
import static org.cocos2dx.plugin.HostExample.idle;
import static org.cocos2dx.plugin.HostExample.logs;
import static org.cocos2dx.plugin.HostExample.map;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.rrgame.RGManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsWallAderTest {

	private Activity game;
	private AdsWallAder wall;

	@Before
	public void setUp() {
		game = Robolectric.setupActivity(Activity.class);
		// The wall SDK's instance outlives a test: start each one uninitialised.
		RGManager.init(game, null, false, false);
		wall = new AdsWallAder(game);
	}

	@Test
	public void configuredWallShowsWithThePointsAndSpendsThem() {
		wall.configDeveloperInfo(map("publishid=pub42,wallid=w1,log=on"));
		idle();
		wall.showAds(1, 0, 0);
		idle();
		wall.spendPoints(10);
		idle();
		// The first points line comes from configuration and the two results from the show, since
		// the wall closes as soon as it loads; the last points line comes from spendPoints.
		assertEquals(asList("AdsWallAder points 0",
				"AdsWallAder result 0: Ads request received success!",
				"AdsWallAder result 2: Full screen ads view dismissed!",
				"AdsWallAder points 0"), logs("AdsWrapper"));
		assertEquals("0.2.0", wall.getPluginVersion());
	}

	@Test
	public void showBeforeConfigFailsWith6() {
		wall.showAds(1, 0, 0);
		idle();
		// The message is the wall's own load-failure text, passed on with code 6.
		assertEquals(asList("AdsWallAder result 6: Not initialised with a publish id"), logs("AdsWrapper"));
	}
}
