/*
 * Holds six shirt numbers indexed by court zone and says who stands in a zone or holds a role.
 * Roles are worked out from the setter's zone, passed as fase: each role check moves the index on
 * from fase, wrapping modulo 6. Numbers are compared as integers, so "03" matches "3".
 */
package model;

/**
 * I sei giocatori in campo di una squadra, dalla zona 1 alla zona 6
 */
public class Formazione {
    private String[] giocatori;

    public Formazione(String... giocatori) {
        this.giocatori = giocatori;
    }

    /**
     * Zones are matched as the text "1" to "6"; an empty slot or any other zone gives null.
     */
    public String getNumeroByZona(String zona) {
        for (int i = 0; i < giocatori.length; i++) {
            if (String.valueOf(i + 1).equals(zona) && !giocatori[i].isEmpty()) {
                return giocatori[i];
            }
        }
        return null;
    }

    public boolean isPalleggiatore(String numero, int fase) {
        return isRuolo(numero, fase, 0);
    }

    public boolean isSchiacciatore(String numero, int fase) {
        return isRuolo(numero, fase, 1) || isRuolo(numero, fase, 4);
    }

    public boolean isCentrale(String numero, int fase) {
        return isRuolo(numero, fase, 2) || isRuolo(numero, fase, 5);
    }

    public boolean isOpposto(String numero, int fase) {
        return isRuolo(numero, fase, 3);
    }

    // il ruolo è la distanza in zone dal palleggiatore, che è in zona fase
    private boolean isRuolo(String numero, int fase, int distanza) {
        // fase is expected from 1 to 6. Example: fase 4 with distanza 3 reads index (4-1+3)%6 = 0,
        // which is zone 1.
        int giocatore = numero(giocatori[(fase - 1 + distanza) % 6]);
        // Text that is not a number parses to -1, so an empty slot or "$$" never matches.
        return giocatore >= 0 && giocatore == numero(numero);
    }

    private static int numero(String testo) {
        try {
            return Integer.parseInt(testo);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
