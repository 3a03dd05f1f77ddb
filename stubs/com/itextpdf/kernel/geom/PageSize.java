/*
 * Stand-in for iText 7 (AGPL, not used here): only what model/VSA.java and model/DVW.java call,
 * handing the PDF work on to OpenPDF (com.lowagie.text).
 */
package com.itextpdf.kernel.geom;

public class PageSize extends Rectangle {
    public static final PageSize A4 = new PageSize(595, 842);

    public PageSize(float width, float height) {
        super(0, 0, width, height);
    }
}
