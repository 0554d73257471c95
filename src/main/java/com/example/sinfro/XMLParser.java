package com.example.sinfro;

import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads the RSS feed at url and stores each item, with its 0-based position in the feed as id.
 * parse says whether the whole feed was read.
 */
public class XMLParser {

	private String url;

	public XMLParser(String url) {
		this.url = url;
	}

	public boolean parse(Listado bd, String tabla) {
		try {
			InputStream entrada = new URL(url).openStream();
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(entrada, null);
				Elemento e = null;
				int posicion = 0;
				for (int evento = parser.next(); evento != XmlPullParser.END_DOCUMENT; evento = parser.next()) {
					String nombre = parser.getName();
					if (evento == XmlPullParser.START_TAG && nombre.equals("item")) {
						e = new Elemento();
						e.setId(posicion++);
					}
					else if (evento == XmlPullParser.END_TAG && nombre.equals("item")) {
						bd.guardarElemento(tabla, e);
						e = null;
					}
					else if (evento == XmlPullParser.START_TAG && e != null) {
						if (nombre.equals("title"))
							e.setTitle(parser.nextText());
						else if (nombre.equals("link"))
							e.setLink(parser.nextText());
						else if (nombre.equals("description"))
							e.setDescription(parser.nextText());
						else if (nombre.equals("pubDate"))
							e.setDate(parser.nextText());
						// dc:creator: Android's parser reports names without their prefix.
						else if (nombre.equals("creator"))
							e.setAuthor(parser.nextText());
					}
				}
			} finally {
				entrada.close();
			}
			return true;
		} catch (IOException | XmlPullParserException ex) {
			// The worker goes on, so the list opens with whatever was stored.
			Log.e("XMLParser", "No se pudo leer " + url, ex);
			return false;
		}
	}
}
