/*
 * Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.model.GeneralBasicParams (Baidu AI OCR, served
 * by no registry): the image to recognize.
 */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {

    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}
