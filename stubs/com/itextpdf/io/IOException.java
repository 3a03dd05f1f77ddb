/*
 * Stand-in for iText 7 (AGPL, not used here): only what model/VSA.java and model/DVW.java call,
 * handing the PDF work on to OpenPDF (com.lowagie.text).
 */
package com.itextpdf.io;

public class IOException extends RuntimeException {

    private static final long serialVersionUID = 1L;
}
