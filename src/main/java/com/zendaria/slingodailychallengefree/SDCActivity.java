package com.zendaria.slingodailychallengefree;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.brightroll.androidsdk.Ad;
import com.brightroll.androidsdk.AdDelegate;
import com.brightroll.androidsdk.RTB;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.telosinternational.flurry.UnityFlurryAgent;
import com.telosinternational.slingodailychallenge.SDCBase;

import java.io.IOException;
import java.util.List;

public class SDCActivity extends SDCBase implements AdDelegate, LocationListener
{
	// Your Google Ad mob ID
	private static final String AD_MOB_ID = "YOUR_ADMOB_PUBLISHER_ID";


	// Re-assign these using your values provided by BrightRoll
	private static final String BRIGHTROLL_AD_HOST = "mobile.btrll.com";
	private static final int BRIGHTROLL_AD_SITE_ID = 0;

	private static final String GOOGLE_PLAY_APP_URL = "https://play.google.com/store/apps/details?id=com.zendaria.slingodailychallengefree";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		_Instance = this;
		super.onCreate(savedInstanceState); // Call this after _Instance has been set

		mAssetBundleVersion = getResources().getString(R.string.assetBundleVersion);

		// Acquire a reference to the system Location Manager
		locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

		// Define the criteria how to select the location provider -> use
		// default
		Criteria criteria = new Criteria();
		// With enabledOnly false a provider can be chosen even while disabled, and the last known
		// location may be null; ShowInterstitialAd checks for that.
		provider = locationManager.getBestProvider(criteria, false);
		this.location = locationManager.getLastKnownLocation(provider);
		
		RTB.init(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Request location updates
		locationManager.requestLocationUpdates(provider, 400, 1, this);
		startTime = System.currentTimeMillis();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Stops the updates requested in onResume so none arrive while paused.
		locationManager.removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location newLocation) {
		// Keep the latest location and look up its address for the ad request
		this.location = newLocation;

		Geocoder gcd = new Geocoder(this);
		List<Address> addresses = null;
		// Cleared before the lookup so a failed or empty result never leaves the address of an
		// earlier location.
		this.address = null;
		
		try {
			addresses = gcd.getFromLocation(this.location.getLatitude(), this.location.getLongitude(), 1);
			if (addresses != null && addresses.size() > 0 )
			    {
			       this.address = addresses.get(0);
			    }
		} 
		catch (IOException e) 
		{
			// Geocoder unavailable; the address stays null
			return;
		}
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	// Wraps the Unity view in a vertical layout with a banner ad above it
	@Override
	public View CreateUnityView(int width, int height)
	{
		View unityView = mUnityPlayer.getView();
		
		mUnityLayout = new LinearLayout(this);
				
		if (width >= 540)
		{
			adView = new AdView(this, AdSize.IAB_BANNER, AD_MOB_ID);
			adView.setBackgroundColor(Color.BLACK);
			// Scales the banner's aspect ratio to the screen width, multiplying first so integer
			// division keeps precision; a 720 px width with the 468x60 IAB banner gives 43200 /
			// 468 = 92 px.
			int advHeight = (width * AdSize.IAB_BANNER.getHeight()) / AdSize.IAB_BANNER.getWidth(); 
			adView.setMinimumHeight(advHeight); // At a normal resolution have this the right height otherwise they will be badly distorted
		}
		else
		{
			adView = new AdView(this, AdSize.BANNER, AD_MOB_ID);
			adView.setBackgroundColor(Color.BLACK);
			// With the 320x50 banner, a 480 px width gives 24000 / 320 = 75 px.
			int advHeight = (width * AdSize.BANNER.getHeight()) / AdSize.BANNER.getWidth(); 
			adView.setMinimumHeight(advHeight); // At a normal resolution have this the right height otherwise they will be badly distorted
		}
		
		mUnityLayout.setOrientation(LinearLayout.VERTICAL);
		// Added first so the banner sits above the Unity view.
		mUnityLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mUnityLayout.addView(unityView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		adView.setAdListener(new AdListener() {
			@Override
			public void onReceiveAd(com.google.ads.Ad ad) {
				UnityFlurryAgent.logEvent("BannerAdLoaded");
			}

			@Override
			public void onFailedToReceiveAd(com.google.ads.Ad ad, AdRequest.ErrorCode error)
			{
			}

			@Override
			public void onPresentScreen(com.google.ads.Ad ad)
			{
				UnityFlurryAgent.logEvent("BannerAdClicked");
			}

			@Override
			public void onDismissScreen(com.google.ads.Ad ad) {
			}
			
			@Override
			public void onLeaveApplication(com.google.ads.Ad ad)
			{
			}
			
		});

		// Called after the listener is set so a banner that loads is still logged.
		StartAds();
		return mUnityLayout;
	}

	
	@Override
	public boolean AdsEnabled() { return true; }

	private void StartAds()
	{
		adCancelDialogShown = false;

		AdRequest r = new AdRequest();
		// register the test device
		r.addTestDevice("HT14RMA09623");

		// loadAd
		adView.loadAd(r);
	}
	
    /**
     * Initiates the InterstitialAd and check if it's fetched.
     * If an ad is fetched, the ad is shown as an overlay.
     */
    public void ShowInterstitialAd(){

		brightRollAd = new Ad();
		brightRollAd.setDelegate(this);
		brightRollAd.setHost(BRIGHTROLL_AD_HOST);
		brightRollAd.setSitePlacementId(BRIGHTROLL_AD_SITE_ID);
		RTB rtb = brightRollAd.getRTB();
		rtb.setAppUrl(GOOGLE_PLAY_APP_URL);
		rtb.setAppName("Zendaria Daily Challenge (Free)");
		
		// Geo fields are sent only when a location or address is known.
		if (this.location != null)
		{
			rtb.setDeviceLatitude(String.valueOf(this.location.getLatitude()));
			rtb.setDeviceLongitude(String.valueOf(this.location.getLongitude()));
		}
		
		rtb.setHasPrivacyPolicy(true);

		rtb.setPaid(false);
		// Both times are cut to whole seconds before subtracting, so startTime 1999 ms and now
		// 3001 ms give 3 - 1 = 2 seconds since the last onResume.
		rtb.setAdDisplayTime(String.valueOf((System.currentTimeMillis()/1000) - (startTime/1000)));
		
		if (address != null)
		{
			rtb.setGeoCity(address.getLocality());
			rtb.setGeoCountry(address.getCountryCode());
			rtb.setGeoRegion(address.getAdminArea());
			rtb.setGeoZip(address.getPostalCode());
		}
		
		// The fetch always runs on the UI thread, whichever thread called this method.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				brightRollAd.fetch();
			}		
		});
    }

    @Override
    public Activity getAdActivity() {
    	return this;
    }

    /* Callback implementation for Ad Delegate.  Called when an ad has been successfully downloaded
     * and is ready for display.
     */
	@Override
	public void adFetched(Ad ad) {
		UnityFlurryAgent.logEvent("VideoAdLoaded");
		ad.show();
		// A new Ad is built on every ShowInterstitialAd call, so the finished one is dropped.
		brightRollAd = null;
		// The Unity side receives "AdFetched" with "true" or "false"; the object and method names
		// must match there.
		com.unity3d.player.UnityPlayer.UnitySendMessage("BrightRollSDKInterface", "AdFetched", "true");
	}

    /* Callback implementation for Ad Delegate.  Called when an ad attempted to fetch but failed
     * to return a valid result.
     */	
	@Override
	public void adFetchFailed(Ad ad) {
		brightRollAd = null;
			com.unity3d.player.UnityPlayer.UnitySendMessage("BrightRollSDKInterface", "AdFetched", "false");

	}

	@Override
	public void adDismissed(Ad ad) {
		com.unity3d.player.UnityPlayer.UnitySendMessage("BrightRollSDKInterface", "AdDismissed", "true");
	}

	Ad brightRollAd;
	private LinearLayout mUnityLayout;
	private AdView adView;
	boolean adCancelDialogShown;

	private LocationManager locationManager;
	private String provider;
	private Location location;
	private long startTime;
	private Address address;

	private static SDCActivity _Instance;
}
