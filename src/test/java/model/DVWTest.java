/*
 * Builds a one-rally DVW model in memory, merges made-up VSA rallies into it and checks the
 * rewritten action codes. The serve takes fields and arrows from the matching VSA rally. A set is
 * inserted or completed, and its target comes from the attack combination or the attacker's role.
 * A formation fault replaces the rally.
 */
package model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DVWTest {

    // palleggiatori in zona 1: casa 3, ospiti 2
    private static final String CAMPI = ";;;;;;;;1;1;1;1;100;;3;7;10;12;15;18;2;4;6;8;9;11;";

    // ricezione che il VSA non ha misurato
    private static final String RICEZIONE_VSA = "a09R???????????~~~~~";

    /**
     * Adds the shared trailing fields to each code and closes the rally with a point line.
     */
    private static List<String> righe(String campi, String... codici) {
        List<String> righe = new ArrayList<>();
        for (String codice : codici) {
            righe.add(codice + campi);
        }
        righe.add("*p01:00" + campi);
        return righe;
    }

    private static PuntoVsa vsa(String set, String... codici) {
        // Split on semicolons with the code as field 0, the set number is field 8, so vsa("1",
        // ...) and vsa("2", ...) belong to different sets.
        return new PuntoVsa(righe(";;;;0170;-1-1;7830;;" + set + ";", codici));
    }

    private static Punto merge(String[] dvw, PuntoVsa... vsa) {
        DVW modello = new DVW();
        // Index 3 marks [3SCOUT] as the end of the header; the X1 combination line is what gives
        // target C in the distribution test.
        modello.setIntestazione(Arrays.asList("[3DATAVOLLEYSCOUT]", "[3ATTACKCOMBINATION]", "X1;3;M;Q;C;;;;C;;;;", "[3SCOUT]"), 3);
        Punto punto = new Punto(righe(CAMPI, dvw));
        modello.setPunti(Arrays.asList(punto));
        VSA modelloVsa = new VSA();
        modelloVsa.setPunti(Arrays.asList(vsa));
        modello.merge(modelloVsa);
        // Returns the DVW rally, which merge edits in place.
        return punto;
    }

    private static String codici(Punto punto) {
        String codici = "";
        for (Riga riga : punto.getRighe()) {
            codici += riga.getCampo0() + " ";
        }
        return codici.trim();
    }

    @Test
    public void servizio() {
        // In CAMPI, field 8 is "1", so only the set-1 VSA rally matches.
        Punto punto = merge(new String[] {"*03SM-~~~16C"},
                vsa("2", "*03SH?~~~59A~~~99~~~"), vsa("1", "*03SQ?~~~25B~~~85~~~"));
        Riga servizio = punto.getRighe().get(0);
        // Type Q and zones 25B come from the VSA, the DVW value '-' stays because the VSA gives
        // '?', and speed 85 is added.
        assertEquals("*03SQ-~~~25B~~~85", servizio.getCampo0().toString());
        assertEquals("0170;-1-1;7830", servizio.getFrecciaA() + ";" + servizio.getFrecciaB() + ";" + servizio.getFrecciaC());

        // "?" non si copia, la velocità non sostituisce una "V"
        servizio = merge(new String[] {"*03SM=~~~16C~~N~V"}, vsa("1", "*03S??~~~2?B~~?85~~~")).getRighe().get(0);
        assertEquals("*03SM=~~~26C~~N~V", servizio.getCampo0().toString());
        assertEquals("", servizio.getFrecciaA());
    }

    @Test
    public void ricezioneEAlzataInserita() {
        String[] dvw = {"*03SM-~~~16C", "a09RM+~~~16C", "a04AH-~~~46A"};
        // The inserted set takes the away setter's number 02 instead of the VSA's 05, and the
        // reception gains the W measured by the VSA.
        assertEquals("*03SM-~~~16C a09RM+~~~16CW a02EQ#~~F~3C a04AH-~~~46A",
                codici(merge(dvw, vsa("1", "a09R??~~~~~~W?~~~~~~", "a05EQ#~~~~3C~~~~~~~~"))));
        // When the reception is unmeasured and the VSA number is 00, the setter is written as $$.
        assertEquals("*03SM-~~~16C a09RM+~~~16C a$$EQ#~~F~3C a04AH-~~~46A",
                codici(merge(dvw, vsa("1", RICEZIONE_VSA, "a00EQ#~~~~3C~~~~~~~~"))));
        // After an '=' reception no set is inserted.
        assertEquals("*03SM-~~~16C a09RM=~~~16C",
                codici(merge(new String[] {"*03SM-~~~16C", "a09RM=~~~16C"}, vsa("1", RICEZIONE_VSA, "a05EQ#~~~~3C~~~~~~~~"))));
    }

    @Test
    public void distribuzioneDallaCombinazioneODalRuolo() {
        // Target C comes from the X1 line in the header's combination table.
        assertEquals("*03SM-~~~16C a09RM+~~~16C a02EQ#~~C~3C a04AH-X1~36A",
                codici(merge(new String[] {"*03SM-~~~16C", "a09RM+~~~16C", "a04AH-X1~36A"},
                        vsa("1", RICEZIONE_VSA, "a05EQ#~~~~3C~~~~~~~~"))));
        // attacco da zona 3 dell'opposto (zona 4) su un'alzata già presente
        assertEquals("a09RM+~~~16C a02EH+~~B~3C a08AH-~~~36A",
                codici(merge(new String[] {"a09RM+~~~16C", "a02EH+~~~~3C", "a08AH-~~~36A"},
                        vsa("1", "a05E??????????~~~~~~"))));
    }

    @Test
    public void falloDiFormazione() {
        // The formation-fault rally replaces everything from the serve on, the point line
        // included, with one >>FalloFormazione line. Only the lines before the serve are kept.
        Punto punto = merge(new String[] {"*P03", "*z1", "*03SM-~~~16C", "a09RM+~~~16C"},
                vsa("1", VSA.FALLO_FORMAZIONE));
        assertEquals("*P03 *z1 >>FalloFormazione", codici(punto));
        // The new line prints as its bare code plus a newline, without trailing fields.
        assertEquals(">>FalloFormazione\n", punto.getRighe().get(2).toString());
    }
}
