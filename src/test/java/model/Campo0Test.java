/*
 * Checks how Campo0 splits an action code into fixed-position fields (team, number, skill, type,
 * value, zones, custom), how toString rebuilds it, and how the setters change the rebuilt text.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Campo0Test {

    @Test
    public void codiceLettoERiscrittoUguale() {
        // Positions are 0 team, 1-2 number, 3 skill, 4 type, 5 value, then start, end and subzone
        // at 9, 10 and 11.
        Campo0 servizio = new Campo0("*03SM-~~~16C");
        assertEquals("*", servizio.getTeam());
        assertEquals("03", servizio.getNumero());
        assertEquals("S", servizio.getSkill());
        assertEquals("M", servizio.getType());
        assertEquals("-", servizio.getVal());
        assertEquals('1', servizio.getStart());
        assertEquals('6', servizio.getEnd());
        assertEquals('C', servizio.getSubEnd());
        assertEquals("*03SM-~~~16C", servizio.toString());
        // A code that has not been changed comes back exactly as read, trailing tildes included.
        assertEquals("a02EQ#K1~~3C~~~~~~~~", new Campo0("a02EQ#K1~~3C~~~~~~~~").toString());
    }

    @Test
    public void codiceCortoLeggeVuoto() {
        // Fields past the end of a short code read as '~', and custom reads as five of them.
        Campo0 attacco = new Campo0("a04AH-V5");
        assertEquals("V5", attacco.getCombination());
        assertEquals('~', attacco.getStart());
        assertEquals('~', attacco.getSpecial());
        assertEquals("~~~~~", attacco.getCustom());
    }

    @Test
    public void rigaSenzaAzioneNonHaSkill() {
        assertTrue(new Campo0("*p01:00").isPunto());
        assertTrue(new Campo0("ap01:01").isPunto());
        assertFalse(new Campo0("*P03").isPunto());
        // None of these non-action codes, the empty string included, gives a skill.
        for (String codice : new String[] {"*P03", "az1", "*c77:32", "*T", "*p01:00", "**1set", ">>BR", ""}) {
            assertNull(codice, new Campo0(codice).getSkill());
        }
        // "$$" in the number position still leaves the skill readable.
        assertEquals("R", new Campo0("a$$R").getSkill());
    }

    @Test
    public void modificaRicostruitaSenzaTildeFinali() {
        Campo0 alzata = new Campo0("a02EQ#K1~~3C~~~~~~~~");
        // Once a field changes, the code is rebuilt with its trailing tildes trimmed.
        alzata.setVal('+');
        assertEquals("a02EQ+K1~~3C", alzata.toString());
        alzata.setNumero("7");
        alzata.setTarget('F');
        // The test calls updateMain after setNumero and setTarget; "7" comes back padded as "07".
        alzata.updateMain();
        assertEquals("a07EQ+K1F~3C", alzata.toString());
        alzata.setNumeroFromVsa("$$");
        alzata.setEnd('~', false);
        alzata.setSubEnd('~', true);
        assertEquals("a$$EQ+K1F", alzata.toString());

        Campo0 servizio = new Campo0("*03SM-~~~16C");
        servizio.setCustom("85~~~");
        assertEquals("*03SM-~~~16C~~~85", servizio.toString());
    }

    @Test
    public void stringaPerDvwSenzaPuntiInterrogativi() {
        // Question marks, as left by unmeasured VSA fields, become tildes in the string written to
        // the DVW.
        assertEquals("*03S~~~~~16C~~~85~~~", new Campo0("*03S??~~~16C~~~85~~~").getStringToDvw());
    }
}
