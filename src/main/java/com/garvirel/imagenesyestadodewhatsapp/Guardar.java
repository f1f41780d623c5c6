/*
 * Checks whether external storage is mounted with read and write access.
 */
package com.garvirel.imagenesyestadodewhatsapp;

import android.os.Environment;

import java.io.File;

public class Guardar {
	File sdCard, directorio;

	public Guardar() {
	}

	public boolean comprobarSd() {
		boolean existe;
		String estado = Environment.getExternalStorageState();

		// Any other state, including a read-only mount, yields false.
		if (estado.equals(Environment.MEDIA_MOUNTED)) {
			existe = true;
		} else {
			existe = false;
		}

		return existe;
	}
}
