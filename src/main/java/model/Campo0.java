/*
 * Holds a scouting code both as its text and as a grid of at least 20 characters, so callers can
 * read and replace fields by position. Setters edit the grid, and the text returned by toString
 * follows only after updateMain runs. Many setters call it themselves, but setNumero,
 * setNumeroFromVsa and setTarget never do, and the start, end and sub-end setters skip it when
 * aggiorna is false.
 */
package model;

/**
 * Codice di una riga di scout (campo 0), letto posizione per posizione:
 * una posizione oltre la fine del codice vale "~".
 */
public class Campo0 {
    private static final int LUNGHEZZA = 20;
    private static final String SKILLS = "SREABDF";

    private String main;
    private StringBuilder posizioni;

    public Campo0(String main) {
        this.main = main;
        this.posizioni = new StringBuilder(main);
        // Padding makes positions 0 to 19 readable; for example "a12A" becomes "a12A" followed by
        // sixteen "~".
        while (posizioni.length() < LUNGHEZZA) {
            posizioni.append('~');
        }
    }

    public String getTeam() {
        return posizioni.substring(0, 1);
    }

    public String getNumero() {
        return posizioni.substring(1, 3);
    }

    /**
     * @return null se la riga non è l'azione di un giocatore
     */
    public String getSkill() {
        String numero = getNumero();
        // A skill is reported only when the team is one of the two squads, the number is "$$" or
        // two digits, and position 3 is one of SREABDF.
        boolean azione = (getTeam().equals(Punto.SQUADRA_CASA) || getTeam().equals(Punto.SQUADRA_OSPITE))
                && (numero.equals("$$") || numero.matches("\\d\\d"))
                && SKILLS.indexOf(posizioni.charAt(3)) >= 0;
        return azione ? posizioni.substring(3, 4) : null;
    }

    public String getType() {
        return posizioni.substring(4, 5);
    }

    public String getVal() {
        return posizioni.substring(5, 6);
    }

    public String getCombination() {
        return posizioni.substring(6, 8);
    }

    public char getStart() {
        return posizioni.charAt(9);
    }

    public char getEnd() {
        return posizioni.charAt(10);
    }

    public char getSubEnd() {
        return posizioni.charAt(11);
    }

    public char getSkillType() {
        return posizioni.charAt(12);
    }

    public char getPlayer() {
        return posizioni.charAt(13);
    }

    public char getSpecial() {
        return posizioni.charAt(14);
    }

    public String getCustom() {
        return posizioni.substring(15, 20);
    }

    public boolean isPunto() {
        // Checks the text, not the grid, so grid edits not yet synced do not affect it.
        return main.startsWith(Punto.FINE_PUNTO_CASA) || main.startsWith(Punto.FINE_PUNTO_OSPITE);
    }

    public void setNumero(String numero) {
        // A single-digit number gets a leading zero, so "5" fills positions 1-2 as "05".
        posizioni.replace(1, 3, numero.length() == 1 ? "0" + numero : numero);
    }

    public void setNumeroFromVsa(String numero) {
        // Takes the value as given; a value whose length is not two shifts every later position.
        posizioni.replace(1, 3, numero);
    }

    public void setType(char type) {
        posizioni.setCharAt(4, type);
        updateMain();
    }

    public void setVal(char val) {
        posizioni.setCharAt(5, val);
        updateMain();
    }

    public void setCombination(String combination) {
        posizioni.replace(6, 8, combination);
        updateMain();
    }

    public void setTarget(char target) {
        posizioni.setCharAt(8, target);
    }

    public void setStart(char start, boolean aggiorna) {
        posizioni.setCharAt(9, start);
        if (aggiorna) {
            updateMain();
        }
    }

    public void setEnd(char end, boolean aggiorna) {
        posizioni.setCharAt(10, end);
        if (aggiorna) {
            updateMain();
        }
    }

    public void setSubEnd(char subEnd, boolean aggiorna) {
        posizioni.setCharAt(11, subEnd);
        if (aggiorna) {
            updateMain();
        }
    }

    public void setSkillType(char skillType) {
        posizioni.setCharAt(12, skillType);
        updateMain();
    }

    public void setPlayer(char player) {
        posizioni.setCharAt(13, player);
        updateMain();
    }

    public void setSpecial(char special) {
        posizioni.setCharAt(14, special);
        updateMain();
    }

    public void setCustom(String custom) {
        posizioni.replace(15, 20, custom);
        updateMain();
    }

    /**
     * Ricostruisce il codice dalle posizioni, senza le "~" finali
     */
    public void updateMain() {
        int fine = posizioni.length();
        // Only trailing "~" are removed, so an unset field in the middle stays as "~"; for example
        // "a05A" followed by sixteen "~" becomes "a05A", and a grid of only "~" gives an empty
        // code.
        while (fine > 0 && posizioni.charAt(fine - 1) == '~') {
            fine--;
        }
        main = posizioni.substring(0, fine);
    }

    /**
     * @return il codice VSA con i valori non rilevati ("?") vuoti ("~")
     */
    public String getStringToDvw() {
        // Works on the text, so grid edits not yet synced by updateMain are not included.
        return main.replace('?', '~');
    }

    @Override
    public String toString() {
        return main;
    }
}
