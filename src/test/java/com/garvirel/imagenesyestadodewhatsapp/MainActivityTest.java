/*
 * Drives the activity under Robolectric by clicking its buttons, found by index in the panel's
 * parent layout. One test checks that Siguiente shows 80 distinct labels and then wraps to the
 * first. The other checks that sharing shows a toast when external storage is removed, and when
 * storage is mounted sends a JPEG from a .tmp folder through a chooser.
 */
package com.garvirel.imagenesyestadodewhatsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import java.io.*;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	/**
	 * Index 0 is the panel, 1 is Siguiente and 2 is Compartir, the order in which onCreate adds
	 * them.
	 */
	void pulsar(int boton) {
		((ViewGroup) activity.imagen.getParent()).getChildAt(boton).performClick();
	}

	@Test
	public void recorreLas80ImagenesAntesDeRepetir() {
		String primera = activity.imagen.getText().toString();
		Set<String> vistas = new HashSet<>();
		for (int i = 0; i < 80; i++) {
			vistas.add(activity.imagen.getText().toString());
			pulsar(1);
		}
		assertEquals(80, vistas.size());
		// The 80th press wraps cont back to 0, restoring the first label.
		assertEquals(primera, activity.imagen.getText().toString());
	}

	@Test
	public void compartirGuardaUnJpegSoloConLaSdMontada() throws IOException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		pulsar(2);
		assertEquals("No se pudo guardar la imagen", ShadowToast.getTextOfLatestToast());
		// A failed save must not start any chooser.
		assertNull(shadowOf(activity).getNextStartedActivity());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		pulsar(2);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, envio.getAction());
		assertEquals("image/jpeg", envio.getType());
		File archivo = new File(((Uri) envio.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals(".tmp", archivo.getParentFile().getName());
		try (InputStream in = new FileInputStream(archivo)) {
			// 0xFF 0xD8 is the JPEG start-of-image marker, so this checks the file's content, not
			// just its name.
			assertEquals(0xFF, in.read());
			assertEquals(0xD8, in.read());
		}
	}
}
