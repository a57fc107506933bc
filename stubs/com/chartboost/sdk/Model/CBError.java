// Stand-in for Chartboost's SDK (an ad service, not rebuilt): the error a failed load reports.
package com.chartboost.sdk.Model;

public class CBError {
	public enum CBImpressionError { NO_AD_FOUND }
}
