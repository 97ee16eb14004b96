/*
 * Reports how one thumbnail download ended, keyed by the original url. success fills url and
 * localPath, and failure fills those plus errorMsg. errorMsg is null on every success event, so
 * check isSuccess first.
 */
package com.dorrivo.notes.common.bus;

/**
 * 下载反馈事件
 */
public class DownloadThumbEvent {
    public boolean isSuccess;
    public String url;            // 原始 URL（关联用）
    public String localPath;       // 保存的本地路径
    public String errorMsg;     // 错误信息（可选）

    // 工厂方法：创建成功事件
    public static DownloadThumbEvent success(String url, String localPath) {
        DownloadThumbEvent event = new DownloadThumbEvent();
        event.isSuccess = true;
        event.url = url;
        event.localPath = localPath;
        return event;
    }

    // 工厂方法：创建失败事件
    public static DownloadThumbEvent failure(String url, String localPath, String errorMsg) {
        DownloadThumbEvent event = new DownloadThumbEvent();
        event.isSuccess = false;
        event.url = url;
        event.localPath = localPath;
        event.errorMsg = errorMsg;
        return event;
    }
}
