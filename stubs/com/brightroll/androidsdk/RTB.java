// Stand-in for the BrightRoll SDK: the values of an ad's bid request, each under its own name
package com.brightroll.androidsdk;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class RTB
{
	static Context context;
	final Map<String, String> values = new LinkedHashMap<String, String>();

	public static void init(Context c) { context = c.getApplicationContext(); }

	public void setAppUrl(String v) { values.put("appUrl", v); }
	public void setAppName(String v) { values.put("appName", v); }
	public void setDeviceLatitude(String v) { values.put("deviceLatitude", v); }
	public void setDeviceLongitude(String v) { values.put("deviceLongitude", v); }
	public void setHasPrivacyPolicy(boolean v) { values.put("hasPrivacyPolicy", String.valueOf(v)); }
	public void setPaid(boolean v) { values.put("paid", String.valueOf(v)); }
	public void setAdDisplayTime(String v) { values.put("adDisplayTime", v); }
	public void setGeoCity(String v) { values.put("geoCity", v); }
	public void setGeoCountry(String v) { values.put("geoCountry", v); }
	public void setGeoRegion(String v) { values.put("geoRegion", v); }
	public void setGeoZip(String v) { values.put("geoZip", v); }
}
