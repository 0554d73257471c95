package com.example.sinfro;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the device's geocoding service: answers from a table of known addresses (name to
 * latitude and longitude) that a test fills, and with an empty list for any other name.
 */
@Implements(Geocoder.class)
public class GeocoderSimulado {

	public static final Map<String, double[]> direcciones = new HashMap<String, double[]>();

	@Implementation
	protected List<Address> getFromLocationName(String nombre, int maximo) {
		List<Address> lista = new ArrayList<Address>();
		double[] punto = direcciones.get(nombre);
		if (punto != null && maximo > 0) {
			Address dir = new Address(Locale.getDefault());
			dir.setLatitude(punto[0]);
			dir.setLongitude(punto[1]);
			lista.add(dir);
		}
		return lista;
	}
}
