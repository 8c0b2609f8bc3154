/*
 * Drives AdsAder in Robolectric and checks the AdsWrapper log: a first type-1 show only loads an
 * ad, and a second shows it, dismisses it and loads another, while other ad types, hideAds and
 * spendPoints report nothing.
 */
package org.cocos2dx.plugin;

import static java.util.Arrays.asList;
import static org.cocos2dx.plugin.HostExample.idle;
import static org.cocos2dx.plugin.HostExample.logs;
import static org.cocos2dx.plugin.HostExample.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsAderTest {

	private AdsAder ads;

	@Before
	public void setUp() {
		ads = new AdsAder(Robolectric.setupActivity(Activity.class));
		ads.configDeveloperInfo(map("publishid=pub42,screenid=scr7,log=on"));
	}

	@Test
	public void firstShowLoadsAndTheNextShowsTheAdThenLoadsAnother() {
		ads.showAds(1, 0, 0);
		// idle runs the work queued on the main looper before the log is read.
		idle();
		assertEquals(asList("AdsAder result 0: Ads request received success!"), logs("AdsWrapper"));
		ads.showAds(1, 0, 0);
		idle();
		// logs returns everything under the tag since the test began, so the first load's line
		// heads the list again.
		assertEquals(asList("AdsAder result 0: Ads request received success!",
				"AdsAder result 1: Full screen ads view shown!",
				"AdsAder result 2: Full screen ads view dismissed!",
				"AdsAder result 0: Ads request received success!"), logs("AdsWrapper"));
	}

	@Test
	public void onlyAdsTypeOneMakesTheScreenAndItsVersions() {
		ads.showAds(2, 0, 0);
		ads.hideAds(1);
		ads.spendPoints(10);
		idle();
		assertTrue(logs("AdsWrapper").isEmpty());
		// No type-1 show has happened yet, so the test expects the fallback 0.0.0 rather than the
		// SDK's version.
		assertEquals("0.0.0", ads.getSDKVersion());
		ads.showAds(1, 0, 0);
		idle();
		assertEquals("stand-in 1.0", ads.getSDKVersion());
	}
}
