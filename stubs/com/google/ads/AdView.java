// Stand-in for the legacy AdMob SDK: no ad server is asked, an ad loads at once and a tap opens it
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements Ad
{
	private AdListener listener;

	public AdView(Activity activity, AdSize size, String adUnitId)
	{
		// The size and ad unit are ignored here, while AdMob uses them to request and size the
		// banner.
		super(activity);
	}

	public void setAdListener(AdListener listener) { this.listener = listener; }

	public void loadAd(AdRequest request)
	{
		listener.onReceiveAd(this);
		setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				listener.onPresentScreen(AdView.this);
			}
		});
	}
}
