// Stand-in for android-pdf-viewer's DefaultScrollHandle (not served): the handle beside the pages, which the stand-in view does not show.
package com.github.barteksc.pdfviewer.c;

import android.content.Context;

public class a_2 {

    public a_2(Context context) {
    }
}
