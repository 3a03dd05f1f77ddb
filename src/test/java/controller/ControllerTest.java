/*
 * Tests the Controller's file round trip on bundled resources: it reads a DVW and a VSA file,
 * merges the VSA into the DVW, saves the result, and exports speed reports to Excel and PDF. Each
 * test reads partita.dvw and partita.vsa fresh from the classpath, so one test's merge never
 * reaches another. Saved files go to a JUnit temporary folder. The exports are read back from the
 * fixed paths DVW.DESTINATION_EXCEL and VSA.DESTINATION_PDF.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import model.DVW;
import model.Punto;
import model.VSA;

public class ControllerTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	/**
	 * The leading slash makes the name absolute on the classpath rather than relative to the
	 * controller package.
	 */
	private static File risorsa(String nome) throws URISyntaxException {
		return new File(ControllerTest.class.getResource("/" + nome).toURI());
	}

	private static DVW partita() throws Exception {
		return Controller.leggiDvw(risorsa("partita.dvw"));
	}

	@Test
	public void leggeDvw() throws Exception {
		DVW dvw = partita();
		// The end-of-header index points at the [3SCOUT] line itself.
		assertEquals("[3SCOUT]", dvw.getIntestazione().get(dvw.getIndexFineIntestazione()));
		assertEquals("ROS", dvw.getGiocatoreCasa("03"));
		assertEquals("GIA", dvw.getGiocatoreOspite("4"));
		List<Punto> punti = dvw.getPunti();
		assertEquals(4, punti.size());
		assertEquals(5, punti.get(0).getRighe().size());
		assertEquals(1, punti.get(1).getPunteggioOspite());
		assertTrue(punti.get(2).isFineSet());
		assertEquals("2", punti.get(3).getSet());
	}

	@Test
	public void leggeVsa() throws Exception {
		VSA vsa = Controller.leggiVsa(risorsa("partita.vsa"));
		assertEquals(2, vsa.getIndexFineIntestazione());
		assertEquals(3, vsa.getPunti().size());
		assertEquals("a02EQ#K1~~3C~~~~~~~~", vsa.getPunti().get(0).getRigaBySkill("E").getCampo0().toString());
		assertTrue(vsa.getPunti().get(1).isFineSet());
	}

	@Test
	public void salvaIlMerge() throws Exception {
		DVW dvw = partita();
		dvw.merge(Controller.leggiVsa(risorsa("partita.vsa")));
		File file = cartella.newFile("partita.dvw");
		Controller.salva(dvw, file);

		// Both files are read with Controller.CHARSET, so the platform's default encoding cannot
		// skew the comparison.
		List<String> lette = Files.readAllLines(risorsa("partita.dvw").toPath(), Controller.CHARSET);
		List<String> scritte = Files.readAllLines(file.toPath(), Controller.CHARSET);
		// remove(Object) drops only the first empty line of the original, which lines its indices
		// up with the saved file.
		lette.remove("");
		String formazioni = ";;1;1;1;1;101;;3;7;10;12;15;18;2;4;6;8;9;11;";
		assertEquals(lette.subList(0, 19), scritte.subList(0, 19));
		// The first serve takes type, zones, speed 85 and the arrow fields from the VSA, and the
		// starting lineups follow them.
		assertEquals("*03SQ-~~~16C~~~85;;;;0170;-1-1;7830" + formazioni, scritte.get(19));
		// substring(12) skips the 12-character code, so only the code part is checked for the
		// added W.
		assertEquals("a09RM+~~~16CW" + lette.get(20).substring(12), scritte.get(20));
		// This set line is new. It sits between reception and attack, so every later original line
		// moves down one index in the saved file, hence the size plus one at the end.
		assertEquals("a02EQ#K1F~3C;;;;4250;-1-1;-1-1;;;;;;;;;;;;;;;;;;;;", scritte.get(21));
		assertEquals("a04AH-V5~46AT" + lette.get(21).substring(12), scritte.get(22));
		assertEquals(lette.subList(22, 26), scritte.subList(23, 27));
		assertEquals("*03SQ+~~~15B~~~72" + lette.get(26).substring(12), scritte.get(27));
		assertEquals(lette.get(27), scritte.get(28));
		assertEquals(lette.size() + 1, scritte.size());
	}

	@Test
	public void esportaExcel() throws Exception {
		DVW dvw = partita();
		dvw.merge(Controller.leggiVsa(risorsa("partita.vsa")));
		dvw.exportExcelVelocita();
		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(DVW.DESTINATION_EXCEL))) {
			Sheet sheet = wb.getSheetAt(0);
			assertEquals(3, sheet.getPhysicalNumberOfRows());
			Row servizio = sheet.getRow(0);
			// The first seven cells, joined with spaces removed, must read as the serve code
			// followed by its speed.
			assertEquals("*03SQ-1185", testo(servizio, 0, 7).replace(" ", ""));
			assertEquals(1, (int) servizio.getCell(7).getNumericCellValue());
			assertEquals("N", sheet.getRow(1).getCell(6).getStringCellValue());
			assertEquals(2, (int) sheet.getRow(1).getCell(7).getNumericCellValue());
			assertEquals("2", sheet.getRow(2).getCell(5).getStringCellValue());
			assertEquals(1, (int) sheet.getRow(2).getCell(7).getNumericCellValue());
		}
	}

	/**
	 * Joins the string cells from da (inclusive) to a (exclusive); every cell in that range must
	 * exist and hold text.
	 */
	private static String testo(Row riga, int da, int a) {
		String testo = "";
		for (int i = da; i < a; i++) {
			testo += riga.getCell(i).getStringCellValue();
		}
		return testo;
	}

	@Test
	public void esportaPdf() throws Exception {
		VSA vsa = Controller.leggiVsa(risorsa("partita.vsa"));
		DVW dvw = partita();
		dvw.merge(vsa);
		vsa.exportPdfVelocita(dvw);
		PdfReader reader = new PdfReader(VSA.DESTINATION_PDF);
		String testo = new PdfTextExtractor(reader).getTextFromPage(1);
		reader.close();
		assertTrue(testo, testo.contains("#03 - ROS"));
		assertTrue(testo, testo.contains("Set: 2"));
		// The speed 85 must come earlier in the page text than the set 2 heading.
		assertTrue(testo, testo.indexOf("85") < testo.indexOf("Set: 2"));
	}
}
