/*
 * Shows an event on a Google map. It centres the map on the device's last known position from the
 * best enabled provider and places a marker on the geocoded address plus city that ShowElement
 * passed in. The provider chosen in onCreate is also used to listen for location updates between
 * onResume and onPause, and each update re-centres the map. The "lugar" extra becomes the marker's
 * snippet.
 */
package com.example.sinfro;

import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;

public class VerMapa extends FragmentActivity implements LocationListener {

	/**
	 * Used as requestLocationUpdates' minimum distance in metres.
	 */
	private static final long DISTANCIA_MIN = 5;
	/**
	 * Minimum interval between updates, in milliseconds, which is 10 seconds.
	 */
	private static final long TIEMPO_MIN = 10000;
	private GoogleMap mapa;
	private LocationManager manejador;
	private LatLng situacion;
	private String proveedor;
	private String msg;
	private String ubicacion;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ver_mapa);
		
		msg = getIntent().getStringExtra("lugar");
		// For example, "Calle 1" and "Ciudad" give "Calle 1, Ciudad"; a missing extra concatenates
		// as "null".
		ubicacion = getIntent().getStringExtra("dir") +", "+ getIntent().getStringExtra("ciu");
		
		manejador = (LocationManager) getSystemService(LOCATION_SERVICE);
		Criteria criterio = new Criteria();
		criterio.setCostAllowed(false);
		criterio.setAltitudeRequired(false);
		criterio.setAccuracy(Criteria.ACCURACY_FINE);
		// Only enabled providers are considered, with no cost, no altitude and fine accuracy.
		// getBestProvider returns null when none match, and then no location is read or followed.
		proveedor = manejador.getBestProvider(criterio, true);
		Location localizacion = proveedor == null ? null : manejador.getLastKnownLocation(proveedor);
		mapa = ((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		mapa.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		// Turns on the map's own my-location layer, which is separate from the camera move below.
		mapa.setMyLocationEnabled(true);
		if (localizacion != null){
			situacion = new LatLng(localizacion.getLatitude(), localizacion.getLongitude());
			// Zoom level 12 on the last known fix.
			mapa.moveCamera(CameraUpdateFactory.newLatLngZoom(situacion, 12));
		}
		mapa.getUiSettings().setCompassEnabled(true);
		geoLocate(ubicacion);
	}

	@Override
	public void onLocationChanged(Location location) {
		// Repeats the onCreate setup and re-centres on the provider's last known location, not on
		// location.
		manejador = (LocationManager) getSystemService(LOCATION_SERVICE);
		Criteria criterio = new Criteria();
		criterio.setCostAllowed(false);
		criterio.setAltitudeRequired(false);
		criterio.setAccuracy(Criteria.ACCURACY_FINE);
		proveedor = manejador.getBestProvider(criterio, true);
		Location localizacion = proveedor == null ? null : manejador.getLastKnownLocation(proveedor);
		mapa = ((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		mapa.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		mapa.setMyLocationEnabled(true);
		if (localizacion != null){
			situacion = new LatLng(localizacion.getLatitude(), localizacion.getLongitude());
			mapa.moveCamera(CameraUpdateFactory.newLatLngZoom(situacion, 12));
		}
		mapa.getUiSettings().setCompassEnabled(true);
		
	}
	
	public void geoLocate(String ubicacion){
		Geocoder gc = new Geocoder(this);
		List<Address > lista;
		try {
			// Asks for at most one match, so only the first address is used.
			lista = gc.getFromLocationName(ubicacion, 1);
			double latitud, longitud;
			if (!lista.isEmpty()){
				Address dir = lista.get(0);
				latitud = dir.getLatitude();
				longitud = dir.getLongitude();
				// The anchor 0.4, 0.4 sets the icon point that sits on the coordinates, as
				// fractions of the icon's width and height.
				mapa.addMarker(new MarkerOptions().position(new LatLng(latitud,longitud)).title("Destino").snippet(msg).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_launcher)).anchor(0.4f, 0.4f));
			}
			else
				Toast.makeText(this, "Evento no localizado", Toast.LENGTH_LONG).show();
			
		} catch (IOException e) {
			// A geocoder I/O failure is logged, and no marker but the same toast appears.
			e.printStackTrace();
			Toast.makeText(this, "Evento no localizado", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Provider status and enable/disable events are ignored.
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// No updates are requested when onCreate found no provider.
		if (proveedor != null)
			manejador.requestLocationUpdates(proveedor, TIEMPO_MIN, DISTANCIA_MIN, this);//LocationListener que se queda escuchando a cambios de localización
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregisters the listener that onResume registered, so no updates arrive while the
		// activity is paused.
		manejador.removeUpdates(this);
	}
	
}
