// Stand-in for pdfium's PdfDocument (not served): only its Meta and Bookmark, which the stand-in viewer gives empty.
package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {

    // The meta data of a document, all empty.
    public static class Meta {

        public String getTitle() {
            return "";
        }

        public String getAuthor() {
            return "";
        }

        public String getSubject() {
            return "";
        }

        public String getKeywords() {
            return "";
        }

        public String getCreator() {
            return "";
        }

        public String getProducer() {
            return "";
        }

        public String getCreationDate() {
            return "";
        }

        public String getModDate() {
            return "";
        }
    }

    // An entry of a document's table of contents, which the stand-in viewer never gives.
    public static class Bookmark {

        public List<Bookmark> getChildren() {
            return new ArrayList<>();
        }

        public boolean hasChildren() {
            return false;
        }

        public String getTitle() {
            return "";
        }

        public long getPageIdx() {
            return 0;
        }
    }
}
