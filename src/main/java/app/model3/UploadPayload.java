/*
 * Plain data holder with public mutable fields: an enabled flag that starts true, a total, a
 * result code, and lists of upload items and folders that each hold a title, key, path and file
 * list.
 */
package app.model3;

import java.util.List;

import app.folder.FolderFile;
import app.statistics.StatisticsItem;

public class UploadPayload {
    public boolean enabled = true;
    public int total;
    public List<UploadItem> items;
    public List<UploadFolder> folders;

    public int code;

    public static class UploadItem {
        public String title;
        public String key;
        public String path;
        public List<model.HistogramBar> files;
    }

    public static class UploadFolder {
        public String title;
        public String key;
        public String path;
        public List<bean.StatisticsItem> files; // 对应的子文件列表
    }
}
