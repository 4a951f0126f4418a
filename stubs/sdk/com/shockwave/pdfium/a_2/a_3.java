// Stand-in for pdfium's PdfDocument.Bookmark (not served): an entry of a document's table of contents, with its children.
package com.shockwave.pdfium.a_2;

import java.util.ArrayList;
import java.util.List;

public class a_3 {
    private final List<a_3> children = new ArrayList<>();
    private String title;
    private long pageIdx;

    /** getChildren */
    public List<a_3> a() {
        return children;
    }

    /** hasChildren */
    public boolean b() {
        return !children.isEmpty();
    }

    /** getTitle */
    public String c() {
        return title;
    }

    /** getPageIdx */
    public long d() {
        return pageIdx;
    }
}
