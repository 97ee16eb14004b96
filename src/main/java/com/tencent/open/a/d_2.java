package com.tencent.open.a;

import java.io.IOException;

import pk.l0;
import pk.m0_2;

class d_2 implements g_2 {

    private int e;
    private l0 a;
    private String b = null;
    private int d;
    private int c;

    public d_2(l0 response, int mode) {
        this.a = response;
        this.d = mode;
        this.c = response.e();
        m0_2 body = a.a();
        // A null body gives 0; the long length is narrowed to int.
        e = (body != null) ? (int) body.contentLength() : 0;
    }

    @Override
    public String a() throws IOException {
        // Read once and cached; a null body or string becomes "", so later calls skip the read.
        if (b == null) {
            m0_2 body = a.a();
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
        // Shows "null" until a() has been called.
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb.toString();
    }
}
