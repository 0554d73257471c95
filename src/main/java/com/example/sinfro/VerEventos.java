/*
 * Lists the titles of the stored events or articles, chosen by the "tipo" extra. It opens
 * ShowElement for the row the user taps.
 */
package com.example.sinfro;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public class VerEventos extends ListActivity {

	private Integer tipo;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eventos);
		Intent i = getIntent();
		tipo = i.getIntExtra("tipo", -1);

		// Sinfro.bd is set only by Sinfro.onCreate, so without it the list stays empty.
		if(Sinfro.bd != null){
			if (tipo == Sinfro.TEVENTO){
				setListAdapter(new MiAdaptador(this, Sinfro.bd.listadoElemento("eventos")));
			}
			else if (tipo == Sinfro.TARTICULO){
				setListAdapter(new MiAdaptador(this, Sinfro.bd.listadoElemento("articulos")));
				TextView titulo = (TextView) findViewById(R.id.txtEvento);
				titulo.setText("Articulos");
			}
		}
	}
	
	@Override
	protected void onListItemClick( ListView l, View v, int position, long id ) {
		
		super.onListItemClick( l, v, position, id );
		Intent nextActivity = new Intent(this, ShowElement.class);
		nextActivity.putExtra("tipo", tipo);
		// Passes the list position, which ShowElement uses as the row id in verElemento.
		nextActivity.putExtra("KEY", position);
		startActivity(nextActivity);

	}
	
}
