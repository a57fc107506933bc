// Stand-in for devtodev's SDK: the configuration that initialize is given.
package com.devtodev.analytics.external.analytics;

import com.devtodev.analytics.external.DTDTrackingStatus;

public class DTDAnalyticsConfiguration {
	String userId;
	DTDTrackingStatus trackingStatus;

	public void setUserId(String userId) { this.userId = userId; }

	public void setTrackingAvailability(DTDTrackingStatus status) { trackingStatus = status; }
}
