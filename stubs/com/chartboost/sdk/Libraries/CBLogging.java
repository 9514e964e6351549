// Stand-in for the Chartboost ad network: its log levels.
package com.chartboost.sdk.Libraries;

public class CBLogging {
	public enum Level {
		ALL
	}
}
