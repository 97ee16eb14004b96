/*
 * Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.model.WordSimple (the SDK is a downloaded AAR
 * that no registry serves): one line of text read from a picture.
 */
package com.baidu.ocr.sdk.model;

public class WordSimple {

    private final String words;

    public WordSimple(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }
}
