/*
 * A VSA line that reports whether its code is the formation-fault marker.
 */
package model;

public class RigaVsa extends Riga {

    public RigaVsa(String riga) {
        super(riga);
    }

    public boolean isFalloFormazione() {
        return getCampo0().toString().equals(VSA.FALLO_FORMAZIONE);
    }
}
