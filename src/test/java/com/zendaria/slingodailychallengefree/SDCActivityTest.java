package com.zendaria.slingodailychallengefree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brightroll.androidsdk.Ad;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SDCActivityTest.DeviceGeocoder.class)
public class SDCActivityTest
{
	// What the device's geocoder finds
	@Implements(Geocoder.class)
	public static class DeviceGeocoder
	{
		/**
		 * Static, so every test shares it and it keeps its value until reassigned; until set it is
		 * null, so lookups return null.
		 */
		static List<Address> found;

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) { return found; }
	}

	private static SDCActivity started()
	{
		// setup() takes the activity through create, start and resume, so the banner has already
		// loaded when a test begins.
		return Robolectric.buildActivity(SDCActivity.class).setup().get();
	}

	private static LinearLayout layout(SDCActivity activity)
	{
		// Child 0 of the content frame is the view the activity passed to setContentView.
		return (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static String log(String tag)
	{
		// The list's toString joins every entry logged under the tag since the last clear, so
		// contains and matches search that whole history.
		return ShadowLog.getLogsForTag(tag).toString();
	}

	// What the game's call sends to BrightRoll
	private static String request(SDCActivity activity)
	{
		// Cleared first so the result holds only this request; the stub's RTB map prints as
		// {key=value, ...} in the order the values were first set, which is why geoZip is checked
		// just before the closing brace.
		ShadowLog.clear();
		activity.ShowInterstitialAd();
		return log("BrightRoll");
	}

	private static void moveTo(SDCActivity activity, double latitude)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // Past the update interval
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(-0.12);
		// Stamped with the clock after the advance, so the fix carries the current time.
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		// Runs the callbacks that simulateLocation posted, so the activity has the new fix and
		// address before the next request.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void start()
	{
		SDCActivity activity = started();
		UnityPlayer player = ReflectionHelpers.getField(activity, "mUnityPlayer");
		assertEquals(LinearLayout.VERTICAL, layout(activity).getOrientation());
		// The Unity view sits below the banner, at index 1.
		assertSame(player.getView(), layout(activity).getChildAt(1));
	}

	@Test
	public void bannerReportsLoadAndClick()
	{
		ViewGroup layout = layout(started());
		assertTrue(log("Flurry").contains("BannerAdLoaded"));
		layout.getChildAt(0).performClick();
		assertTrue(log("Flurry").contains("BannerAdClicked"));
		// 50 is the height of AdSize.BANNER in the stub.
		assertEquals(50, layout.getChildAt(0).getMinimumHeight());
	}

	@Test
	@Config(qualifiers = "w600dp")
	public void wideScreenGetsIabBanner()
	{
		// The IAB banner's height of 60 is scaled by 600/468 for a screen 600dp wide: 36000 / 468
		// gives 76 in integer division.
		assertEquals(600 * 60 / 468, layout(started()).getChildAt(0).getMinimumHeight());
	}

	@Test
	public void interstitialRequestCarriesLocationAndAddress()
	{
		SDCActivity activity = started();
		assertFalse(request(activity).matches(".*(device|geo).*"));

		Address address = new Address(Locale.UK);
		address.setLocality("London");
		address.setCountryCode("GB");
		address.setAdminArea("England");
		address.setPostalCode("SW1A");
		DeviceGeocoder.found = List.of(address);
		moveTo(activity, 51.5);
		String request = request(activity);
		assertTrue(request.contains("deviceLatitude=51.5, deviceLongitude=-0.12"));
		assertTrue(request.contains("geoCity=London, geoCountry=GB, geoRegion=England, geoZip=SW1A}"));
		// The stub fails any fetch whose placement id is 0, and the game hears that as AdFetched
		// false.
		assertTrue(log("Unity").contains("BrightRollSDKInterface AdFetched false"));

		// Where the geocoder finds nothing, no old address goes out
		DeviceGeocoder.found = null;
		moveTo(activity, 48.8);
		assertFalse(request(activity).contains("geo"));

		// Paused, it stops listening
		activity.onPause();
		moveTo(activity, 40.4);
		// The fix at 40.4 arrives after the pause, so the request still carries 48.8.
		assertTrue(request(activity).contains("deviceLatitude=48.8"));
	}

	@Test
	public void fetchedAdIsShownThenDismissed()
	{
		SDCActivity activity = started();
		Ad ad = new Ad();
		ad.setDelegate(activity);
		// A nonzero placement makes the stub call adFetched at once, before fetch returns.
		ad.setSitePlacementId(1);
		ad.fetch();
		assertTrue(log("Flurry").contains("VideoAdLoaded"));
		assertTrue(log("Unity").contains("BrightRollSDKInterface AdFetched true"));
		// The stub's show posts adDismissed to the main looper, so the dismissal reaches the game
		// only once the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(log("Unity").contains("BrightRollSDKInterface AdDismissed true"));
	}
}
