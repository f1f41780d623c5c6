/*
 * Builds a one-screen viewer in code: a coloured text panel above two buttons, one stepping the
 * counter cont through 80 positions, one sharing the panel as a JPEG. Each step passes cont to
 * metodos.Imagenes, whose result sets the panel's hue and label; sharing asks metodos.rutaImg for
 * a Uri of the panel and opens a chooser.
 */
package com.garvirel.imagenesyestadodewhatsapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends Activity {

	Metodos metodos = new Metodos();
	TextView imagen;
	int cont = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		imagen = new TextView(this);
		imagen.setGravity(android.view.Gravity.CENTER);
		imagen.setTextSize(40);
		imagen.setTextColor(Color.BLACK);
		// Height 0 with weight 1 lets the panel take all the height the two buttons leave.
		layout.addView(imagen, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		Button siguiente = new Button(this);
		siguiente.setText("Siguiente");
		siguiente.setOnClickListener(v -> {
			// Wraps at 80: pressing at 79 gives 0, so the sequence repeats.
			cont = (cont + 1) % 80;
			mostrar();
		});
		layout.addView(siguiente);
		Button compartir = new Button(this);
		compartir.setText("Compartir");
		compartir.setOnClickListener(v -> compartir());
		layout.addView(compartir);
		setContentView(layout);
		mostrar();
	}

	void mostrar() {
		int n = metodos.Imagenes(cont);
		// Hue n*4.5 spreads the index around the colour wheel, e.g. n=79 gives 355.5 degrees.
		imagen.setBackgroundColor(Color.HSVToColor(new float[] { n * 4.5f, 0.4f, 1 }));
		imagen.setText("Imagen " + (n + 1));
	}

	void compartir() {
		Uri uri = metodos.rutaImg(imagen);
		if (uri == null) {
			Toast.makeText(this, "No se pudo guardar la imagen", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(intent, "Compartir"));
	}
}
