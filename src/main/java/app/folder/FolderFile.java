package app.folder;

/**
 * A file listed under an upload folder (UploadPayload.UploadFolder.files).
 */
public class FolderFile {
}
