package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps library: it draws nothing and keeps what it is told. */
public class BitmapDescriptor {

	public final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
