/*
 * Checks VerMapa with the map library and Geocoder replaced. GeocoderSimulado answers only
 * addresses put in its table, and the shadow LocationManager supplies a last known position and
 * later fixes. Each screen gets place, address and city extras and is judged by what the map stub
 * records: camera, markers, and the location listeners registered while resumed.
 */
package com.example.sinfro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerMapaTest {

	private ShadowLocationManager gps;

	@Before
	public void situa() {
		// Address and city joined by a comma and a space, the query expected for dir Plaza Nueva 1
		// and ciu Sevilla.
		GeocoderSimulado.direcciones.put("Plaza Nueva 1, Sevilla", new double[] {37.39, -5.99});
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		gps = shadowOf(lm);
		// The camera is expected to centre on this fix, latitude 37.18, at zoom 12.
		gps.setLastKnownLocation("gps", lugar(37.18, -3.6));
	}

	private Location lugar(double latitud, double longitud) {
		Location l = new Location("gps");
		l.setLatitude(latitud);
		l.setLongitude(longitud);
		l.setTime(System.currentTimeMillis());
		return l;
	}

	private ActivityController<VerMapa> abre(String dir) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerMapa.class)
				.putExtra("lugar", "Biblioteca").putExtra("dir", dir).putExtra("ciu", "Sevilla");
		return Robolectric.buildActivity(VerMapa.class, intent).setup();
	}

	private GoogleMap mapa(VerMapa actividad) {
		// Reads the recorded map through the fragment with id map.
		return ((SupportMapFragment) actividad.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
	}

	@Test
	public void centraEnLaUbicacionYMarcaElDestino() {
		GoogleMap mapa = mapa(abre("Plaza Nueva 1").get());
		assertEquals(37.18, mapa.camera.target.latitude, 1e-9);
		assertEquals(12, mapa.camera.zoom, 0);
		assertEquals(1, mapa.markers.size());
		MarkerOptions destino = mapa.markers.get(0);
		assertEquals("Destino", destino.title);
		assertEquals("Biblioteca", destino.snippet);
		assertEquals(37.39, destino.position.latitude, 1e-9);
		assertEquals(-5.99, destino.position.longitude, 1e-9);
	}

	@Test
	public void unaDireccionDesconocidaNoSeMarca() {
		// An address missing from the table gives no marker and a toast instead.
		assertTrue(mapa(abre("Calle Perdida 9").get()).markers.isEmpty());
		assertEquals("Evento no localizado", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sinProveedoresActivosMarcaElDestinoSinSeguirLaUbicacion() {
		// With location off, no update listener may be registered, yet the destination is still
		// geocoded and marked.
		gps.setLocationEnabled(false);
		ActivityController<VerMapa> controlador = abre("Plaza Nueva 1");
		assertEquals(1, mapa(controlador.get()).markers.size());
		assertTrue(gps.getLocationUpdateListeners().isEmpty());
	}

	@Test
	public void sigueLaUbicacionMientrasSeVe() {
		ActivityController<VerMapa> controlador = abre("Plaza Nueva 1");
		assertEquals(1, gps.getLocationUpdateListeners().size());
		// The new fix recentres the camera once the main looper runs, and pausing must remove the
		// listener.
		gps.simulateLocation(lugar(40.41, -3.7));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(40.41, mapa(controlador.get()).camera.target.latitude, 1e-9);
		controlador.pause();
		assertTrue(gps.getLocationUpdateListeners().isEmpty());
	}
}
