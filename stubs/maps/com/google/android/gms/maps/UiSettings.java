package com.google.android.gms.maps;

/** Stand-in for the Google Maps library: it draws nothing and keeps what it is told. */
public class UiSettings {

	public boolean compassEnabled;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}
}
