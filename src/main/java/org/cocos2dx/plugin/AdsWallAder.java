/*
 * Adapts an offer-wall SDK built around the RGManager singleton to InterfaceAds.
 * configDeveloperInfo stores the ids and initialises RGManager on the main thread. showAds with
 * type 1 fetches the singleton, installs a listener once, and shows the wall. The listener reports
 * load, close and query outcomes through AdsWrapper, and a successful query's score goes to
 * onPlayerGetPoints. spendPoints acts only after the wall has been shown once, and every spend
 * callback triggers a new query so the reported balance follows the spend.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.rrgame.RGDevMode;
import com.rrgame.RGListener;
import com.rrgame.RGManager;

import java.util.Hashtable;

public class AdsWallAder implements InterfaceAds {

	private static final String LOG_TAG = "AdsWallAder";
	private static Activity mContext = null;
	private static boolean bDebug = false;
	private static AdsWallAder mAdapter = null;
	private static boolean bLog = false;
	/**
	 * Assigned from RGManager.getInstance() on the first showWall; spendPoints does nothing while
	 * it is null.
	 */
	private RGManager mWall = null;
	private String mPublishID = "YOUR_PUBLISH_ID";
	private String mWallID = "";
	
	protected static void LogE(String msg, Exception e) {
		Log.e(LOG_TAG, msg, e);
		e.printStackTrace();
	}

	protected static void LogD(String msg) {
		if (bLog) {
			Log.i(LOG_TAG, msg);
		}
	}

	
	public AdsWallAder(Context context) {
		Log.i(LOG_TAG, "AdsWallAder");
		mContext = (Activity) context;
		mAdapter = this;
	}


	@Override
	public void setDebugMode(boolean debug) {
		bDebug = debug;
	}

	@Override
	public String getSDKVersion() {
		return RGManager.getInstance().getSDKVersion();
	}

	@Override
	public void configDeveloperInfo(Hashtable<String, String> devInfo) {
		try {
			// Each key replaces its default only when present and non-empty; mWallID is only
			// logged here.
			if (devInfo.get("publishid") != null && !devInfo.get("publishid").isEmpty()) {
				mPublishID = devInfo.get("publishid");
			}
			if (devInfo.get("wallid") != null && !devInfo.get("wallid").isEmpty()) {
				mWallID = devInfo.get("wallid");
			}
			if (devInfo.get("log") != null && !devInfo.get("log").isEmpty()) {
				bLog = true;
			}
			LogD("init AppInfo : " + mPublishID+", wallid: "+mWallID);
			// init is posted to the main thread, so it may run after this method returns, and it
			// reads mPublishID and the static bDebug at that moment.
			PluginWrapper.runOnMainThread(new Runnable() {
				
				@Override
				public void run() {
					RGManager.init(mContext, mPublishID, bDebug, false);
				}
			});
		} catch (Exception e) {
			LogE("initAppInfo, The format of appInfo is wrong", e);
		}
	}

	@Override
	public void showAds(int adsType, int sizeEnum, int pos) {
		LogD("showAdsWall");
		switch (adsType) {
		case 1:
			showWall();
			break;
		default:
			break;
		}

	}
	
	@Override
	public void spendPoints(int points) {
		// Acts only once showWall has set mWall; the outcome arrives in RGSpendCallback, which
		// re-queries the balance.
		if(mWall != null){
			PluginWrapper.runOnMainThread(new Runnable() {
				
				@Override
				public void run() {
					
					mWall.spend();
				}
			});
			
		}
	}
	
	@Override
	public void hideAds(int adsType) {
		// No ad type is hidden: every value falls to default.
		switch (adsType) {
		default:
			break;
		}
	}

	private void showWall() {
		PluginWrapper.runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				// The listener is attached only on the first show; later shows reuse it and go
				// straight to showAfterConfig.
				if(mWall == null){
					//测试模式时输出日志
					if(RGDevMode.TEST_MODE){
						LogD("TEST_MODE");
					}
					mWall = RGManager.getInstance();
					//设置监听
					mWall.setListener(new RGListener() {
						//加载失败
						@Override
						public void RGLoadFailedCallback(int code, String errorMessage) {
							LogD("failed to receive ad : "+code+" , " + errorMessage);
							AdsWrapper.onAdsResult(mAdapter, 6, errorMessage);
						}
						//加载成功
						@Override
						public void RGLoadSuccessCallback() {
							LogD("收到积分墙***************************************************");
							//加载成功后可以调用查询查询积分
							mWall.query();
							AdsWrapper.onAdsResult(mAdapter, 0, "Ads request received success!");
						}
						//积分墙关闭时回调
						@Override
						public void RGCloseActionCallback() {
							LogD("收到关闭事件***************************************************");
							AdsWrapper.onAdsResult(mAdapter, 2, "Full screen ads view dismissed!");
						}
						@Override
						public void RGQueryCallback(boolean success, long score, String message) {
							if(success){
								// The cast keeps only the low 32 bits of the long score, so a
								// score of 2^32 + 5 arrives as 5.
								AdsWrapper.onPlayerGetPoints(mAdapter, (int)score);
							}else{
								LogD("failed to receive ad : 6 , " + message);
								AdsWrapper.onAdsResult(mAdapter, 6, message);
							}
						}
						//积分消费回调
						@Override
						public void RGSpendCallback(boolean status, String message) {
							LogD("收到消费积分事件*****************************************************"+message);
							//消费积分后重新查询下
							mWall.query();
						}
					});
				}
				mWall.showAfterConfig();
			}
		});
	}
	
	@Override
	public String getPluginVersion() {
		return "0.2.0";
	}

}
