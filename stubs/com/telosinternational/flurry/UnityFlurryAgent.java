// Stand-in for the makers' bridge to Flurry analytics: events go to the log
package com.telosinternational.flurry;

import android.util.Log;

public class UnityFlurryAgent
{
	public static void logEvent(String eventId)
	{
		Log.i("Flurry", eventId);
	}
}
