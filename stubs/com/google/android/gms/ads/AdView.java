// Stand-in for the ad SDK's banner AdView: no ad service is run here. It is a plain View that
// shows nothing and fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
	private AdRequest request;
	private boolean paused;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdSize(AdSize adSize)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	/**
	 * This only records the request; the SDK's AdView fetches and shows an ad.
	 */
	public void loadAd(AdRequest request)
	{
		this.request = request;
	}

	public void resume()
	{
		paused = false;
	}

	public void pause()
	{
		paused = true;
	}

	public void destroy()
	{
		request = null;
	}
}
