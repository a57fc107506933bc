// Stand-in for devtodev's SDK (it would send to devtodev's servers): the tracking status.
package com.devtodev.analytics.external;

public enum DTDTrackingStatus { Enable }
