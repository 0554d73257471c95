/*
 * Keeps map calls in fields; addMarker returns nothing, unlike the Maps library's Marker.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Maps library: it draws nothing and keeps what it is told. */
public class GoogleMap {

	public static final int MAP_TYPE_NORMAL = 1;
	public int mapType;
	public boolean myLocationEnabled;
	public CameraUpdate camera;
	public final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	private final UiSettings uiSettings = new UiSettings();

	public void setMapType(int type) {
		mapType = type;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void addMarker(MarkerOptions options) {
		markers.add(options);
	}
}
