/*
 * Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.exception.OCRError (the SDK is a downloaded AAR
 * that no registry serves): why a request of the stand-in com.baidu.ocr.sdk.OCR failed. The error
 * code is tesseract's exit code, or -1 when tesseract could not be run.
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    private final int errorCode;

    public OCRError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
