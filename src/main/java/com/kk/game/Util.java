/*
 * Encodes an Android bitmap into an in-memory PNG byte array.
 */
package com.kk.game;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {

	// The bitmap as PNG bytes, recycled afterwards when needRecycle is set.
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality of 100 is ignored, and encoding is complete here, before
		// any recycle.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}
		return output.toByteArray();
	}
}
