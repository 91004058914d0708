// Stand-in for the Unity engine's player activity. The engine is not rebuilt here: this plain
// Activity only lets the app's launcher entry open, titled and themed by the manifest.
package com.unity3d.player;

import android.app.Activity;

/**
 * The empty body, unlike Unity's activity, which creates and shows a player view.
 */
public class UnityPlayerActivity extends Activity {
}
