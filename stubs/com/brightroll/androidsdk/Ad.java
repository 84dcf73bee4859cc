// Stand-in for the BrightRoll SDK: no ad server is asked; the request goes to the log
package com.brightroll.androidsdk;

import android.os.Handler;
import android.util.Log;

public class Ad
{
	private final RTB rtb = new RTB();
	private AdDelegate delegate;
	private String host;
	private int sitePlacementId;

	public void setDelegate(AdDelegate delegate) { this.delegate = delegate; }
	public void setHost(String host) { this.host = host; }
	public void setSitePlacementId(int id) { sitePlacementId = id; }
	public RTB getRTB() { return rtb; }

	// Without a site placement there is no ad to fetch
	public void fetch()
	{
		Log.i("BrightRoll", RTB.context.getPackageName() + " " + host + " " + sitePlacementId + " " + rtb.values);
		if (sitePlacementId == 0)
			delegate.adFetchFailed(this);
		else
			delegate.adFetched(this);
	}

	// The stand-in's video closes at once
	public void show()
	{
		new Handler(delegate.getAdActivity().getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				delegate.adDismissed(Ad.this);
			}
		});
	}
}
