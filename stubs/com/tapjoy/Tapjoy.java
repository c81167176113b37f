package com.tapjoy;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Tapjoy ad SDK, which no reachable registry serves: logs the calls. */
public class Tapjoy {
	public static void connect(Context context, String sdkKey) {
		Log.i("Tapjoy", "connect " + sdkKey);
	}

	public static void setDebugEnabled(boolean enabled) {
		Log.i("Tapjoy", "setDebugEnabled " + enabled);
	}
}
