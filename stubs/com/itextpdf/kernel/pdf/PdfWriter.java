/*
 * Stand-in for iText 7 (AGPL, not used here): only what model/VSA.java and model/DVW.java call,
 * handing the PDF work on to OpenPDF (com.lowagie.text).
 */
package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

public class PdfWriter {
    final OutputStream stream;

    public PdfWriter(OutputStream stream) {
        this.stream = stream;
    }
}
