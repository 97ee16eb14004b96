/*
 * Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.OnResultListener (Baidu AI OCR, served by no
 * registry): the callback of an OCR request, used by account/OcrHelper.
 */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
