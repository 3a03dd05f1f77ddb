/*
 * Stand-in for iText 7 (AGPL, not used here): only what model/VSA.java and model/DVW.java call,
 * handing the PDF work on to OpenPDF (com.lowagie.text).
 */
package com.itextpdf.kernel.pdf;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfContentByte;

public class PdfDocument {
    private final Document document = new Document();
    private final com.lowagie.text.pdf.PdfWriter writer;

    public PdfDocument(PdfWriter writer) {
        this.writer = com.lowagie.text.pdf.PdfWriter.getInstance(document, writer.stream);
    }

    /** The OpenPDF document that this one is drawn into. */
    public Document getDocument() {
        return document;
    }

    public PdfContentByte getCanvas() {
        return writer.getDirectContent();
    }
}
