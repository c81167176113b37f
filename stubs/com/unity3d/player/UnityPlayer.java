package com.unity3d.player;

import android.util.Log;

/** Stand-in for the Unity engine: logs each message that the plug-in sends to a Unity object. */
public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
