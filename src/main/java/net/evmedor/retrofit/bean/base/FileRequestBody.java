/*
 * Wraps another request body so that writing it reports upload progress. writeTo routes the inner
 * body's bytes through a counting sink, and every write calls the listener with the total length
 * and the bytes written so far. Content type and length are delegated unchanged to the wrapped
 * body.
 */
package net.evmedor.retrofit.bean.base;

import androidx.annotation.NonNull;

import java.io.IOException;

import listener.ProgressListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public final class FileRequestBody extends RequestBody {

    //实际的待包装请求体
    private final RequestBody requestBody;
    //进度回调接口
    private final ProgressListener callback;

    public FileRequestBody(RequestBody requestBody, ProgressListener callback) {
        this.requestBody = requestBody;
        this.callback = callback;
    }

    /**
     * A fresh counter is made on each writeTo call, so a repeated write reports progress from zero
     * again.
     */
    private Sink sink(Sink sink) {
        ForwardingSink proccessSink = new ForwardingSink(sink) {
            //当前写入字节数
            long bytesWritten = 0L;
            //总字节长度，避免多次调用contentLength()方法
            long contentLength = 0L;

            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {
                // Bytes are passed on before counting, so a failed write throws without reporting
                // progress.
                super.write(source, byteCount);
                // A length of 0 is looked up again on each write, while -1 for an unknown length
                // is kept and reported as the total.
                if (contentLength == 0) {
                    //获得contentLength的值，后续不再调用
                    contentLength = contentLength();
                }
                //增加当前写入的字节数
                bytesWritten += byteCount;
                //回调
                callback.onProgress(contentLength, bytesWritten);
            }
        };
        return proccessSink;
    }

    /**
     * 重写调用实际的请求体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    /**
     * 重写调用实际的请求体的contentLength
     *
     * @return contentLength
     * @throws IOException 异常
     */
    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    /**
     * 重写进行写入
     *
     * @param sink BufferedSink
     * @throws IOException 异常
     */
    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {

        //包装完成的BufferedSink
        BufferedSink bufferedSink = Okio.buffer(sink(sink));
        //写入
        requestBody.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();

    }

}
