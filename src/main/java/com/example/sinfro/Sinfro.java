/*
 * Serves as the start screen, with two buttons that load the event feed or the article feed into
 * Sinfro.bd and then open VerEventos for that type. Loading runs XMLParser on a worker thread
 * while a progress dialog is shown. A Handler on the main thread then opens the list and dismisses
 * the dialog. Day stamps from fechaActual and actualizar decide whether events are fetched again.
 */
package com.example.sinfro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

public class Sinfro extends Activity {

	/**
	 * 1000*60*60*24 = 86,400,000, so a time of 172,800,000 ms divides to day 2.
	 */
	static final int MILISEGUNDOSDIA = 1000*60*60*24; 
	static final int TEVENTO = 1;
	static final int TARTICULO = 2;
	static String feedEvento = "http://www.feeds.example/eventos/feed";
	static String feedEntradas = "http://www.feeds.example/feed";
	/**
	 * Static, so VerEventos and ShowElement reach the same store that onCreate assigns.
	 */
	public static Listado bd;
	private Button bEventos;
	private Button bEntradas;
	private Integer tipo;
	private long fecha;
	private long ahora;
	private ProgressDialog progressDialog;
	/**
	 * Made during construction on the main thread, so handleMessage runs there and may start an
	 * activity and touch the dialog.
	 */
	private final Handler progressHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			setData();
			progressDialog.dismiss();
			
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sinfro);
		bd = new ElementoSQL(this);
		// Today is fixed when the activity is created, not on each click.
		ahora = System.currentTimeMillis()/MILISEGUNDOSDIA;
		bEventos = (Button)findViewById(R.id.button1);
		bEventos.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				tipo = Sinfro.TEVENTO;
				fecha = bd.fechaActual(tipo);
				// Events reload only when the stored day is before today. The day is stamped after a
				// successful read, so a failed one is tried again on the next click.
				if (ahora > fecha){
					bd.reinicia("eventos");
					loadData(feedEvento);					
				}
				else{
					setData();
				}
			}
		});
		bEntradas = (Button)findViewById(R.id.button2);
		bEntradas.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				tipo = Sinfro.TARTICULO;
				fecha = bd.fechaActual(tipo);
				// Articles are stamped and wiped on every click, before the read, and are always
				// fetched again.
				bd.actualizar(tipo);
				bd.reinicia("articulos");
				loadData(feedEntradas);
				
			}
		});
	}
	
	private void setData(){
		Intent i = new Intent(this, VerEventos.class);
		i.putExtra("tipo", tipo);
		startActivity(i);
	}
	
	private void loadData(final String url) {
		// An indeterminate dialog stays up until progressHandler dismisses it.
		progressDialog = ProgressDialog.show(Sinfro.this, "", "Por favor espere mientras se cargan los datos...",true);
		new Thread(new Runnable(){
			@Override
			public void run(){
				XMLParser parser = new XMLParser(url);
				// tipo is read here on the worker thread after the click has set it.
				if (tipo == Sinfro.TEVENTO){
					if (parser.parse(bd, "eventos"))
						bd.actualizar(tipo);
				}
				else
					parser.parse(bd, "articulos");
				// Sent whether or not parsing succeeded, so the list opens either way.
				progressHandler.sendEmptyMessage(0);
				
			}
		}).start();
	}

}
