// Stand-in for android-pdf-viewer's OnLoadCompleteListener (not served): told the number of pages once a document is loaded.
package com.github.barteksc.pdfviewer.a;

public interface c_2 {

    void a(int nbPages);
}
