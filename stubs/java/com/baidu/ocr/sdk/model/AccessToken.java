/*
 * Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.model.AccessToken (the SDK is a downloaded AAR
 * that no registry serves): the answer to OCR.initAccessToken. The stand-in reads pictures with the
 * local tesseract, which needs no token, so it carries nothing.
 */
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
