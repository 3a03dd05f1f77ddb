/*
 * Reads one ";"-separated row, keeping field 0 as the code and field 8 as the distribution; the
 * distribution stays null when split returns fewer than nine fields, including when field 8 is an
 * empty last field.
 */
package model;

public class Combinazione {
    private String codice;
    private String distribuzione;

    public Combinazione(String riga) {
        String[] splitted = riga.split(";");
        this.codice = splitted[0];
        if (splitted.length > 8) {
            this.distribuzione = splitted[8];
        }
    }

    public String getCodice() {
        return codice;
    }

    public String getDistribuzione() {
        return distribuzione;
    }
}
