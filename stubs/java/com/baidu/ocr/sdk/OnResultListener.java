/*
 * Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.OnResultListener (the SDK is a downloaded AAR
 * that no registry serves): what com.baidu.ocr.sdk.OCR answers a request with, on the main thread.
 */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
