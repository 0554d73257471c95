package com.example.sinfro;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each stored title as one row of VerEventos.
 */
public class MiAdaptador extends ArrayAdapter<String> {

	public MiAdaptador(Context context, ArrayList<String> titulos) {
		super(context, android.R.layout.simple_list_item_1, titulos);
	}
}
