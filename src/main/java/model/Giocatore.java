/*
 * Parses one semicolon-separated line into a player, taking field 1 as the number and field 9 as
 * the surname, but only when the line has more than nine fields; otherwise both stay null.
 */
package model;

public class Giocatore {
    private String numero;
    private String cognome;

    public Giocatore(String riga) {
        String[] splitted = riga.split(";");
        if (splitted.length > 9) {
            this.numero=splitted[1];
            this.cognome=splitted[9];
        }
    }

    public String getNumero() {
        return numero;
    }

    public String getCognome() {
        return cognome;
    }
}
