/*
 * Keeps the app's feed items in a local SQLite database named "listado" and hands them back to the
 * activities through the Listado methods. There are two item tables, eventos and articulos, that
 * share one column layout, plus an actualiza table that stores one day number for each content
 * type. The type numbers come from Sinfro, with 1 for events and 2 for articles. The day number is
 * later compared with today to decide whether a feed must be fetched again.
 */
package com.example.sinfro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class ElementoSQL extends SQLiteOpenHelper implements Listado{

	public ElementoSQL(Context context) {
		// Schema version 1 with no cursor factory, so onCreate runs only when the database file
		// does not exist yet.
		super(context, "listado", null, 1);
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("Create table actualiza(id integer primary key, fecha real)");
		// The column order here fixes the indexes 0 to 5 that verElemento reads.
		db.execSQL("Create table eventos(id integer primary key,titulo text, autor text, enlace text, descripcion text, fecha text)");
		db.execSQL("Create table articulos(id integer primary key,titulo text, autor text, enlace text, descripcion text, fecha text)");
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

	@Override
	public void guardarElemento(String tabla, Elemento entrada) {
				
		SQLiteDatabase db = getWritableDatabase();
		ContentValues newValues = new ContentValues();
		
		// The item's own id becomes the primary key; on a duplicate id, SQLiteDatabase.insert
		// returns -1 and the row is not stored.
		newValues.put("id", entrada.getId() );
		newValues.put("titulo", entrada.getTitle() );
		newValues.put("autor", entrada.getAuthor() );
		newValues.put("enlace", entrada.getLink() );
		newValues.put("descripcion", entrada.getDescription() );
		newValues.put("fecha", entrada.getDate() );
		db.insert(tabla, null, newValues);
		db.close();
		
	}

	@Override
	public void actualizar(Integer id) {
		
		// Checks first whether the row exists, because actualizar must either update it or insert
		// a new one.
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("Select * from actualiza where id = " + id, null);
		boolean existe = cursor.moveToNext();
		cursor.close();
		db.close();
		db = this.getWritableDatabase();
		ContentValues newValues = new ContentValues();
		// Stores whole days since the epoch, the same unit as Sinfro.ahora, so the two values can
		// be compared directly.
		long fecha = System.currentTimeMillis() / Sinfro.MILISEGUNDOSDIA;
		newValues.put("fecha", fecha);
		if (existe){
			db.update("actualiza", newValues, "id="+id, null);
		}
		else{
			newValues.put("id", id);
			db.insert("actualiza", null, newValues);
		}
	}

	@Override
	public void reinicia(String tabla) {

		SQLiteDatabase db = this.getWritableDatabase();
		// A null where clause deletes every row in the table.
		db.delete(tabla, null, null);
	}

	@Override
	public ArrayList<String> listadoElemento(String tabla) {
		ArrayList<String> result = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		// Returns only the titles, in the order SQLite yields them, because the query has no ORDER
		// BY.
		Cursor cursor = db.rawQuery("SELECT titulo FROM " + tabla, null);
		
		while(cursor.moveToNext()){
			result.add(cursor.getString(0));
		}
		cursor.close();
		db.close();
		
		return result;
	}

	@Override
	public Elemento verElemento(String tabla, Integer posicion) {
		Elemento e = new Elemento();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("Select * from " + tabla + " where id="+posicion, null);
		// Expects a row with this id to exist, because its columns are read without checking the
		// result of moveToNext.
		cursor.moveToNext();
		e.setId(cursor.getInt(0));
		e.setTitle(cursor.getString(1));
		e.setAuthor(cursor.getString(2));
		e.setLink(cursor.getString(3));
		e.setDescription(cursor.getString(4));
		e.setDate(cursor.getString(5));
		cursor.close();
		db.close();
		return e;
	}

	@Override
	public long fechaActual(Integer id) {
		// Stays 0 when the type has never been stamped, so any current day compares as later.
		long r = 0; 
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("Select * from actualiza where id = "+ id, null);
		if (cursor.moveToNext()){
			r = cursor.getInt(1);
			
		}
		cursor.close();
		db.close();
		return r;
	}

	
}
