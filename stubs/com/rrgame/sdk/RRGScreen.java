// Stand-in for the ad SDK's full-screen ad, whose ad service can't be had here: a load is ready at
// once, and a shown ad, with nobody there to look at it, is closed at once.
package com.rrgame.sdk;

import android.app.Activity;

public class RRGScreen {

	private RRGScreenListener mListener = null;
	private boolean mReady = false;

	public RRGScreen(Activity activity, String publishId, boolean debug, boolean unused) {
	}

	public void setAdListener(RRGScreenListener listener) {
		mListener = listener;
	}

	public void setZoomType(int zoomType) {
	}

	public void load() {
		mReady = true;
		mListener.onScreenReady();
	}

	public boolean isReady() {
		return mReady;
	}

	public void show(Activity activity) {
		if (mReady) {
			mReady = false;
			mListener.onScreenPresent();
			mListener.onScreenDismiss();
		}
	}

	public String getSDKVersion() {
		return "stand-in 1.0";
	}
}
