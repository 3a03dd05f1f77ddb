/*
 * Holds a scout file's header lines and its list of PuntoVsa rallies, rebuilds the rally text
 * through toString, and offers neighbour lookups over RigaVsa lists. Separately, exportPdfVelocita
 * writes a serve table built from a DVW model's Punto rallies to a fixed PDF path. For this,
 * createPdf lays out A4 pages in three flowing columns, adds a heading when the set changes, and
 * adds one five-cell row for each rally that has a serve. File-not-found errors are printed inside
 * createPdf, and iText I/O errors are printed by exportPdfVelocita, instead of being passed up to
 * the caller.
 */
package model;

import com.itextpdf.io.IOException;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.ColumnDocumentRenderer;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.property.TextAlignment;
import com.itextpdf.layout.property.UnitValue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

public class VSA {
    public static final String FALLO_FORMAZIONE = ">>FalloFormazione";
    public static final String DESTINATION_PDF = "pdf/velocita.pdf";

    private List<String> intestazione;
    private List<PuntoVsa> punti;
    /**
     * Keeps 100000 until setIntestazione supplies the real index together with the header.
     */
    private int indexFineIntestazione=100000;

    public List<String> getIntestazione() {
        return intestazione;
    }

    public void setIntestazione(List<String> intestazione, int index) {
        this.intestazione = intestazione;
        this.indexFineIntestazione=index;
    }

    public void setPunti(List<PuntoVsa> punti) {
        this.punti = punti;
    }

    public List<PuntoVsa> getPunti() {
        return punti;
    }

    @Override
    public String toString() {
        String result = "";
        for (PuntoVsa p: punti)
        {
            result+=p.toString();
        }

        return result;
    }

    public String printIntestazione() {
        String text = "";
        for (String r: intestazione)
        {
            text+=r+"\n";
        }

        return text;
    }

    public int getIndexFineIntestazione() {
        return indexFineIntestazione;
    }

    /**
     * indexOf finds the first element equal to riga. The result is null when riga is absent or is
     * the last element.
     */
    public RigaVsa getNext(List<RigaVsa> list, RigaVsa riga) {
        int idx = list.indexOf(riga);
        if (idx < 0 || idx+1 == list.size()) {
            return null;
        }

        return list.get(idx+1);
    }

    /**
     * Returns null when riga is absent or is at index 0.
     */
    public RigaVsa getPrevious(List<RigaVsa> list, RigaVsa riga) {
        int idx = list.indexOf(riga);
        if (idx <= 0) {
            return null;
        }

        return list.get(idx-1);
    }

    /**
     * Walks back from the row before riga to the nearest row whose first field is a point row. It
     * gives null when it runs past the start of the list or meets a row whose first field text
     * contains "**". That set-end check is not applied to the first row examined.
     */
    public RigaVsa getPunto(List<RigaVsa> list, RigaVsa riga) {
        RigaVsa prev = getPrevious(list,  riga);
        while (!prev.getCampo0().isPunto()) {
            prev = getPrevious(list,  prev);
            if (prev == null) {
                break;
            }
            if (prev.getCampo0().toString().contains(PuntoVsa.FINE_SET))
            {
                return null;
            }
        }

        return prev;
    }

    public void exportPdfVelocita(DVW dvwModel)
    {
        File file = new File(DESTINATION_PDF);
        // The parent "pdf" directory must exist first, or opening the output stream fails with
        // FileNotFoundException.
        file.getParentFile().mkdirs();
        try {
            this.createPdf(DESTINATION_PDF, dvwModel);
        }
        catch(IOException ex) {
            ex.printStackTrace();
        }
    }

    public void createPdf(String dest, DVW model) throws IOException {
        //Initialize PDF writer
        PdfWriter writer = null;
        try {
            FileOutputStream fos = new FileOutputStream(dest);
            writer = new PdfWriter(fos);

            PdfDocument pdf = new PdfDocument(writer);
            PageSize pageSize = PageSize.A4;
            Document document = new Document(pdf,pageSize);
            // For A4 (595 by 842 points) with a 36-point margin, each column is (595 - 72 + 10) /
            // 3, about 177.7 points wide, and 770 points tall. The outer two columns are shifted 5
            // points outward.
            float offSet = 36;
            float columnWidth = (pageSize.getWidth() - offSet * 2 + 10) / 3;
            float columnHeight = pageSize.getHeight() - offSet * 2;
            Rectangle[] columns =
                    {
                            new Rectangle(offSet-5, offSet, columnWidth, columnHeight),
                            new Rectangle(offSet+columnWidth, offSet, columnWidth, columnHeight),
                            new Rectangle(offSet+columnWidth*2+5, offSet, columnWidth, columnHeight)
                    };
            // The renderer fills the three rectangles in turn and then moves on to a new page.
            document.setRenderer(new ColumnDocumentRenderer(document, columns));
            // Five relative widths, one for each cell a serve row adds: score, player, type, value
            // and custom.
            Table table = new Table(new float[]{3, 5, 1, 1, 2});
            table.setWidth(UnitValue.createPercentValue(100));

            // Starting at "1" means the first set gets no heading. A heading is added when a rally
            // carries a different non-null set. For sets 1, 1, 2 the heading "Set: 2" appears
            // before the third rally.
            String set = "1";
            for (Punto p : model.getPunti())
            {
                if (p.getSet() != null && !p.getSet().equals(set)) {
                    set=p.getSet();
                    table.addCell(new Cell(1, 12)
                            .add("Set: "+set));
                }

                // Rallies whose set is null or differs from the current one are skipped; set-end
                // Punto objects also have a null set.
                if (!set.equals(p.getSet())) {
                    continue;
                }

                // Rallies without a serve row add no cells.
                Riga servizio = p.getServizio();
                if (servizio != null) {
                    table.addCell(new Cell()
                            .add(servizio.getCampo0().getTeam()+" "+p.getPunteggioCasa()+":"+p.getPunteggioOspite())
                            .setFontSize(10));
                    String numero = servizio.getCampo0().getNumero();
                    // "$$" is written as it is instead of looking up a player. Otherwise team "*"
                    // selects the home roster and any other team selects the away roster.
                    if (!numero.equals("$$"))
                    {
                        if (servizio.getCampo0().getTeam().equals("*")) {
                            table.addCell(new Cell()
                                    .add("#"+numero+" - "+model.getGiocatoreCasa(numero)));
                        }
                        else {
                            table.addCell(new Cell()
                                    .add("#"+numero+" - "+model.getGiocatoreOspite(numero)));
                        }
                    }
                    else
                    {
                        table.addCell(new Cell()
                                .add("$$"));
                    }

                    table.addCell(new Cell()
                            .add(servizio.getCampo0().getType())
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(10));
                    table.addCell(new Cell()
                            .add(servizio.getCampo0().getVal())
                            .setTextAlignment(TextAlignment.CENTER));
                    // Tildes in the custom field are shown as spaces.
                    table.addCell(new Cell()
                            .add(servizio.getCampo0().getCustom().replace('~',' '))
                            .setTextAlignment(TextAlignment.CENTER));

                }
            }

            document.add(table);
            // Closing the document finishes the PDF and releases the output file.
            document.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
