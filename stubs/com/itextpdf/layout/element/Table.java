/*
 * Stand-in for iText 7 (AGPL, not used here): only what model/VSA.java and model/DVW.java call,
 * handing the PDF work on to OpenPDF (com.lowagie.text).
 */
package com.itextpdf.layout.element;

import com.itextpdf.layout.property.UnitValue;
import com.lowagie.text.pdf.PdfPTable;

public class Table {
    private final PdfPTable table;

    /** @param widths the columns' relative widths */
    public Table(float[] widths) {
        table = new PdfPTable(widths);
    }

    public void setWidth(UnitValue width) {
        table.setWidthPercentage(width.getValue());
    }

    public void addCell(Cell cell) {
        table.addCell(cell.toPdfPCell());
    }

    public PdfPTable toPdfPTable() {
        return table;
    }
}
