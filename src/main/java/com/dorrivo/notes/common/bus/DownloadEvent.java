/*
 * Reports how one download ended, keyed by the original url so a receiver can match it to its
 * request. success sets isSuccess true with url and savePath, and failure sets isSuccess false and
 * also fills errorMsg.
 */
package com.dorrivo.notes.common.bus;

/**
 * 下载反馈事件
 */
public class DownloadEvent {
    public boolean isSuccess;
    public String url;            // 原始 URL（关联用）
    public String savePath;       // 保存的本地路径
    public String errorMsg;     // 错误信息（可选）

    // 工厂方法：创建成功事件
    public static DownloadEvent success(String url, String savePath) {
        DownloadEvent event = new DownloadEvent();
        event.isSuccess = true;
        event.url = url;
        event.savePath = savePath;
        return event;
    }

    // 工厂方法：创建失败事件
    public static DownloadEvent failure(String url, String savePath, String errorMsg) {
        DownloadEvent event = new DownloadEvent();
        event.isSuccess = false;
        event.url = url;
        event.savePath = savePath;
        event.errorMsg = errorMsg;
        return event;
    }
}
