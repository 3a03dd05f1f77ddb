/*
 * Groups one rally's RigaVsa rows and parses its end-of-rally line into owner, scores and set,
 * like Punto, but keeps no end row object. Instead toString regenerates that line from the parsed
 * values, with zero-padded scores, so the output keeps the layout the constructor reads. The
 * string constructor makes a set-end marker, and toString writes that back unchanged.
 * hasFalloFormazione and getRigaBySkill scan the rows.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class PuntoVsa {

    public static final String SQUADRA_CASA = "*";
    public static final String SQUADRA_OSPITE = "a";
    public static final String FINE_PUNTO_CASA = "*p";
    public static final String FINE_PUNTO_OSPITE = "ap";
    public static final String FINE_SET = "**";

    private List<RigaVsa> righe;
    private String proprietario;
    private String set;
    private int punteggioCasa;
    private int punteggioOspite;
    private String fineSet;

    public PuntoVsa(List<String> righeFinePunto) {
          this.righe=new ArrayList<>();
          for(String riga: righeFinePunto) {
            // The end row is parsed the same way as in Punto. Only its owner, scores and set are
            // kept, so any other fields of that line are lost when toString writes it.
            if (riga.startsWith(FINE_PUNTO_CASA) || riga.startsWith(FINE_PUNTO_OSPITE)) {
                this.proprietario = riga.substring(0, 1);
                String punti = riga.substring(2, 7);
                String[] split = punti.split(":");
                this.punteggioCasa = Integer.parseInt(split[0]);
                this.punteggioOspite = Integer.parseInt(split[1]);
                String[] rigaSplit = riga.split(";");
                if (rigaSplit.length >= 9) {
                    this.set=rigaSplit[8];
                }
            } else {
                this.righe.add(new RigaVsa(riga));
            }

          }
    }

    public PuntoVsa(String fineSet) {
        this.fineSet=fineSet;
    }

    @Override
    public String toString() {
        String result = "";
        if (!this.isFineSet())
        {
            for (RigaVsa r: this.righe)
            {
                result+=r.toString();
            }

            // With owner "*", scores 5 and 12 and set "2", this produces "*p05:12;;;;;;;;2;". The
            // eight semicolons put the set at split index 8, which is the index the constructor
            // reads.
            result+=proprietario+"p";
            result+=this.punteggiotoString(punteggioCasa)+":"+punteggiotoString(punteggioOspite);
            result+=";;;;;;;";
            result+=";";
            if (set != null && !"".equals(set)) {
                result+=set+";";
            }
            else {
                // Without a set an empty field is written, so the line still ends in a semicolon.
                result+=";";
            }
        }
        else
        {
            result=fineSet;
        }

        result+="\n";

        return result;
    }

    /**
     * Pads one-digit scores so the constructor's fixed substring(2, 7) window reads exactly
     * "dd:dd". For example 5 becomes "05", while 12 is left as it is.
     */
    private String punteggiotoString(int punteggio) {
        String text = String.valueOf(punteggio);
        if (text.length() == 1) {
            text="0"+text;
        }

        return text;
    }

    public List<RigaVsa> getRighe() {
        return righe;
    }

    public String getFineSet() {
        return fineSet;
    }

    public boolean isFineSet() {
        if (fineSet == null || "".equals(fineSet))
        {
            return false;
        }

        return true;
    }

    public int getPunteggioCasa() {
        return punteggioCasa;
    }

    public int getPunteggioOspite() {
        return punteggioOspite;
    }

    public String getSet() {

            return set;
    }

    public boolean isCasa() {
        if (proprietario.equals(PuntoVsa.SQUADRA_CASA)) {
            return true;
        }

        return false;
    }

    /**
     * True as soon as any row reports isFalloFormazione; a rally with no rows gives false.
     */
    public boolean hasFalloFormazione() {
        for (RigaVsa riga : this.getRighe())
        {
            if (riga.isFalloFormazione()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same lookup as Punto.getRigaBySkill: the first non-comment row with a matching skill, or
     * null.
     */
    public RigaVsa getRigaBySkill(String skill) {
        for (RigaVsa r: this.getRighe())
        {
            if (r.isCommento()) {
                continue;
            }

            if (r.getCampo0().getSkill() != null && r.getCampo0().getSkill().equals(skill)) {
                return r;
            }
        }

        return null;
    }
}
