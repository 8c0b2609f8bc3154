// Stand-in for the ad SDK, which can't be had here: what a full-screen ad tells its app.
package com.rrgame.sdk;

public interface RRGScreenListener {

	void onScreenReady();

	void onScreenFailed(int errorCode, String errorMsg);

	void onScreenPresent();

	void onScreenDismiss();

	void onScreenLeaveApplication();
}
