/*
 * Groups the rows of one rally. The list constructor sorts raw text lines into ordinary rows and
 * an end-of-rally row, and from that end row it reads which side won the rally, the home and away
 * scores and the set. The string constructor builds a set-end marker instead, and isFineSet tells
 * the two kinds apart. The finder methods scan the ordinary rows by the skill code of each row's
 * first field, alone or by pairs of neighbouring rows.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class Punto {

    /**
     * Each side constant is the first character of its FINE_PUNTO prefix, so isCasa can compare it
     * with proprietario.
     */
    public static final String SQUADRA_CASA = "*";
    public static final String SQUADRA_OSPITE = "a";
    public static final String FINE_PUNTO_CASA = "*p";
    public static final String FINE_PUNTO_OSPITE = "ap";
    public static final String FINE_SET = "**";

    private List<Riga> righe;
    private String proprietario;
    private String set;
    private int punteggioCasa;
    private int punteggioOspite;
    private String fineSet;
    private Riga finePunto;

    public Punto(List<String> righeFinePunto) {
          this.righe=new ArrayList<>();
          for(String riga: righeFinePunto) {
            if (riga.startsWith(FINE_PUNTO_CASA) || riga.startsWith(FINE_PUNTO_OSPITE)) {
                // For "*p25:23;..." the owner is "*" and substring(2, 7) is "25:23", giving home
                // 25 and away 23. The line needs at least 7 characters and two numeric parts, or
                // this throws. If several end rows are present, the last one wins.
                this.proprietario = riga.substring(0, 1);
                String punti = riga.substring(2, 7);
                String[] split = punti.split(":");
                this.punteggioCasa = Integer.parseInt(split[0]);
                this.punteggioOspite = Integer.parseInt(split[1]);
                finePunto = new Riga(riga);
                String[] rigaSplit = riga.split(";");
                // The set is the ninth semicolon field; when the line is shorter it stays null,
                // and VSA.createPdf then skips this rally.
                if (rigaSplit.length >= 9) {
                    this.set=rigaSplit[8];
                }
            } else {
                // Every line without an end prefix becomes a row, comment rows included, in input
                // order.
                this.righe.add(new Riga(riga));
            }
        }
    }

    /**
     * In this mode righe stays null, so getRighe returns null; getServizio checks for that.
     */
    public Punto(String fineSet) {
        this.fineSet=fineSet;
    }

    @Override
    public String toString() {
        // In a normal rally the text is rebuilt as each row's text followed by the end row's text.
        String result = "";
        if (fineSet == null || "".equals(fineSet))
        {
            for (Riga r: this.righe)
            {
                result+=r.toString();
            }

            result+=finePunto.toString();
        }
        else
        {
            result=fineSet+"\n";
        }

        return result;
    }

    public List<Riga> getRighe() {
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
        if (proprietario.equals(Punto.SQUADRA_CASA)) {
            return true;
        }

        return false;
    }

    public Riga getFinePunto() {
        return finePunto;
    }

    /**
     * Returns the first non-comment row whose skill equals the argument, or null if there is none.
     */
    public Riga getRigaBySkill(String skill) {
        for (Riga r: this.getRighe())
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

    /**
     * The loop starts at 1 so that each row has a predecessor. It returns the first non-comment
     * row with skill "E" that comes directly after a row with skill "R". The predecessor is not
     * checked for being a comment. For rows R, E, A this gives the E row.
     */
    public Riga getAlzataCP() {

        List<Riga> lista = this.getRighe();
        for (int i=1; i<lista.size(); i++) {
            Riga r = lista.get(i);
            Riga prec = lista.get(i-1);
            if (!r.isCommento() && r.getCampo0().getSkill() != null && r.getCampo0().getSkill().equals("E") &&
            prec.getCampo0().getSkill() != null && prec.getCampo0().getSkill().equals("R")) {
                return r;
            }
        }

        return null;
    }

    /**
     * Returns the first non-comment row with skill "S". It gives null when there is no such row or
     * when the rally is a set-end marker without a row list.
     */
    public Riga getServizio() {
        List<Riga> lista = this.getRighe();
        if (lista != null) {
            for (int i=0; i<lista.size();i++)
            {
                Riga r = lista.get(i);
                if (!r.isCommento() && r.getCampo0().getSkill() != null && r.getCampo0().getSkill().equals("S")) {
                    return r;
                }
            }

            return null;
        }

        return null;
    }

    /**
     * The loop stops one row before the end so that i+1 stays in range. It returns the following
     * "A" row, not the "E" row: for rows R, E, A it gives A.
     */
    public Riga getAttaccoCP() {
        List<Riga> lista = this.getRighe();
        for (int i=0; i<lista.size()-1;i++)
        {
            Riga r = lista.get(i);
            Riga succ = lista.get(i+1);
            if (!r.isCommento() && r.getCampo0().getSkill() != null && r.getCampo0().getSkill().equals("E")
                    && succ.getCampo0().getSkill() != null && succ.getCampo0().getSkill().equals("A")) {
                return succ;
            }
        }

        return null;
    }

}
