// Stand-in for the ad SDK's InterstitialAd: no ad service is run here. An ad counts as loaded
// once loadAd was called; show() uses it up and tells the listener at once that it was closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private AdListener listener;
	private AdRequest request;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		this.request = request;
		loaded = true;
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		loaded = false;
		if (listener != null)
		{
			// Called at once here, while the SDK calls it only when the user closes the ad.
			listener.onAdClosed();
		}
	}
}
