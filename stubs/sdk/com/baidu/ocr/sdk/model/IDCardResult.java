// Stand-in for Baidu OCR SDK's IDCardResult: what was read from an identity card (the stand-in reads nothing).
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private String name;
    private String idNumber;

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }
}
