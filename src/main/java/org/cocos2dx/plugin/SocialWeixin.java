/*
 * Shares an image file to WeChat through the Tencent SDK on behalf of the plugin's
 * InterfaceSocial. configDeveloperInfo creates the IWXAPI once, hands it to WXEntryActivity, and
 * registers the app id on the main thread, setting isInitialized there. share checks the network
 * and that flag, then posts shareToWeixin to the main thread. shareToWeixin decodes and scales the
 * image, builds a thumbnail, and sends an image request to either the chat or the timeline scene.
 * Failures found before sending are reported to SocialWrapper through shareResult.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.kk.game.Util;
import com.kk.game.foodie.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

import java.util.Hashtable;

public class SocialWeixin implements InterfaceSocial {

	private static final String LOG_TAG = "SocialWeixin";
	private static Activity mContext = null;
	/**
	 * Public and static so that the static shareResult and the posted runnable reach an instance;
	 * the most recently constructed instance replaces any earlier one.
	 */
	public static SocialWeixin mSocialAdapter = null;

	protected static boolean bDebug = false;
	public static String mAppid = "";
	
	/**
	 * Set only inside the main-thread runnable from configDeveloperInfo, so a share issued before
	 * that runnable has run fails with "Initialize failed!".
	 */
	private boolean isInitialized = false;
	private Hashtable<String, String> mShareInfo = null;
	public IWXAPI mIwxapi = null;

	public static void LogE(String msg, Exception e) {
		Log.e(LOG_TAG, msg, e);
		if (e != null) {
			e.printStackTrace();
		}
	}

	public static void LogD(String msg) {
		if (bDebug) {
			Log.d(LOG_TAG, msg);
		}
	}

	public SocialWeixin(Context context) {
		mContext = (Activity) context;
		mSocialAdapter = this;
	}

	@Override
	public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
		LogD("configDeveloperInfo invoked " + cpInfo.toString());
		// A missing "appid" leaves mAppid null, and that null is still passed to createWXAPI and
		// registerApp.
		mAppid = cpInfo.get("appid");
		
		// The API is created and registered only on the first call; later calls update mAppid but
		// do not register again.
		if(mIwxapi == null){
			LogD("**********************");
			mIwxapi = WXAPIFactory.createWXAPI(mContext, mAppid, true);
			WXEntryActivity.mIwxapi = mIwxapi;
			//注册到微信
			PluginWrapper.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					mIwxapi.registerApp(mAppid);
					isInitialized = true;
					LogD("configDeveloperInfo invoked **********************");
				}
			});
                
		}
	}

	@Override
	public void share(Hashtable<String, String> info) {
		LogD("share invoked " + info.toString());
		// Kept in a field because the posted runnable reads mShareInfo when it runs rather than
		// capturing this argument.
		mShareInfo = info;
		if (!networkReachable()) {
			shareResult(1, "Network error!");
			return;
		}
		if (!isInitialized)
		{
			shareResult(1, "Initialize failed!");
			return;
		}
		
		PluginWrapper.runOnMainThread(new Runnable() {

			@Override
			public void run() {
					mSocialAdapter.shareToWeixin(mShareInfo);
			}
		});

	}

	@Override
	public void setDebugMode(boolean debug) {
		bDebug = debug;
	}

	@Override
	public String getSDKVersion() {
		return "Unknown version";
	}

	@Override
	public String getPluginVersion() {
		return "0.2.0";
	}
	
	protected boolean isAppInstalled(){
		boolean ret = false;
		if(mIwxapi!=null) {
			ret = mIwxapi.isWXAppInstalled();
		}
		return ret;
	}
	
	protected boolean isAppSupportAPI(){
		boolean ret = false;
		if(mIwxapi!=null) {
			ret = mIwxapi.isWXAppSupportAPI();
		}
		return ret;
	}

	private boolean networkReachable() {
		boolean bRet = false;
		try {
			ConnectivityManager conn = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = conn.getActiveNetworkInfo();
			// No active network counts as unreachable, and an exception during the check also
			// leaves bRet false.
			if (netInfo == null) {
				bRet = false;
			} else {
				bRet = netInfo.isAvailable();
			}
		} catch (Exception e) {
			LogE("Fail to check network status", e);
		}
		LogD("NetWork reachable : " + bRet);
		return bRet;
	}

	public void shareToWeixin(Hashtable<String, String> info) {
		String 		imagePath	= info.get("imgPath");
		String		strisTimeline		= info.get("isTimeline");
		String		title		= info.get("title");
		boolean		isTimeline = false;
		
		// An absent "isTimeline" shares to the chat.
		if("true".equalsIgnoreCase(strisTimeline))
			isTimeline = true;

		//1、解析图片
		Bitmap bmp = BitmapFactory.decodeFile(imagePath);
		if(bmp == null)
		{
			LogE("decodeFile fail path=" + imagePath, null);
			shareResult(1, "Share failed!");
			return;
		}
				
		int width = bmp.getWidth();
		int height = bmp.getHeight();
		// Images wider than 500 px are scaled to 480 px wide with the aspect ratio kept; for
		// example, 1000x600 becomes 480x288, since 600*480/1000 = 288.
		if(width > 500)
		{
			bmp = Bitmap.createScaledBitmap(bmp, 480, height*480/width, true);
			width = bmp.getWidth();
			height = bmp.getHeight();
		}
		LogD("=====windows width="+String.valueOf(width)+",height="+String.valueOf(height));
		
		// The thumbnail is a quarter of each side, so 480x288 gives 120x72.
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, width/4, height/4, true);
		
		WXImageObject imgObj = new WXImageObject(bmp);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		msg.thumbData = Util.bmpToByteArray(thumbBmp,true);
		if(title != null && title.length() > 0)
		{
			msg.description = title;
		}
		//回收bitmap空间
		bmp.recycle();
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction is "img" followed by the current time in milliseconds; a null type would
		// give the time alone.
		req.transaction = buildTransaction("img");
		req.message = msg;
		// Only an "isTimeline" value of "true", in any letter case, selects the timeline; anything
		// else, including absence, sends to a chat session.
		req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession ;
		
		mIwxapi.sendReq(req);
	}
	
	private String buildTransaction(final String type) 
	{
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + String.valueOf(System.currentTimeMillis());
	}
	
	// 向插件层回报分享结果
	public static void shareResult(int ret, String msg) {
		// Static so that callers without an instance can report; it reports through whichever
		// adapter mSocialAdapter currently holds.
		SocialWrapper.onShareResult(mSocialAdapter, ret, msg);
		LogD("SocialWeixin result : " + ret + " msg : " + msg);
	}
}
