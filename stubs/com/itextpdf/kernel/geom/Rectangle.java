/*
 * Stand-in for iText 7 (AGPL, not used here): only what model/VSA.java and model/DVW.java call,
 * handing the PDF work on to OpenPDF (com.lowagie.text).
 */
package com.itextpdf.kernel.geom;

public class Rectangle {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
