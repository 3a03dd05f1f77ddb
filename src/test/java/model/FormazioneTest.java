/*
 * Checks role lookup in Formazione for a lineup whose setter, 3, stands in zone 4. It also covers
 * numbers not on the court and empty slots.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FormazioneTest {

    // zone 1-6; palleggiatore 3, in zona 4 quando fase = 4
    private final Formazione formazione = new Formazione("12", "15", "18", "3", "7", "10");

    @Test
    public void ruoliDallaZonaDelPalleggiatore() {
        // Leading zeros do not matter: "03" matches the setter listed as "3".
        assertTrue(formazione.isPalleggiatore("03", 4));
        assertTrue(formazione.isSchiacciatore("7", 4));
        assertTrue(formazione.isCentrale("10", 4));
        assertTrue(formazione.isOpposto("12", 4));
        assertTrue(formazione.isSchiacciatore("15", 4));
        assertTrue(formazione.isCentrale("18", 4));
        assertFalse(formazione.isPalleggiatore("12", 4));
        // With fase 1 the setter role moves to zone 1, which holds 12.
        assertTrue(formazione.isPalleggiatore("12", 1));
    }

    @Test
    public void numeroNonInCampo() {
        assertFalse(formazione.isPalleggiatore("5", 4));
        // "$$" parses to -1, so it matches no player.
        assertFalse(formazione.isCentrale("$$", 4));
        assertEquals("3", formazione.getNumeroByZona("4"));
        // A lineup of empty slots gives null for any zone.
        assertNull(new Formazione("", "", "", "", "", "").getNumeroByZona("1"));
    }
}
