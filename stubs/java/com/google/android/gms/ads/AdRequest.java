/*
 * Stand-in for the ads SDK's request (an ad service is not rebuilt here): it carries nothing,
 * since the stand-in AdView fetches no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {

		/**
		 * The device is ignored here, unlike the ads SDK, which records it as a test device.
		 */
		public Builder addTestDevice(String device) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
