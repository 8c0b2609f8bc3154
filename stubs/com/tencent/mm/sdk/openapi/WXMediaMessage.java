// Stand-in for the WeChat SDK, which no registry serves: the message that is sent.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {

	public WXImageObject mediaObject;
	public byte[] thumbData;
	public String description;
}
