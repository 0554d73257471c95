/*
 * Tests the start screen Sinfro end to end. A local HttpServer serves the feed files and the
 * static feed URLs point at it. Each button click either opens the list at once or shows a dialog
 * while a worker reads the feed into Sinfro.bd, then starts VerEventos. Events are read only on
 * the first click of a day, while articles are read on every click and replace what was stored. A
 * stopped server shows that a failed read still opens an empty list and leaves the day unrecorded.
 */
package com.example.sinfro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SinfroTest {

	private HttpServer servidor;
	/**
	 * Counts requests served, telling whether a click reached the network.
	 */
	private int peticiones;
	private Sinfro actividad;

	@Before
	public void sirveLosFeeds() throws Exception {
		// The feed site's stand-in: stubs/feeds served on this machine.
		servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		servidor.createContext("/", intercambio -> {
			peticiones++;
			// Maps the request path onto stubs/feeds, so /eventos/feed serves
			// stubs/feeds/eventos/feed.
			byte[] cuerpo = Files.readAllBytes(Paths.get("stubs/feeds" + intercambio.getRequestURI().getPath()));
			intercambio.sendResponseHeaders(200, cuerpo.length);
			intercambio.getResponseBody().write(cuerpo);
			intercambio.close();
		});
		servidor.start();
		// Port 0 above lets the system choose a free port, and the chosen one is read back here.
		String base = "http://127.0.0.1:" + servidor.getAddress().getPort();
		// Set before the activity is created so its clicks fetch from this server.
		Sinfro.feedEvento = base + "/eventos/feed";
		Sinfro.feedEntradas = base + "/feed";
		actividad = Robolectric.setupActivity(Sinfro.class);
	}

	@After
	public void para() {
		servidor.stop(0);
	}

	/** Clicks a button and waits for the worker to post back, returning the list's intent. */
	private Intent pulsa(int boton) throws InterruptedException {
		actividad.findViewById(boton).performClick();
		Dialog dialogo = ShadowDialog.getLatestDialog();
		assertTrue(dialogo.isShowing());
		Intent lista = null;
		// Polls up to 200 times at 25 ms, about 5 seconds, running queued main-thread work each
		// pass so the worker's result can close the dialog and start the list.
		for (int i = 0; i < 200 && lista == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
			lista = shadowOf(actividad).getNextStartedActivity();
		}
		assertFalse(dialogo.isShowing());
		assertEquals(VerEventos.class.getName(), lista.getComponent().getClassName());
		return lista;
	}

	@Test
	public void muestraSusDosBotones() {
		assertEquals("Eventos", ((Button) actividad.findViewById(R.id.button1)).getText().toString());
		assertEquals("Artículos", ((Button) actividad.findViewById(R.id.button2)).getText().toString());
	}

	@Test
	public void eventosPrimeraVezDelDiaVaciaLeeElFeedYAbreLaLista() throws Exception {
		Elemento viejo = new Elemento();
		viejo.setId(7);
		viejo.setTitle("Viejo");
		// Id 7 is absent from the listing after the read, so the first read of a day empties the
		// table before filling it.
		Sinfro.bd.guardarElemento("eventos", viejo);
		assertEquals(1, pulsa(R.id.button1).getIntExtra("tipo", -1));
		assertEquals(Arrays.asList("Taller de software libre", "Charla de redes", "Install party"), Sinfro.bd.listadoElemento("eventos"));
		assertEquals("Charla de redes", Sinfro.bd.verElemento("eventos", 1).getTitle());
		assertEquals(System.currentTimeMillis() / Sinfro.MILISEGUNDOSDIA, Sinfro.bd.fechaActual(Sinfro.TEVENTO));
	}

	@Test
	public void eventosElMismoDiaAbreLaListaSinLeerElFeed() {
		// Recording today first makes the click open the list directly, with no dialog and no
		// request.
		Sinfro.bd.actualizar(Sinfro.TEVENTO);
		actividad.findViewById(R.id.button1).performClick();
		Intent lista = shadowOf(actividad).getNextStartedActivity();
		assertEquals(1, lista.getIntExtra("tipo", -1));
		assertEquals(0, peticiones);
	}

	@Test
	public void articulosSeLeenEnCadaClicYReemplazanLosGuardados() throws Exception {
		// Two clicks make two requests yet leave only the two feed items, so the table is emptied
		// each time.
		pulsa(R.id.button2);
		assertEquals(2, pulsa(R.id.button2).getIntExtra("tipo", -1));
		assertEquals(2, peticiones);
		assertEquals(Arrays.asList("Primer artículo", "Segundo artículo"), Sinfro.bd.listadoElemento("articulos"));
		Elemento primero = Sinfro.bd.verElemento("articulos", 0);
		assertEquals("Marta", primero.getAuthor());
		assertEquals("http://127.0.0.1/primer", primero.getLink());
		assertEquals("Notas de la asamblea.", primero.getDescription());
		assertEquals("Thu, 07 Jan 2027 10:00:00 +0000", primero.getDate());
		assertNull(Sinfro.bd.verElemento("articulos", 1).getAuthor());
	}

	@Test
	public void sinFeedLaListaAbreVacia() throws Exception {
		// With the server stopped the read fails but the list still opens, and fechaActual staying
		// 0 shows that the day is not recorded.
		servidor.stop(0);
		assertEquals(1, pulsa(R.id.button1).getIntExtra("tipo", -1));
		assertTrue(Sinfro.bd.listadoElemento("eventos").isEmpty());
		assertEquals(0, Sinfro.bd.fechaActual(Sinfro.TEVENTO));
	}
}
