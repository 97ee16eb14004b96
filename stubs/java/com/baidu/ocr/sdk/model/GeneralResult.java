/*
 * Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.model.GeneralResult (the SDK is a downloaded AAR
 * that no registry serves): the lines of text read from a picture, top to bottom, empty when the
 * picture holds no text.
 */
package com.baidu.ocr.sdk.model;

import java.util.List;

public class GeneralResult {

    private final List<WordSimple> wordList;

    public GeneralResult(List<WordSimple> wordList) {
        this.wordList = wordList;
    }

    public List<WordSimple> getWordList() {
        return wordList;
    }
}
