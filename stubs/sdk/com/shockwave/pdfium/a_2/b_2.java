// Stand-in for pdfium's PdfDocument.Meta (not served): the meta data of a document, all empty.
package com.shockwave.pdfium.a_2;

public class b_2 {

    /** title */
    public String a() {
        return "";
    }

    /** author */
    public String b() {
        return "";
    }

    /** subject */
    public String c() {
        return "";
    }

    /** keywords */
    public String d() {
        return "";
    }

    /** creator */
    public String e() {
        return "";
    }

    /** producer */
    public String f() {
        return "";
    }

    /** creationDate */
    public String g() {
        return "";
    }

    /** modDate */
    public String h() {
        return "";
    }
}
