/*
 * Handles the activity that WeChat starts with its answer: the shared mIwxapi parses the intent
 * and calls onResp, which turns WeChat's code into the game's 0, 1 or 2 and then closes the
 * activity.
 */
package com.kk.game.foodie.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXResponse;

import org.cocos2dx.plugin.SocialWeixin;

/**
 * Started by WeChat with its answer to a share. Reports it to the game through SocialWeixin.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	// Handed over by SocialWeixin.configDeveloperInfo.
	public static IWXAPI mIwxapi = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mIwxapi must already be set when WeChat starts this activity, or this line throws
		// NullPointerException.
		mIwxapi.handleIntent(getIntent(), this);
	}

	@Override
	public void onResp(WXResponse resp) {
		switch (resp.code) {
		case WXResponse.OK:
			SocialWeixin.shareResult(0, "Share succeeded!");
			break;
		case WXResponse.CANCELLED:
			SocialWeixin.shareResult(2, "Share cancelled!");
			break;
		default:
			SocialWeixin.shareResult(1, "Share failed!");
			break;
		}
		// If the intent carries no answer, onResp never runs and the activity stays open.
		finish();
	}
}
