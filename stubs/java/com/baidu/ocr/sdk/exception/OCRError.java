/*
 * Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.exception.OCRError (Baidu AI OCR, served by
 * no registry): why a recognition failed, as account/OcrHelper reads it.
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
