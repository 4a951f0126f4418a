// Stand-in for pdfium's PdfDocument.Bookmark (not served): an entry of a document's table of contents, which the stand-in viewer never gives.
package com.shockwave.pdfium.a_2;

import java.util.ArrayList;
import java.util.List;

public class a_3 {

    /** getChildren */
    public List<a_3> a() {
        return new ArrayList<>();
    }

    /** hasChildren */
    public boolean b() {
        return false;
    }

    /** getTitle */
    public String c() {
        return "";
    }

    /** getPageIdx */
    public long d() {
        return 0;
    }
}
