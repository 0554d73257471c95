/*
 * Shows one stored event or article, picked by the "tipo" and "KEY" extras, and offers menu
 * actions to open its link or, for events, to show it on a map. For events, the description is
 * split into date, place, address and city. Those parts are kept in lineas so the map action can
 * pass place, address and city on to VerMapa.
 */
package com.example.sinfro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

public class ShowElement extends Activity {

	private Elemento generico;
	private Integer tipo;
	private TextView txtLugar;
	private TextView txtDesc;
	private TextView txtFecha;
	private TextView txtDireccion;
	private TextView txtCiudad;
	String[] lineas;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showelement);
		
		Intent it = getIntent();
		// Both extras default to -1, and an id of -1 leaves the screen unfilled.
		tipo = it.getIntExtra("tipo", -1);
		int id = it.getIntExtra("KEY", -1);
		if (id != -1){
			if (tipo == Sinfro.TEVENTO){
				generico = Sinfro.bd.verElemento("eventos", id);
			}
			else if (tipo == Sinfro.TARTICULO){
				generico = Sinfro.bd.verElemento("articulos", id);
			}
			TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
			txtTitle.setText(generico.getTitle());
			TextView txtAuthor = (TextView) findViewById(R.id.txtAuthor);
			// A null author hides the author row instead of showing "por null".
			if (generico.getAuthor() == null)
				txtAuthor.setVisibility(txtAuthor.GONE);
			else
				txtAuthor.setText("por " + generico.getAuthor());
			
			txtFecha = (TextView) findViewById(R.id.txtFecha);
			txtLugar = (TextView) findViewById(R.id.txtLugar);
			txtDireccion = (TextView) findViewById(R.id.txtDireccion);
			txtCiudad = (TextView) findViewById(R.id.txtCiudad);
			txtDesc = (TextView) findViewById(R.id.txtDesc);	
			if (tipo == Sinfro.TEVENTO){
				// An event description splits on "<br/>" into date, place, address and city, in that
				// order. The padding leaves missing parts empty.
				lineas = (generico.getDescription() + "<br/><br/><br/>").split("<br/>", -1);
				// For example, "d<br/>p" padded becomes d, p, "", "", "", so lineas[2] and
				// lineas[3] are empty strings rather than out of range.
				txtFecha.setText("Fecha: " + lineas[0]);
				txtLugar.setText("Lugar: " + lineas[1]);
				txtDireccion.setText("Dirección:" + lineas[2]);
				txtCiudad.setText("Ciudad: " + lineas[3]);
				txtDesc.setVisibility(txtDesc.GONE);
			}
			else {
				txtFecha.setVisibility(txtFecha.GONE);
				txtLugar.setVisibility(txtLugar.GONE);
				txtDireccion.setVisibility(txtDireccion.GONE);
				txtCiudad.setVisibility(txtCiudad.GONE);
				txtDesc.setText("Descripción: " + generico.getDescription());
			}
		}
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.acciones, menu);
	    return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
	    // Articles have no place data, so the first menu item is hidden for them.
	    if (tipo == Sinfro.TARTICULO){
	    	MenuItem item = menu.getItem(0);
	    	item.setVisible(false);
	    }
		return super.onPrepareOptionsMenu(menu);
	} 
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mnlink:
            	// Hands the item's link to whatever app handles ACTION_VIEW for that URI.
            	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(generico.getLink()));
            	startActivity(i);
            	break;
            case R.id.mnIra:
                Intent ij = new Intent(this, VerMapa.class);
                
                // These extras are the place, address and city parts split out in onCreate.
                ij.putExtra("lugar",lineas[1]);
                ij.putExtra("dir",lineas[2]);
                ij.putExtra("ciu",lineas[3]);
                
                startActivity(ij);
                break;
        }
        // Reports every selection as handled, including ids that no case matches.
        return true;
    }

}
