// Stand-in for the WeChat SDK, which no registry serves: the app's handle on WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	boolean isWXAppSupportAPI();

	boolean sendReq(SendMessageToWX.Req req);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
