/*
 * Drives the list screen VerEventos and the detail screen ShowElement under Robolectric against
 * the feed files on disk. Before each test a new ElementoSQL becomes Sinfro.bd, and XMLParser
 * fills its eventos and articulos tables from file URIs, so no network is used. Each screen is
 * built from an intent carrying tipo and, for details, KEY. The menus are then checked through the
 * intents their entries start.
 */
package com.example.sinfro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PantallasTest {

	@Before
	public void guardaLosFeeds() {
		Sinfro.bd = new ElementoSQL(RuntimeEnvironment.getApplication());
		// A file URI lets XMLParser's URL.openStream read the local feed. The boolean result is
		// ignored, so a missing file would only leave the table without items.
		new XMLParser(new File("stubs/feeds/eventos/feed").toURI().toString()).parse(Sinfro.bd, "eventos");
		new XMLParser(new File("stubs/feeds/feed").toURI().toString()).parse(Sinfro.bd, "articulos");
	}

	/**
	 * Creates, starts and resumes the activity through setup. KEY is left out when key is null, as
	 * for the list screen.
	 */
	private <T extends Activity> T abre(Class<T> clase, int tipo, Integer key) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), clase).putExtra("tipo", tipo);
		if (key != null)
			intent.putExtra("KEY", key);
		return Robolectric.buildActivity(clase, intent).setup().get();
	}

	private String texto(Activity actividad, int id) {
		return ((TextView) actividad.findViewById(id)).getText().toString();
	}

	@Test
	public void laListaMuestraLosTitulosYAbreElPulsado() {
		VerEventos lista = abre(VerEventos.class, Sinfro.TEVENTO, null);
		assertEquals(3, lista.getListAdapter().getCount());
		assertEquals("Taller de software libre", lista.getListAdapter().getItem(0));
		// Clicking row 1 must start ShowElement with KEY 1, the row position, which equals the
		// 0-based id XMLParser gave the second feed item.
		shadowOf(lista.getListView()).performItemClick(1);
		Intent detalle = shadowOf(lista).getNextStartedActivity();
		assertEquals(ShowElement.class.getName(), detalle.getComponent().getClassName());
		assertEquals(1, detalle.getIntExtra("tipo", -1));
		assertEquals(1, detalle.getIntExtra("KEY", -1));

		VerEventos articulos = abre(VerEventos.class, Sinfro.TARTICULO, null);
		assertEquals("Segundo artículo", articulos.getListAdapter().getItem(1));
		assertEquals("Articulos", texto(articulos, R.id.txtEvento));
	}

	@Test
	public void unEventoMuestraLasPartesDeSuDescripcionYSuMenuLlevaAlMapa() {
		// Key 1 opens the second event, whose description the screen is expected to split into
		// date, place, address and city lines while hiding the raw description.
		ShowElement evento = abre(ShowElement.class, Sinfro.TEVENTO, 1);
		assertEquals("Charla de redes", texto(evento, R.id.txtTitle));
		assertEquals("por Luis", texto(evento, R.id.txtAuthor));
		assertEquals("Fecha: 20/01/2027 19:30", texto(evento, R.id.txtFecha));
		assertEquals("Lugar: Biblioteca", texto(evento, R.id.txtLugar));
		assertEquals("Dirección:Plaza Nueva 1", texto(evento, R.id.txtDireccion));
		assertEquals("Ciudad: Sevilla", texto(evento, R.id.txtCiudad));
		assertEquals(View.GONE, evento.findViewById(R.id.txtDesc).getVisibility());

		// RoboMenu lets the options menu be inflated and prepared by hand, and prepare decides
		// whether the map entry is shown.
		RoboMenu menu = new RoboMenu(evento);
		evento.onCreateOptionsMenu(menu);
		evento.onPrepareOptionsMenu(menu);
		assertTrue(menu.getItem(0).isVisible());
		// The map entry must pass place, address and city as the extras lugar, dir and ciu.
		shadowOf(evento).clickMenuItem(R.id.mnIra);
		Intent mapa = shadowOf(evento).getNextStartedActivity();
		assertEquals(VerMapa.class.getName(), mapa.getComponent().getClassName());
		assertEquals("Biblioteca", mapa.getStringExtra("lugar"));
		assertEquals("Plaza Nueva 1", mapa.getStringExtra("dir"));
		assertEquals("Sevilla", mapa.getStringExtra("ciu"));
		shadowOf(evento).clickMenuItem(R.id.mnlink);
		Intent enlace = shadowOf(evento).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, enlace.getAction());
		assertEquals("http://127.0.0.1/eventos/charla", enlace.getDataString());

		// Item 2 has no city, so the city line keeps only its label and ciu is an empty string,
		// not null.
		ShowElement sinCiudad = abre(ShowElement.class, Sinfro.TEVENTO, 2);
		assertEquals("Ciudad: ", texto(sinCiudad, R.id.txtCiudad));
		shadowOf(sinCiudad).clickMenuItem(R.id.mnIra);
		assertEquals("", shadowOf(sinCiudad).getNextStartedActivity().getStringExtra("ciu"));
	}

	@Test
	public void unArticuloSinAutorMuestraSuDescripcionYOcultaElMapa() {
		// An article without author hides the author line, shows its description whole and hides
		// all four event lines.
		ShowElement articulo = abre(ShowElement.class, Sinfro.TARTICULO, 1);
		assertEquals("Segundo artículo", texto(articulo, R.id.txtTitle));
		assertEquals(View.GONE, articulo.findViewById(R.id.txtAuthor).getVisibility());
		assertEquals("Descripción: Un artículo sin autor.", texto(articulo, R.id.txtDesc));
		for (int id : new int[] {R.id.txtFecha, R.id.txtLugar, R.id.txtDireccion, R.id.txtCiudad})
			assertEquals(View.GONE, articulo.findViewById(id).getVisibility());

		RoboMenu menu = new RoboMenu(articulo);
		articulo.onCreateOptionsMenu(menu);
		articulo.onPrepareOptionsMenu(menu);
		// Articles have nothing to map, so the map entry is hidden after prepare.
		assertFalse(menu.findItem(R.id.mnIra).isVisible());
		shadowOf(articulo).clickMenuItem(R.id.mnlink);
		assertEquals("http://127.0.0.1/segundo", shadowOf(articulo).getNextStartedActivity().getDataString());
	}
}
