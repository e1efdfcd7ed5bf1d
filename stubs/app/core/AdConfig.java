/*
 * Stand-in for the ad SDK's settings, which can't be had here (see AdManager): it holds none.
 */
package app.core;

public class AdConfig {
}
