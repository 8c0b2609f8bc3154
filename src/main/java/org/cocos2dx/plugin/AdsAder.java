/*
 * Adapts a full-screen interstitial ad SDK to the plugin's InterfaceAds contract.
 * configDeveloperInfo stores the publish id and turns on logging. The first showAds call of type 1
 * builds the RRGScreen on the main thread and requests an ad; later calls either show the ad once
 * it is ready or request another. SDK events come back through the inner Listener, which forwards
 * them to AdsWrapper.onAdsResult along with the adapter the constructor saved in mAdapter.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.rrgame.sdk.RRGScreen;
import com.rrgame.sdk.RRGScreenListener;

import java.util.Hashtable;

public class AdsAder implements InterfaceAds {

	private static final String LOG_TAG = "AdsAder";
	/**
	 * Static and cast from the constructor's Context, so the context passed in must be an Activity
	 * or the cast throws ClassCastException.
	 */
	private static Activity mContext = null;
	private static boolean bDebug = false;
	/**
	 * Set only by a non-empty "log" entry in configDeveloperInfo, and nothing here sets it back to
	 * false.
	 */
	private static boolean bLog = false;
	private static AdsAder mAdapter = null;
	/**
	 * Created on the main thread by the first showScreenAd and null until then, which
	 * getSDKVersion reports as "0.0.0".
	 */
	private RRGScreen mScreen = null;
	private String mPublishID = "YOUR_PUBLISH_ID";
	private String mAdID = "";
	
	
	protected static void LogE(String msg, Exception e) {
		Log.e(LOG_TAG, msg, e);
		e.printStackTrace();
	}

	protected static void LogD(String msg) {
		if (bLog) {
			Log.d(LOG_TAG, msg);
		}
	}
	
	private class Listener implements RRGScreenListener {
		@Override
		public void onScreenDismiss() {
			LogD("onInterstitialAdDismiss");
        	AdsWrapper.onAdsResult(mAdapter, 2, "Full screen ads view dismissed!");
        	// Requests the next ad right after dismissal so a later showAds can show it without
        	// waiting for a load.
        	mScreen.load();
		}

		@Override
		public void onScreenFailed(int errorCode, String errorMsg) {
			LogD("failed to receive ad : 6 , " + errorMsg);
			AdsWrapper.onAdsResult(mAdapter, 6, errorMsg);
		}
		

		@Override
		public void onScreenLeaveApplication() {}

		@Override
		public void onScreenPresent() {
			AdsWrapper.onAdsResult(mAdapter, 1, "Full screen ads view shown!");
		}

		@Override
		public void onScreenReady() {
			AdsWrapper.onAdsResult(mAdapter, 0, "Ads request received success!");
		}
	}
	

	
	public AdsAder(Context context) {
		Log.i(LOG_TAG, "AdsAder........");
		mContext = (Activity) context;
		mAdapter = this;

	}


	@Override
	public void setDebugMode(boolean debug) {
		bDebug = debug;
	}

	@Override
	public String getSDKVersion() {
		return  null == mScreen ? "0.0.0" : mScreen.getSDKVersion();
	}

	@Override
	public void configDeveloperInfo(Hashtable<String, String> devInfo) {
		LogD("configDeveloperInfo");
		try {
			// Each key replaces its default only when present and non-empty, so an empty
			// "publishid" keeps "YOUR_PUBLISH_ID".
			if (devInfo.get("publishid") != null && !devInfo.get("publishid").isEmpty()) {
				mPublishID = devInfo.get("publishid");
			}
			if (devInfo.get("screenid") != null && !devInfo.get("screenid").isEmpty()) {
				mAdID = devInfo.get("screenid");
			}
			if (devInfo.get("log") != null && !devInfo.get("log").isEmpty()) {
				bLog = true;
			}

			LogD("init AppInfo : " + mPublishID + ",adid :" + mAdID);
		} catch (Exception e) {
			LogE("initAppInfo, The format of appInfo is wrong", e);
		}

	}
	
	@Override
	public void hideAds(int adsType) {
	}

	@Override
	public void showAds(int adsType, int sizeEnum, int pos) {
		LogD("showAds");
		switch (adsType) {
		// Only ads type 1 is handled; every other type, and sizeEnum and pos, have no effect.
		case 1:
			showScreenAd();
			break;
		default:
			break;
		}

	}
	
	@Override
	public void spendPoints(int points) {
	}

	private void showScreenAd() {
		PluginWrapper.runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				// The first call only creates the screen and loads it. The ad appears on a later
				// call once isReady returns true, and a call made while it is not ready issues
				// another load.
				if(mScreen != null){
					if(mScreen.isReady()){
						mScreen.show(mContext);
					}else{
						mScreen.load();
					}
				}else {
					mScreen = new RRGScreen(mContext, mPublishID,bDebug,false);
					//设置广告监听
					mScreen.setAdListener(new Listener());
					//设置全屏类型
					mScreen.setZoomType(0);
					//请求广告
					mScreen.load();
				}
			}
		});
	}

	@Override
	public String getPluginVersion() {
		return "0.2.0";
	}

}
