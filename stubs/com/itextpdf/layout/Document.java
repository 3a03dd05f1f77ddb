/*
 * Stand-in for iText 7 (AGPL, not used here): only what model/VSA.java and model/DVW.java call,
 * handing the PDF work on to OpenPDF (com.lowagie.text).
 */
package com.itextpdf.layout;

import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.Table;

public class Document {
    private final PdfDocument pdf;
    private ColumnDocumentRenderer renderer;

    public Document(PdfDocument pdf, PageSize pageSize) {
        this.pdf = pdf;
        pdf.getDocument().setPageSize(new com.lowagie.text.Rectangle(pageSize.getWidth(), pageSize.getHeight()));
        pdf.getDocument().open();
    }

    public PdfDocument getPdfDocument() {
        return pdf;
    }

    public void setRenderer(ColumnDocumentRenderer renderer) {
        this.renderer = renderer;
    }

    public void add(Table table) {
        // Needs setRenderer first; iText has a default renderer.
        renderer.add(table);
    }

    public void close() {
        pdf.getDocument().close();
    }
}
