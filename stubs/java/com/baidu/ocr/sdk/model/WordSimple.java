/*
 * Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.model.WordSimple (Baidu AI OCR, served by no
 * registry): one recognized line.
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
