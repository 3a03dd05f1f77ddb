/*
 * Stand-in for iText 7 (AGPL, not used here): only what model/VSA.java and model/DVW.java call,
 * handing the PDF work on to OpenPDF (com.lowagie.text).
 */
package com.itextpdf.layout.element;

import com.itextpdf.layout.property.TextAlignment;
import com.lowagie.text.Element;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;

public class Cell {
    private final int rowspan;
    private final int colspan;
    private final StringBuilder text = new StringBuilder();
    private float fontSize = 12;
    private TextAlignment alignment;

    public Cell() {
        this(1, 1);
    }

    public Cell(int rowspan, int colspan) {
        this.rowspan = rowspan;
        this.colspan = colspan;
    }

    public Cell add(String text) {
        this.text.append(text);
        return this;
    }

    public Cell setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public Cell setTextAlignment(TextAlignment alignment) {
        this.alignment = alignment;
        return this;
    }

    /** OpenPDF cuts a colspan wider than the table to the whole row. */
    PdfPCell toPdfPCell() {
        PdfPCell cell = new PdfPCell(new Phrase(text.toString(), FontFactory.getFont(FontFactory.HELVETICA, fontSize)));
        cell.setRowspan(rowspan);
        cell.setColspan(colspan);
        if (alignment == TextAlignment.CENTER) {
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        }
        return cell;
    }
}
