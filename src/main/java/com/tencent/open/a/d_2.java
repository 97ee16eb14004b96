/*
 * Wraps an OkHttp Response and keeps its status code, a caller-supplied mode and the body length
 * at construction. The body text is read only on the first call to a() and cached after that.
 */
package com.tencent.open.a;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

class d_2 implements g_2 {

    private int e;
    private Response a;
    private String b = null;
    private int d;
    private int c;

    public d_2(Response response, int mode) {
        this.a = response;
        this.d = mode;
        this.c = response.code();
        ResponseBody body = a.body();
        // contentLength() returns -1 when the length is unknown, and that -1 is kept. The value is
        // cast to int.
        e = (body != null) ? (int) body.contentLength() : 0;
    }

    @Override
    public String a() throws IOException {
        // An OkHttp body can be consumed only once, so the string is cached. A missing body caches
        // "" so that later calls do not try to read it again.
        if (b == null) {
            ResponseBody body = a.body();
            if (body != null) {
                b = body.string();
            }
            if (b == null) {
                b = "";
            }
        }
        return b;
    }

    @Override
    public int b() {
        return e;
    }

    @Override
    public int c() {
        return d;
    }

    @Override
    public int d() {
        return c;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(this.getClass().getSimpleName() + '@'
                + hashCode());
        // The fields are appended with no separators, and b prints "null" until a() has run.
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb.toString();
    }
}
