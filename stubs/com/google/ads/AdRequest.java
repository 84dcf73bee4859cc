// Stand-in for the legacy AdMob SDK: no ad server is asked, so test devices change nothing
package com.google.ads;

public class AdRequest
{
	/**
	 * This stub has no error codes, unlike AdMob, which defines NO_FILL and others.
	 */
	public enum ErrorCode
	{
	}

	public void addTestDevice(String deviceId)
	{
	}
}
