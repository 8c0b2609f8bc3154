// Stand-in for the WeChat SDK, which no registry serves: WeChat's answer to a request, as its code.
package com.tencent.mm.sdk.openapi;

public class WXResponse {

	/** The intent extra that carries WeChat's answer code to the app. */
	public static final String EXTRA_CODE = "wx_answer_code";
	public static final int OK = 0;
	/**
	 * -1 here, whereas the WeChat SDK's user-cancel code is -2.
	 */
	public static final int CANCELLED = -1;

	public int code;
}
