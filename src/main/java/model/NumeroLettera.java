/*
 * Pairs a number string with one character. isStessoNumero compares a given string to the stored
 * number with equals, so a null argument throws instead of returning false.
 */
package model;

public class NumeroLettera {
    private String numero;
    private char lettera;

    public NumeroLettera(String numero, char lettera) {
        this.numero=numero;
        this.lettera=lettera;
    }

    public String getNumero() {
        return this.numero;
    }

    public char getLettera() {
        return lettera;
    }

    public boolean isStessoNumero(String num) {
        if (num.equals(this.numero)) {
            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        return this.numero+" \u00e2\u20ac\u00a2 "+this.lettera;
    }
}
