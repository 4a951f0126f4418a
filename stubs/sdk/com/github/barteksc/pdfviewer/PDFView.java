// Stand-in for android-pdf-viewer's PDFView (not served): a view that draws no pages, only its plain background; a loaded document has no pages, meta or bookmarks.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.a.c_2;
import com.github.barteksc.pdfviewer.a.d;
import com.shockwave.pdfium.a_2.a_3;
import com.shockwave.pdfium.a_2.b_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends RelativeLayout {

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    /** Starts configuring the document to show from a file. */
    public Configurator a(File file) {
        return new Configurator();
    }

    public b_2 getDocumentMeta() {
        return new b_2();
    }

    public List<a_3> getTableOfContents() {
        return new ArrayList<>();
    }

    public class Configurator {
        private c_2 onLoadCompleteListener;

        /** defaultPage */
        public Configurator a(int defaultPage) {
            return this;
        }

        /** onPageChange */
        public Configurator a(d onPageChangeListener) {
            return this;
        }

        /** enableAnnotationRendering */
        public Configurator a(boolean annotationRendering) {
            return this;
        }

        /** onLoad */
        public Configurator a(c_2 onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        /** scrollHandle */
        public Configurator a(com.github.barteksc.pdfviewer.c.a_2 scrollHandle) {
            return this;
        }

        /** spacing */
        public Configurator b(int spacing) {
            return this;
        }

        /** load: the stand-in reads no pages, so the document loads with none. */
        public void a() {
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.a(0);
            }
        }
    }
}
