/*
 * Builds a UnityPlayer in onCreate and shows whatever view CreateUnityView returns for the
 * screen's pixel size, then quits the player in onDestroy before the activity's own teardown.
 */
package com.telosinternational.slingodailychallenge;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.unity3d.player.UnityPlayer;

// Hosts the Unity player; subclasses may wrap its view
public class SDCBase extends Activity
{
	protected UnityPlayer mUnityPlayer;
	protected String mAssetBundleVersion; // Read by the game

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mUnityPlayer = new UnityPlayer(this);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		setContentView(CreateUnityView(metrics.widthPixels, metrics.heightPixels));
	}

	@Override
	protected void onDestroy()
	{
		mUnityPlayer.quit();
		super.onDestroy();
	}

	public View CreateUnityView(int width, int height)
	{
		// The base version does not use width or height and returns the player's view unwrapped.
		return mUnityPlayer.getView();
	}

	public boolean AdsEnabled() { return false; }
}
