/*
 * Stand-in for iText 7 (AGPL, not used here): only what model/VSA.java and model/DVW.java call,
 * handing the PDF work on to OpenPDF (com.lowagie.text).
 */
package com.itextpdf.layout;

import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.layout.element.Table;
import com.lowagie.text.pdf.ColumnText;

/** Lays the content down the columns, left to right, then onto a new page. */
public class ColumnDocumentRenderer {
    private final Document document;
    private final Rectangle[] columns;
    private int column;

    public ColumnDocumentRenderer(Document document, Rectangle[] columns) {
        this.document = document;
        this.columns = columns;
    }

    void add(Table table) {
        ColumnText text = new ColumnText(document.getPdfDocument().getCanvas());
        text.addElement(table.toPdfPTable());
        int status = ColumnText.START_COLUMN;
        while (ColumnText.hasMoreText(status)) {
            if (column == columns.length) {
                document.getPdfDocument().getDocument().newPage();
                column = 0;
            }
            Rectangle r = columns[column];
            text.setSimpleColumn(r.getX(), r.getY(), r.getX() + r.getWidth(), r.getY() + r.getHeight());
            status = text.go();
            if (ColumnText.hasMoreText(status)) {
                column++;
            }
        }
    }
}
