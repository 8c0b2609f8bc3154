// Stand-in for the WeChat SDK and the WeChat app, which can't be had here: an installed WeChat that
// takes every message, logging what it received, and hands the app the answer that it is started with.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;

public class WXAPIFactory {

	private static final String LOG_TAG = "WeChat";

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return id != null && !id.isEmpty();
			}

			@Override
			public boolean isWXAppInstalled() {
				// Always true here, unlike the WeChat SDK, which checks that WeChat is installed.
				return true;
			}

			@Override
			public boolean isWXAppSupportAPI() {
				return true;
			}

			@Override
			public boolean sendReq(SendMessageToWX.Req req) {
				// Only logs the request, whereas the WeChat SDK hands it to the WeChat app.
				Log.i(LOG_TAG, "received for the "
						+ (req.scene == SendMessageToWX.Req.WXSceneTimeline ? "timeline" : "chat")
						+ ": \"" + req.message.description + "\", image "
						+ size(req.message.mediaObject.imageData) + ", thumbnail " + size(req.message.thumbData));
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(WXResponse.EXTRA_CODE)) {
					return false;
				}
				WXResponse resp = new WXResponse();
				resp.code = intent.getIntExtra(WXResponse.EXTRA_CODE, WXResponse.OK);
				handler.onResp(resp);
				return true;
			}
		};
	}

	private static String size(byte[] data) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		return opts.outWidth + "x" + opts.outHeight;
	}
}
