/*
 * Merges scouting data from a VSA model into the points of a DVW match file and exports a
 * per-serve spreadsheet. setIntestazione parses the header once to build the home roster, the away
 * roster and the attack combination list, which setDistribuzione and the player-name lookups later
 * read. merge pairs each Punto with a PuntoVsa by set and score, then mergePunto rewrites or
 * inserts serve, reception, set and attack rows from the matching VSA rows. exportExcelVelocita
 * walks the points in order and writes one sheet row per serve, with counters that restart at each
 * new set.
 */
package model;

import com.itextpdf.io.IOException;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class DVW {

	/**
	 * Maximum number of surname letters returned by getGiocatoreCasa and getGiocatoreOspite.
	 */
	private static final int LENGHT_COGNOME = 3;

	/**
	 * Relative path, so the file and its parent folder are resolved against the working directory.
	 */
	public static final String DESTINATION_EXCEL = "excel/velocita.xls";

	private List<String> intestazione;

	private List<Punto> punti;

	/**
	 * Holds 100000 until setIntestazione stores the caller's index.
	 */
	private int indexFineIntestazione = 100000;

	private List<Combinazione> combinazioni;

	private List<Giocatore> giocatoriCasa;

	private List<Giocatore> giocatoriOspiti;

	public List<String> getIntestazione() {
		return intestazione;
	}

	/**
	 * Parses the three header sections in a single pass, each with its own state: 0 means the
	 * marker has not been seen, a positive value means rows are being collected, and -1 means the
	 * section has ended. A section runs from its marker to the next line starting with "[3", and
	 * the marker line itself is never added. Once a state is -1 it never returns to collecting, so
	 * a repeated marker is ignored.
	 */
	public void setIntestazione(List<String> intestazione, int index) {
		this.intestazione = intestazione;
		indexFineIntestazione = index;

		int indexCombinazioni = 0;
		int indexOspiti = 0;
		int indexCasa = 0;
		this.combinazioni = new ArrayList<Combinazione>();
		this.giocatoriCasa = new ArrayList<Giocatore>();
		this.giocatoriOspiti = new ArrayList<Giocatore>();

		for (int i = 0; i < this.intestazione.size(); i++) {
			String riga = this.intestazione.get(i);
			// The home marker is matched with contains, but the end of a section is matched with
			// startsWith.
			if (indexCasa == 0 && riga.contains("[3PLAYERS-H]")) {
				indexCasa = i;
			} else if (indexCasa != 0 && riga.startsWith("[3")) {
				indexCasa = -1;
			} else if (indexCasa > 0) {
				giocatoriCasa.add(new Giocatore(riga));
			}

			if (indexOspiti == 0 && riga.contains("[3PLAYERS-V]")) {
				indexOspiti = i;
			} else if (indexOspiti != 0 && riga.startsWith("[3")) {
				indexOspiti = -1;
			} else if (indexOspiti > 0) {
				giocatoriOspiti.add(new Giocatore(riga));
			}

			if (indexCombinazioni == 0 && riga.contains("[3ATTACKCOMBINATION]")) {
				indexCombinazioni = i;
			} else if (indexCombinazioni != 0 && riga.startsWith("[3")) {
				indexCombinazioni = -1;
			} else if (indexCombinazioni > 0) {
				combinazioni.add(new Combinazione(riga));
			}

		}
	}

	public void setPunti(List<Punto> punti) {
		this.punti = punti;
	}

	public List<Punto> getPunti() {
		return punti;
	}

	@Override
	public String toString() {
		String str = "";
		// Concatenates each point's own text with no separator.
		for (Punto p : punti) {
			str += p.toString();
		}
		return str;
	}

	public String printIntestazione() {
		String s = "";
		for (String r : intestazione) {
			s += r + "\n";
		}
		return s;
	}

	public int getIndexFineIntestazione() {
		return indexFineIntestazione;
	}

	/**
	 * Uses indexOf, so the row is located by equals. Returns null if the row is absent or is the
	 * last element.
	 */
	public Riga getNext(final List<Riga> list, Riga riga) {
		int idx = list.indexOf(riga);
		if (idx < 0 || idx + 1 == list.size()) {
			return null;
		}
		return list.get(idx + 1);
	}

	/**
	 * Returns null if the row is absent or is at index 0.
	 */
	public Riga getPrevious(final List<Riga> list, Riga riga) {
		int idx = list.indexOf(riga);
		if (idx <= 0)
			return null;
		return list.get(idx - 1);
	}

	/**
	 * Walks backwards from the row to the nearest earlier row whose field 0 is a point. It returns
	 * null at the start of the list, or when it steps onto a row containing "**" before finding
	 * one.
	 */
	public Riga getPunto(final List<Riga> list, Riga riga) {
		Riga prev = this.getPrevious(list, riga);
		while (prev != null && !prev.getCampo0().isPunto()) {
			prev = this.getPrevious(list, prev);
			if (prev == null) {
				break;
			}
			if (prev.getCampo0().toString().contains("**")) {
				return null;
			}
		}
		return prev;
	}

	/**
	 * For each point, every VSA point is scanned and the last one that matches wins. A match needs
	 * equal home and away scores, an equal set and a non-empty row list. Points with no match are
	 * left unchanged.
	 */
	public void merge(VSA modelVsa) {
		for (Punto punto : getPunti()) {
			// ricerca se nel vsa esiste lo stesso punto e lo stesso set
			PuntoVsa temp = null;
			for (PuntoVsa vsa : modelVsa.getPunti()) {
				if (vsa.getPunteggioCasa() == punto.getPunteggioCasa() && vsa.getPunteggioOspite() == punto.getPunteggioOspite() && vsa.getRighe() != null && !vsa.getRighe().isEmpty() && vsa.getSet().equals(punto.getSet())) {
					temp = vsa;
				}
			}

			if (temp != null) {
				mergePunto(punto, temp);
			}
		}
	}

	/**
	 * Merge di un punto con il corrispondente punto VSA: in caso di fallo di
	 * formazione elimina le azioni non speciali e aggiunge un commento,
	 * altrimenti aggiorna le azioni con i dati presi da VSA
	 */
	private void mergePunto(Punto punto, PuntoVsa vsa) {

		// When the VSA point has a formation fault, only special rows are kept. The i-- re-checks
		// the element that shifts into the removed slot. The appended comment row and the return
		// skip all skill merges.
		if (vsa.hasFalloFormazione()) {
			List<Riga> righe = punto.getRighe();
			for (int i = 0; i < righe.size(); i++) {
				if (!righe.get(i).isRigaSpeciale()) {
					punto.getRighe().remove(i);
					i--;
				}
			}
			Riga commento = new Riga(">>FalloFormazione");
			punto.getRighe().add(commento);
			return;
		}

		// salta righe speciali e commenti, combina le altre con le righe VSA
		boolean primaRigaNonSpeciale = true;
		for (int i = 0; i < punto.getRighe().size(); i++) {
			Riga riga = punto.getRighe().get(i);
			if (!riga.isRigaSpeciale() && !riga.isCommento()) {
				primaRigaNonSpeciale = false;
				// Each non-special, non-comment row is paired with the VSA row of the same skill
				// code (S, R, E, A). A skill missing from VSA leaves the row as it is.
				if (vsa.getRigaBySkill("S") != null && riga.getCampo0().getSkill().equals("S")) {
					mergeServizio(riga, vsa.getRigaBySkill("S"));
				} else if (vsa.getRigaBySkill("R") != null && riga.getCampo0().getSkill().equals("R")) {
					mergeRicezione(riga, vsa.getRigaBySkill("R"));

					// controllo se dopo questa riga va inserita l'alzata
					RigaVsa rigaVsa = vsa.getRigaBySkill("E");

					// A set row is inserted only when VSA has one, the point has no set row yet,
					// and the reception value is neither "=" nor "/".
					if (rigaVsa != null && punto.getAlzataCP() == null && !riga.getCampo0().getVal().equals("=") && !riga.getCampo0().getVal().equals("/")) {
						Riga nRiga = new Riga();
						nRiga.setCampo0(rigaVsa.getCampo0().getStringToDvw());

						// With VSA number "00" the number parsed from the VSA string is kept.
						// Otherwise the setter is looked up in the receiving team's formation by
						// its setter zone: home when the team is "*", away otherwise. If no player
						// is found, the number is left as parsed.
						if (rigaVsa.getCampo0().getNumero().equals("00")) {
							nRiga.getCampo0().updateMain();
						} else {
							// imposta come numero dell'alzata il palleggiatore
							// della squadra che riceve
							String team = riga.getCampo0().getTeam();
							if (team.equals("*")) {
								String pCasa = riga.getpCasa();
								String palleggiatore = riga.getCasa().getNumeroByZona(pCasa);
								if (palleggiatore != null) {
									nRiga.getCampo0().setNumero(palleggiatore);
									nRiga.getCampo0().updateMain();
								}
							} else {
								String pOspite = riga.getpOspite();
								String palleggiatore = riga.getOspite().getNumeroByZona(pOspite);
								if (palleggiatore != null) {
									nRiga.getCampo0().setNumero(palleggiatore);
									nRiga.getCampo0().updateMain();
								}
							}
						}
						mergeAlzata(nRiga, rigaVsa);
						// The pre-increment inserts the new row right after the reception and
						// moves i onto it, so the loop does not merge it again as an E row.
						punto.getRighe().add(++i, nRiga);
						setDistribuzione(punto, nRiga);
					}
				} else if (vsa.getRigaBySkill("E") != null && riga.getCampo0().getSkill().equals("E")) {
					// Reads the row before the set. VSA set data is applied only when that row is
					// a reception, but the distribution is always recomputed.
					Riga prec = punto.getRighe().get(i - 1);
					if (prec.getCampo0().getSkill().equals("R")) {
						mergeAlzata(riga, vsa.getRigaBySkill("E"));
					}
					setDistribuzione(punto, riga);
				} else if (vsa.getRigaBySkill("A") != null && riga.getCampo0().getSkill().equals("A")) {
					mergeAttacco(riga, vsa.getRigaBySkill("A"));
				}
			}
		}
	}

	// in funzione dell'attacco (combo se presente, altrimenti zona da cui parte
	// e da dove arriva l'attacco) aggiorna la riga passata indicando
	// la distribuzione
	private void setDistribuzione(Punto punto, Riga riga) {
		Riga atk = punto.getAttaccoCP();
		if (atk != null) {
			if ("".equals(atk.getCampo0().getCombination()) || "~~".equals(atk.getCampo0().getCombination()) || "??".equals(atk.getCampo0().getCombination())) {
				char start = atk.getCampo0().getStart();

				String numero = atk.getCampo0().getNumero();
				Formazione formazione = null;
				int fase = 0;
				if (atk.getCampo0().getTeam().equals("*")) {
					formazione = atk.getCasa();
					// Integer.parseInt throws NumberFormatException if the rotation field is not
					// numeric.
					fase = Integer.parseInt(atk.getpCasa());
				} else {
					formazione = atk.getOspite();
					fase = Integer.parseInt(atk.getpOspite());
				}
				if (start == '4') {
					if (formazione.isCentrale(numero, fase)) {
						riga.getCampo0().setTarget('C');
						riga.getCampo0().updateMain();
					} else if (formazione.isPalleggiatore(numero, fase)) {
						riga.getCampo0().setTarget('S');
						riga.getCampo0().updateMain();
					} else {
						riga.getCampo0().setTarget('F');
						riga.getCampo0().updateMain();
					}
				} else if (start == '3') {
					if (formazione.isSchiacciatore(numero, fase)) {
						riga.getCampo0().setTarget('F');
						riga.getCampo0().updateMain();
					} else if (formazione.isPalleggiatore(numero, fase)) {
						riga.getCampo0().setTarget('S');
						riga.getCampo0().updateMain();
					} else if (formazione.isOpposto(numero, fase)) {
						riga.getCampo0().setTarget('B');
						riga.getCampo0().updateMain();
					} else {
						riga.getCampo0().setTarget('C');
						riga.getCampo0().updateMain();
					}
				} else if (start == '2') {
					if (formazione.isCentrale(numero, fase)) {
						riga.getCampo0().setTarget('C');
						riga.getCampo0().updateMain();
					} else if (formazione.isPalleggiatore(numero, fase)) {
						riga.getCampo0().setTarget('S');
						riga.getCampo0().updateMain();
					} else {
						riga.getCampo0().setTarget('B');
						riga.getCampo0().updateMain();
					}
				} else if (start == '8') {
					riga.getCampo0().setTarget('P');
					riga.getCampo0().updateMain();
				} else if (start == '9') {
					riga.getCampo0().setTarget('B');
					riga.getCampo0().updateMain();
				} else if (start == '7') {
					riga.getCampo0().setTarget('F');
					riga.getCampo0().updateMain();
				}
			} else {
				// Looks the combination up in the header list and uses the first character of its
				// distribution. If several match, the last wins; if none match, the target is
				// unchanged.
				for (Combinazione c : combinazioni) {
					if (atk.getCampo0().getCombination().equals(c.getCodice())) {
						riga.getCampo0().setTarget(c.getDistribuzione().charAt(0));
						riga.getCampo0().updateMain();
					}
				}
			}
		}
	}

	/**
	 * Inserts a serve rebuilt from VSA at the given position, only when the point has no serve
	 * row.
	 */
	private void inserisciServizioSeMancante(int index, Punto punto, PuntoVsa puntoVsa) {
		RigaVsa vsa = puntoVsa.getRigaBySkill("S");
		if (vsa != null && punto.getRigaBySkill("S") == null) {
			Riga riga = new Riga();
			mergeServizio(riga, vsa);
			punto.getRighe().add(index, riga);
			index++;
		}
	}

	/**
	 * Inserts a reception rebuilt from VSA at the given position, only when the point has no
	 * reception row.
	 */
	private void inserisciRicezioneSeMancante(int index, Punto punto, PuntoVsa puntoVsa) {
		RigaVsa vsa = puntoVsa.getRigaBySkill("R");
		if (vsa != null && punto.getRigaBySkill("R") == null) {
			Riga riga = new Riga();
			mergeRicezione(riga, vsa);
			punto.getRighe().add(index, riga);
			index++;
		}
	}

	/**
	 * Inserts a set rebuilt from VSA at the given position, only when the point has no set row.
	 */
	private void inserisciAlzataSeMancante(int index, Punto punto, PuntoVsa puntoVsa) {
		RigaVsa rigaVsa = puntoVsa.getRigaBySkill("E");
		if (rigaVsa != null && punto.getRigaBySkill("E") == null) {
			Riga riga = new Riga();
			mergeAlzata(riga, rigaVsa);
			punto.getRighe().add(index, riga);
			index++;
		}
	}

	/**
	 * A '?' in the VSA data means unknown, so each field is copied only when known. End zone,
	 * sub-zone and arrows are copied only when the start is known and both end values are known.
	 */
	private void mergeServizio(Riga riga, RigaVsa vsa) {
		if (!vsa.getCampo0().getType().equals("?")) {
			riga.getCampo0().setType(vsa.getCampo0().getType().charAt(0));
		}
		if (vsa.getCampo0().getSpecial() != '?') {
			riga.getCampo0().setSpecial(vsa.getCampo0().getSpecial());
		}
		char start = vsa.getCampo0().getStart();
		char end = vsa.getCampo0().getEnd();
		char subEnd = vsa.getCampo0().getSubEnd();
		if (start != '?') {
			riga.getCampo0().setStart(start, true);
			if (end != '?' && subEnd != '?') {
				riga.getCampo0().setEnd(end, true);
				riga.getCampo0().setSubEnd(subEnd, true);
				riga.setFrecciaA(vsa.getFrecciaA());
				riga.setFrecciaB(vsa.getFrecciaB());
				riga.setFrecciaC(vsa.getFrecciaC());
			}
		}
		// Custom data is taken from VSA only if it is not "~~~~~" and has at most 5 characters. An
		// existing custom containing "V" is kept, and createExcel later reports it as "V".
		if (!vsa.getCampo0().getCustom().equals("~~~~~") && vsa.getCampo0().getCustom().length() <= 5) {
			System.out.println(riga.getCampo0().getCustom());
			if (!riga.getCampo0().getCustom().contains("V")) {
				riga.getCampo0().setCustom(vsa.getCampo0().getCustom());
			}
		}

	}

	/**
	 * Copies only the skill type and player code, each when not '?'.
	 */
	private void mergeRicezione(Riga riga, RigaVsa vsa) {
		if (vsa.getCampo0().getSkillType() != '?') {
			riga.getCampo0().setSkillType(vsa.getCampo0().getSkillType());
		}
		if (vsa.getCampo0().getPlayer() != '?') {
			riga.getCampo0().setPlayer(vsa.getCampo0().getPlayer());
		}
	}

	/**
	 * VSA number "00" becomes "$$". The combination is copied unless "??", the value unless "?",
	 * and end data with arrows only when both end and sub-end are known.
	 */
	private void mergeAlzata(Riga riga, RigaVsa vsa) {
		if (vsa.getCampo0().getNumero().equals("00")) {
			riga.getCampo0().setNumeroFromVsa("$$");
			riga.getCampo0().updateMain();
		}

		if (vsa.getCampo0().getSkillType() != '?') {
			riga.getCampo0().setSkillType(vsa.getCampo0().getSkillType());
		}
		if (!vsa.getCampo0().getCombination().equals("??")) {
			riga.getCampo0().setCombination(vsa.getCampo0().getCombination());
		}
		if (!vsa.getCampo0().getVal().equals("?")) {
			riga.getCampo0().setVal(vsa.getCampo0().getVal().charAt(0));
		}
		char end = vsa.getCampo0().getEnd();
		char subEnd = vsa.getCampo0().getSubEnd();
		if (end != '?' && subEnd != '?') {
			riga.getCampo0().setEnd(end, true);
			riga.getCampo0().setSubEnd(subEnd, true);
			riga.setFrecciaA(vsa.getFrecciaA());
			riga.setFrecciaB(vsa.getFrecciaB());
			riga.setFrecciaC(vsa.getFrecciaC());
		}
	}

	/**
	 * Same known-value rule as the other merges. End zone and sub-zone are copied without the
	 * arrow fields.
	 */
	private void mergeAttacco(Riga riga, RigaVsa vsa) {
		if (vsa.getCampo0().getSkillType() != '?') {
			riga.getCampo0().setSkillType(vsa.getCampo0().getSkillType());
		}
		if (vsa.getCampo0().getPlayer() != '?') {
			riga.getCampo0().setPlayer(vsa.getCampo0().getPlayer());
		}
		if (vsa.getCampo0().getSpecial() != '?') {
			riga.getCampo0().setSpecial(vsa.getCampo0().getSpecial());
		}
		char end = vsa.getCampo0().getEnd();
		char subEnd = vsa.getCampo0().getSubEnd();
		if (end != '?' && subEnd != '?') {
			riga.getCampo0().setEnd(end, true);
			riga.getCampo0().setSubEnd(subEnd, true);
		}

	}

	/**
	 * Compares numbers as integers, so "07" matches "7"; a non-numeric number throws
	 * NumberFormatException. Returns the surname cut to 3 letters in upper case ("Rossi" gives
	 * "ROS", "Li" gives "LI"), or "" when no home player has that number. It needs setIntestazione
	 * to have filled the roster first.
	 */
	public String getGiocatoreCasa(String numero) {
		int num = Integer.parseInt(numero);
		for (Giocatore g : giocatoriCasa) {
			int numg = Integer.parseInt(g.getNumero());

			if (numg == num) {
				if (g.getCognome().length() > LENGHT_COGNOME) {
					return g.getCognome().substring(0, LENGHT_COGNOME).toUpperCase();

				} else {
					return g.getCognome().toUpperCase();
				}
			}
		}
		return "";
	}

	/**
	 * Same lookup as getGiocatoreCasa, against the away roster.
	 */
	public String getGiocatoreOspite(String numero) {
		int num = Integer.parseInt(numero);
		for (Giocatore g : giocatoriOspiti) {
			int numg = Integer.parseInt(g.getNumero());
			if (numg == num) {
				if (g.getCognome().length() > LENGHT_COGNOME) {
					return g.getCognome().substring(0, LENGHT_COGNOME).toUpperCase();

				} else {
					return g.getCognome().toUpperCase();
				}
			}
		}
		return "";
	}

	public void exportExcelVelocita() {
		File file = new File(DESTINATION_EXCEL);
		// Creates the "excel" folder first, because FileOutputStream does not create missing
		// directories.
		file.getParentFile().mkdirs();
		try {
			createExcel(DVW.DESTINATION_EXCEL);
		} catch (IOException | java.io.IOException e) {
			e.printStackTrace();
		}
	}

	private void createExcel(String dest) throws IOException, java.io.IOException {

		Workbook wb = new HSSFWorkbook();

		Sheet sheet = wb.createSheet("Velocità");
		List<Row> table = new ArrayList<Row>();
		int numRow = 0;

		Map<String, Integer> conteggioCasa = new HashMap<String, Integer>();
		Map<String, Integer> conteggioOspite = new HashMap<String, Integer>();
		// Starts at "0", so the first point with any other set value clears both counters.
		String set = "0";

		// if battutaRicezione = false --> battuta
		// if_battutaRicezione = true --> ricezione
		boolean battutaRicezione = false;

		for (Punto p : getPunti()) {
			if (set == null || !set.equals(p.getSet())) {
				set = p.getSet();
				conteggioCasa.clear();
				conteggioOspite.clear();
			}
			// The flag carries over from point to point. A point containing "**" clears it and one
			// containing ">>BR" sets it; ">>BR" is checked second, so it wins when both appear.
			if (p.toString().contains("**")) {
			    	battutaRicezione = false;
			}
			if (p.toString().contains(">>BR")) {
			    	battutaRicezione = true;
			}

			Riga servizio = p.getServizio();
			if (servizio != null) {
				// Rows are created only for points with a serve, so table indexes and numRow
				// always advance together.
				table.add(sheet.createRow(numRow));
				table.get(numRow).createCell(0).setCellValue(servizio.getCampo0().getTeam());
				table.get(numRow).createCell(1).setCellValue(servizio.getCampo0().getNumero());
				// Column 2 holds "SQ" for types U and Q and "SM" for T, M and H; any other type
				// leaves the cell absent.
				switch (servizio.getCampo0().getType()) {
				case "U":
				case "Q":
					table.get(numRow).createCell(2).setCellValue("SQ");
					break;
				case "T":
				case "M":
				case "H":
					table.get(numRow).createCell(2).setCellValue("SM");
				}
				table.get(numRow).createCell(3).setCellValue(servizio.getCampo0().getVal());
				if(battutaRicezione) {
				    	table.get(numRow).createCell(4).setCellValue("2");
				} else {
				    	table.get(numRow).createCell(4).setCellValue("1");
				}
				table.get(numRow).createCell(5).setCellValue(p.getSet());

				// For an error serve, column 6 holds "N" when the special code is N and "F"
				// otherwise. Other serves get "V", or the custom field with '~' turned into
				// spaces.
				if ("=".equals(servizio.getCampo0().getVal())) {
					if ('N' == servizio.getCampo0().getSpecial()) {
						table.get(numRow).createCell(6).setCellValue("N");
					} else {
						table.get(numRow).createCell(6).setCellValue("F");
					}
				} else {
					if (servizio.getCampo0().getCustom().contains("V")) {
						table.get(numRow).createCell(6).setCellValue("V");
					} else {
						table.get(numRow).createCell(6).setCellValue(servizio.getCampo0().getCustom().replace('~', ' '));

					}
				}
				// Column 7 is the serving player's running serve count within the current set,
				// kept separately per team. For example, the third serve of home player 12 in a
				// set writes 3. Teams other than "*" and "a" get no count.
				if ("*".equals(servizio.getCampo0().getTeam())) {
					int conteggio;
					if (conteggioCasa.containsKey(servizio.getCampo0().getNumero())) {
						conteggio = conteggioCasa.get(servizio.getCampo0().getNumero()) + 1;
						conteggioCasa.put(servizio.getCampo0().getNumero(), conteggio);
					} else {
						conteggioCasa.put(servizio.getCampo0().getNumero(), 1);
					}
					table.get(numRow).createCell(7).setCellValue(conteggioCasa.get(servizio.getCampo0().getNumero()));
				} else if ("a".equals(servizio.getCampo0().getTeam())) {
					int conteggio = 1;
					if(conteggioOspite.get(servizio.getCampo0().getNumero()) != null){
						conteggio = conteggioOspite.get(servizio.getCampo0().getNumero()) + 1;
					}
					System.out.println("conteggio: " + conteggio);
					conteggioOspite.put(servizio.getCampo0().getNumero(), conteggio);

					table.get(numRow).createCell(7).setCellValue(conteggioOspite.get(servizio.getCampo0().getNumero()));

				}
				numRow++;
			}
		}

		// Overwrites any existing file at the destination.
		FileOutputStream fileOut = new FileOutputStream(dest);
		wb.write(fileOut);
		fileOut.close();
		wb.close();

	}
}
