package com.crittercism.app;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Crittercism crash-report agent, whose service these machines must not reach: logs the call. */
public class Crittercism {
	public static void initialize(Context context, String appId) {
		Log.i("Crittercism", "initialize " + appId);
	}
}
