/*
 * Stand-in for the ad SDK's request, which can't be had here (see AdManager): its builder takes a
 * targeting that no ad network reads.
 */
package app.core;

public class AdRequestFactory {

	public static final String DEFAULT_TARGETING = "";

	private AdRequestFactory() {
	}

	public static class Builder {

		public Builder setTargeting(String targeting) {
			return this;
		}

		public AdRequestFactory build() {
			return new AdRequestFactory();
		}
	}
}
