/*
 * Plain download record outside the signed base, holding the url, save path and two byte lengths,
 * all changed only through setters.
 */
package net.evmedor.retrofit.bean.req;

public class DownloadInfoReq {

    /**
     * Both lengths start at 0 until set; nothing here keeps readLength within totalLength.
     */
    private long readLength;
    private String savePath;
    private long totalLength;
    private String url;


    public long getReadLength() {
        return readLength;
    }

    public String getSavePath() {
        return savePath;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public String getUrl() {
        return url;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
