/*
 * Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.model.GeneralBasicParams (the SDK is a
 * downloaded AAR that no registry serves): the picture to read with OCR.recognizeGeneralBasic.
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
