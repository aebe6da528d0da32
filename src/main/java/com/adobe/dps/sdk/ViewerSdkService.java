package com.adobe.dps.sdk;

/** Named by ApplicationModule; nothing here calls it. */
public class ViewerSdkService {
	/** Named by ApplicationModule; nothing here calls it. */
	public static class SdkBinder { }
}
