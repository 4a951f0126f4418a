// Stand-in for android-pdf-viewer's OnLoadCompleteListener (not served): told the number of pages once a document is loaded.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
