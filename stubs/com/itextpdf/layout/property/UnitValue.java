/*
 * Stand-in for iText 7 (AGPL, not used here): only what model/VSA.java and model/DVW.java call,
 * handing the PDF work on to OpenPDF (com.lowagie.text).
 */
package com.itextpdf.layout.property;

/** A width in percent of the space it stands in. */
public class UnitValue {
    private final float value;

    private UnitValue(float value) {
        this.value = value;
    }

    /**
     * Percent only, unlike iText.
     */
    public static UnitValue createPercentValue(float percent) {
        return new UnitValue(percent);
    }

    public float getValue() {
        return value;
    }
}
