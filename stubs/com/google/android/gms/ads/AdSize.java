// Stand-in for the ad SDK's AdSize: no ad service is run here, so a size is only a name.
package com.google.android.gms.ads;

public final class AdSize
{
	/**
	 * Unlike the SDK's BANNER, which is 320x50 dp, this one carries no size.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize()
	{
	}
}
