/*
 * Checks ElementoSQL through the Listado calls on a Robolectric application context: storing items
 * per table, listing titles, reading one item by id, emptying a table and recording the day each
 * type was last refreshed.
 */
package com.example.sinfro;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ElementoSQLTest {

	private final Listado bd = new ElementoSQL(RuntimeEnvironment.getApplication());

	private Elemento elemento(int id, String titulo) {
		Elemento e = new Elemento();
		e.setId(id);
		e.setTitle(titulo);
		e.setAuthor("Ana");
		e.setLink("http://127.0.0.1/" + id);
		e.setDescription("texto");
		e.setDate("hoy");
		return e;
	}

	@Test
	public void guardaListaLeeYVaciaUnaTabla() {
		bd.guardarElemento("eventos", elemento(0, "Uno"));
		bd.guardarElemento("eventos", elemento(1, "Dos"));
		// A second item with id 1 must leave the first one stored, so Repetido never appears in
		// the list.
		bd.guardarElemento("eventos", elemento(1, "Repetido"));
		assertEquals(Arrays.asList("Uno", "Dos"), bd.listadoElemento("eventos"));
		Elemento dos = bd.verElemento("eventos", 1);
		assertEquals(Arrays.asList(1, "Dos", "Ana", "http://127.0.0.1/1", "texto", "hoy"),
				Arrays.asList(dos.getId(), dos.getTitle(), dos.getAuthor(), dos.getLink(), dos.getDescription(), dos.getDate()));
		// A table never written to lists as empty.
		assertTrue(bd.listadoElemento("articulos").isEmpty());
		bd.reinicia("eventos");
		assertTrue(bd.listadoElemento("eventos").isEmpty());
	}

	@Test
	public void registraElDiaDeCadaTipo() {
		// Before any actualizar call, fechaActual gives 0.
		assertEquals(0, bd.fechaActual(Sinfro.TEVENTO));
		bd.actualizar(Sinfro.TEVENTO);
		bd.actualizar(Sinfro.TEVENTO);
		// The day is whole milliseconds since the epoch divided by a day's length, and repeating
		// actualizar keeps today's number.
		assertEquals(System.currentTimeMillis() / Sinfro.MILISEGUNDOSDIA, bd.fechaActual(Sinfro.TEVENTO));
		assertEquals(0, bd.fechaActual(Sinfro.TARTICULO));
	}
}
