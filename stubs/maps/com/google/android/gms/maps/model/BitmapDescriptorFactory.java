package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps library: it draws nothing and keeps what it is told. */
public class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
