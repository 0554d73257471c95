/*
 * Sets out the storage operations the activities call through Sinfro.bd, which hold feed items and
 * each type's day stamp.
 */
package com.example.sinfro;

import java.util.ArrayList;

public interface Listado {

	void guardarElemento(String tabla, Elemento entrada);
	void actualizar(Integer id);
	void reinicia(String tabla);
	ArrayList<String> listadoElemento(String tabla);
	Elemento verElemento(String tabla, Integer posicion);
	long fechaActual(Integer id);
}
