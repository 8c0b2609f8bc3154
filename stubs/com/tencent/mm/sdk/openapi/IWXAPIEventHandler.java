// Stand-in for the WeChat SDK, which no registry serves: what takes WeChat's answer in the app.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {

	void onResp(WXResponse resp);
}
