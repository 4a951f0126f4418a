// Stand-in for android-pdf-viewer's OnPageChangeListener (not served): told the page shown and the number of pages.
package com.github.barteksc.pdfviewer.a;

public interface d {

    void a(int page, int pageCount);
}
