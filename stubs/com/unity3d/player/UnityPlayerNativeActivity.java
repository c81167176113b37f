package com.unity3d.player;

import android.app.Activity;

/** Stand-in for the Unity engine's activity: a plain Activity, as no registry serves Unity. */
public class UnityPlayerNativeActivity extends Activity {
}
