// Stand-in for the offer-wall SDK, which can't be had here: what the wall tells its app.
package com.rrgame;

public interface RGListener {

	void RGLoadFailedCallback(int code, String errorMessage);

	void RGLoadSuccessCallback();

	void RGCloseActionCallback();

	void RGQueryCallback(boolean success, long score, String message);

	void RGSpendCallback(boolean status, String message);
}
