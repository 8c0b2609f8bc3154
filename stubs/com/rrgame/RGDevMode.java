// Stand-in for the offer-wall SDK, which can't be had here: its test-mode switch.
package com.rrgame;

public class RGDevMode {

	public static boolean TEST_MODE = false;
}
