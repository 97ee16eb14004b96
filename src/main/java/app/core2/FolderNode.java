/*
 * Generic holder that pairs a directory value with a list of file values and a flag saying whether
 * the node is expanded.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

public class FolderNode<D, F> {

    public D directory;
    public List<F> fileList;
    public boolean expanded;

    public void setFileList(List<F> fileList) {
        this.fileList = fileList;
    }

    public D getDirectory() {
        return directory;
    }

    public List<F> getFileList() {
        // Creates and stores an empty list the first time no list is set, so callers never get
        // null; setFileList(null) brings this back.
        if (fileList == null) {
            fileList = new ArrayList<>();
        }
        return fileList;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setDirectory(D directory) {
        this.directory = directory;
    }

    public void setExpanded(boolean expand) {
        this.expanded = expand;
    }


}
