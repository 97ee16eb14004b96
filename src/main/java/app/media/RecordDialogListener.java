/*
 * Connects the importer's recording popup to the import flow: a finished recording is imported as
 * audio (type 2) with its file deleted after storing, while a cancel only ends the listener's
 * progress; both close the popup.
 */
package app.media;

import popup.AudioRecordPopup;

public class RecordDialogListener implements AudioRecordPopup.MediaRecordListener {
    private final FileImporter importer;

    public RecordDialogListener(FileImporter importer) {
        this.importer = importer;
    }

    @Override
    public void onRecordFileCreated(String filePath) {

    }

    @Override
    public void onComplete(String filePath) {
        importer.importFile(null, filePath,
                2, true);
        FileImporter.getRecordDialog(importer).dismiss();
    }

    @Override
    public void onCancel() {
        if (FileImporter.getListener(importer) != null) {
            FileImporter.getListener(importer).onFinish();
        }
        FileImporter.getRecordDialog(importer).dismiss();
    }
}
