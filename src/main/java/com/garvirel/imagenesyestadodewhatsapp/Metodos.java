package com.garvirel.imagenesyestadodewhatsapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class Metodos {

	File sdCard, directorio;
	File file;
	int[] ndigitos = new int[435];
	int total = 0, nuevo = 0, aux = 0;
	Random r = new Random();


	/**
	 * Returns null when storage is not mounted or writing fails, so callers must handle a null
	 * Uri.
	 */
	public Uri rutaImg(View viewShare) {
		// Creamos el bitmap idéntico al View
		Bitmap bitmap = Bitmap.createBitmap(viewShare.getWidth(),
				viewShare.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		viewShare.draw(canvas);
		// convierto el bitmap en un array de bytes para guardarlo
		// Aqui guardaremos la imagen comprimida Png=Lossless Y Jpg=Lossy
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		// Ahora vamos a verificar el estado de nuestra tarjeta SD
		Guardar file_save = new Guardar();
		Uri uriF = null;
		// Comprovamos si se puede escribir en la SD
		if (file_save.comprobarSd() == true) {
			File tarjetaSd = Environment.getExternalStorageDirectory();
			// Nous creem la nova ruta on guardar el fixer
			File f = new File(tarjetaSd.getAbsolutePath() + "/"
					+ ".tmp" + "/");
			if (!f.exists())
				f.mkdirs();
			try {
				// Archivo temporal que se borrara al terminar la aplicacion
				// A random suffix is added to the name, so repeated shares do not overwrite each
				// other.
				File temporalFile = File.createTempFile("sharedImage", ".jpg", f);
				// The file is removed only on normal JVM exit, so copies can pile up in the .tmp
				// folder.
				temporalFile.deleteOnExit();
				FileOutputStream fo = new FileOutputStream(temporalFile);
				try {
					fo.write(bytes.toByteArray());
				} finally {
					// Ultimo escribir el Stream y cerrar el objeto
					fo.close();
				}
				uriF = Uri.fromFile(temporalFile);

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return uriF;
	}

	/**
	 * The first call fills ndigitos with 80 distinct values from 0 to 79 in random order; later
	 * calls reuse that order.
	 */
	public int Imagenes(int cont) {

		try{
			do {

				nuevo = r.nextInt(80);

				for (int i = 0; i < total; i++) {
					if (nuevo == ndigitos[i]) {
						aux = 1;
					}
				}

				if (aux == 0) {
					ndigitos[total] = nuevo;
					total++;
				}
				aux = 0;

			} while (total < 80);
		}catch(Exception e){

		}

		// cont must be in the range 0 to 79 to get a value from the shuffle; higher indexes up to
		// 434 return 0.
		return ndigitos[cont];
	}


}
