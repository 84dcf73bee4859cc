// Stand-in for the BrightRoll SDK: what a video ad reports
package com.brightroll.androidsdk;

import android.app.Activity;

public interface AdDelegate
{
	Activity getAdActivity();
	void adFetched(Ad ad);
	void adFetchFailed(Ad ad);
	void adDismissed(Ad ad);
}
