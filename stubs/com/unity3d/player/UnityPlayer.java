// Stand-in for the Unity engine: a blank view, and messages to the game go to the log
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class UnityPlayer
{
	private final View view;

	public UnityPlayer(Context context)
	{
		view = new View(context);
	}

	public View getView() { return view; }

	/**
	 * This does nothing here, unlike Unity, which shuts the player down.
	 */
	public void quit() {}

	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		Log.i("Unity", gameObject + " " + method + " " + message);
	}
}
