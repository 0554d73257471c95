package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps library: it draws nothing and keeps what it is told. */
public class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
