/*
 * Splits a scouting line into its ";" fields, with field 0 wrapped in a Campo0, and joins them
 * back in toString. Readers fall back to "" for fields beyond the end of the line, while the arrow
 * setters write into the array directly.
 */
package model;

/**
 * Riga di scout: il codice (campo 0) e gli altri campi separati da ";"
 */
public class Riga {
    private static final int CAMPI = 26;

    private Campo0 campo0;
    private String[] campi;

    public Riga(String riga) {
        // The -1 limit keeps trailing empty fields, so a line rebuilt by toString has as many
        // separators as it was read with.
        this.campi = riga.split(";", -1);
        this.campo0 = new Campo0(campi[0]);
    }

    public Riga() {
        // 26 separators give 27 empty fields.
        this(";".repeat(CAMPI));
    }

    public Campo0 getCampo0() {
        return campo0;
    }

    public void setCampo0(String campo0) {
        this.campo0 = new Campo0(campo0);
    }

    public boolean isCommento() {
        return campo0.toString().startsWith(">");
    }

    public boolean isRigaSpeciale() {
        return !isCommento() && campo0.getSkill() == null;
    }

    public String getpCasa() {
        return getCampo(9);
    }

    public String getpOspite() {
        return getCampo(10);
    }

    public Formazione getCasa() {
        return new Formazione(getCampo(14), getCampo(15), getCampo(16), getCampo(17), getCampo(18), getCampo(19));
    }

    public Formazione getOspite() {
        return new Formazione(getCampo(20), getCampo(21), getCampo(22), getCampo(23), getCampo(24), getCampo(25));
    }

    public String getFrecciaA() {
        return getCampo(4);
    }

    public String getFrecciaB() {
        return getCampo(5);
    }

    public String getFrecciaC() {
        return getCampo(6);
    }

    public void setFrecciaA(String freccia) {
        campi[4] = freccia;
    }

    public void setFrecciaB(String freccia) {
        campi[5] = freccia;
    }

    public void setFrecciaC(String freccia) {
        campi[6] = freccia;
    }

    private String getCampo(int indice) {
        return indice < campi.length ? campi[indice] : "";
    }

    @Override
    public String toString() {
        // Field 0 is refreshed from campo0 first, so edits synced into its text reach the output.
        campi[0] = campo0.toString();
        return String.join(";", campi) + "\n";
    }
}
