// Stand-in for the offer-wall SDK, whose wall service can't be had here: the wall loads once init has
// given it a publish id and, with nobody there to take an offer, is closed at once; the user's points
// are held here.
package com.rrgame;

import android.content.Context;

public class RGManager {

	private static final RGManager sInstance = new RGManager();
	private static String sPublishId = null;
	private RGListener mListener = null;
	private long mPoints = 0;

	public static void init(Context context, String publishId, boolean debug, boolean unused) {
		sPublishId = publishId;
	}

	public static RGManager getInstance() {
		return sInstance;
	}

	public String getSDKVersion() {
		return "stand-in 1.0";
	}

	public void setListener(RGListener listener) {
		mListener = listener;
	}

	public void showAfterConfig() {
		if (sPublishId == null || sPublishId.isEmpty()) {
			mListener.RGLoadFailedCallback(-1, "Not initialised with a publish id");
			return;
		}
		mListener.RGLoadSuccessCallback();
		mListener.RGCloseActionCallback();
	}

	public void query() {
		mListener.RGQueryCallback(true, mPoints, "Points: " + mPoints);
	}

	public void spend() {
		long spent = mPoints;
		mPoints = 0;
		mListener.RGSpendCallback(true, "Spent " + spent + " points");
	}
}
