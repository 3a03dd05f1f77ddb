/*
 * Loads a DataVolley file and a VSA file chosen through the view, merges the VSA data into the
 * DataVolley match, writes the result and then exports speed reports. Both readers keep every line
 * up to the "[3SCOUT]" marker as header and group the rest into points with leggiPunti. The button
 * handlers share the dvw and vsa fields, so Esegui and Excel rely on the matching files having
 * been loaded first.
 */
package controller;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import model.DVW;
import model.Punto;
import model.PuntoVsa;
import model.VSA;
import view.View;

public class Controller {

	// conserva ogni byte, così le righe non modificate dal merge restano come lette
	public static final Charset CHARSET = StandardCharsets.ISO_8859_1;

	private static final String FINE_INTESTAZIONE = "[3SCOUT]";

	private View view;

	private DVW dvw;

	private VSA vsa;

	public Controller(View view) {
		this.view = view;
		view.getOpenButton().addActionListener(e -> caricaDvw());
		view.getOpenVsaButton().addActionListener(e -> caricaVsa());
		view.getButtonEsegui().addActionListener(e -> elabora());
		view.getButtonExcel().addActionListener(e -> dvw.exportExcelVelocita());
	}

	private void caricaDvw() {
		File file = view.chooseFile("File DataVolley (*.dvw)", "dvw", "dvw");
		if (file != null) {
			try {
				// A failed read leaves the previous dvw in place.
				dvw = leggiDvw(file);
			} catch (IOException e) {
				view.showError("Impossibile leggere " + file.getPath());
			}
		}
	}

	private void caricaVsa() {
		File file = view.chooseFile("File VSA (*.vsa)", "vsa", "vsa");
		if (file != null) {
			try {
				vsa = leggiVsa(file);
			} catch (IOException e) {
				view.showError("Impossibile leggere " + file.getPath());
			}
		}
	}

	private void elabora() {
		// The merge runs before the save dialog, so cancelling the dialog still leaves dvw merged.
		dvw.merge(vsa);
		File file = view.saveFile(view.getButtonEsegui().getText().substring("Elabora ".length()));
		if (file != null) {
			try {
				salva(dvw, file);
				vsa.exportPdfVelocita(dvw);
			} catch (IOException e) {
				view.showError("Impossibile scrivere " + file.getPath());
			}
		}
	}

	public static DVW leggiDvw(File file) throws IOException {
		List<String> righe = Files.readAllLines(file.toPath(), CHARSET);
		// If the marker is missing, indexOf gives -1, so the header is empty and every line is
		// read as scouting.
		int fine = righe.indexOf(FINE_INTESTAZIONE);
		DVW dvw = new DVW();
		dvw.setIntestazione(new ArrayList<String>(righe.subList(0, fine + 1)), fine);
		dvw.setPunti(leggiPunti(righe.subList(fine + 1, righe.size()), Punto::new, Punto::new));
		return dvw;
	}

	public static VSA leggiVsa(File file) throws IOException {
		List<String> righe = Files.readAllLines(file.toPath(), CHARSET);
		int fine = righe.indexOf(FINE_INTESTAZIONE);
		VSA vsa = new VSA();
		vsa.setIntestazione(new ArrayList<String>(righe.subList(0, fine + 1)), fine);
		vsa.setPunti(leggiPunti(righe.subList(fine + 1, righe.size()), PuntoVsa::new, PuntoVsa::new));
		return vsa;
	}

	// raccoglie le righe nel punto in corso, chiuso dalla riga del punteggio;
	// la fine del set è un punto a sé
	private static <P> List<P> leggiPunti(List<String> righe, Function<List<String>, P> punto, Function<String, P> fineSet) {
		List<P> punti = new ArrayList<P>();
		List<String> scambio = new ArrayList<String>();
		for (String riga : righe) {
			if (riga.isEmpty()) {
				continue;
			}
			// End-of-set lines are checked first and do not close the exchange being collected.
			if (riga.startsWith(Punto.FINE_SET)) {
				punti.add(fineSet.apply(riga));
			} else {
				scambio.add(riga);
				// The score line belongs to the point it closes; any lines after the last score
				// line are never added.
				if (riga.startsWith(Punto.FINE_PUNTO_CASA) || riga.startsWith(Punto.FINE_PUNTO_OSPITE)) {
					punti.add(punto.apply(scambio));
					scambio = new ArrayList<String>();
				}
			}
		}
		return punti;
	}

	public static void salva(DVW dvw, File file) throws IOException {
		// Header and points are written back as one string in the same charset they were read
		// with.
		Files.write(file.toPath(), (dvw.printIntestazione() + dvw.toString()).getBytes(CHARSET));
	}
}
