/*
 * Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.model.AccessToken (Baidu AI OCR, served by no
 * registry). The local engine of the stand-in OCR needs no cloud token, so it carries nothing.
 */
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
