/*
 * Stand-in for the QQ open SDK's internal HTTP result interface (com.tencent.open.a.g in the SDK's
 * obfuscated jar; the SDK, com.tencent.tauth:qqopensdk, is served by no registry). It replaces that
 * interface for com.tencent.open.a.d_2, the one SDK class the first commit holds, which implements
 * it around an okhttp3.Response. Only the members d_2 implements.
 */
package com.tencent.open.a;

import java.io.IOException;

interface g_2 {

    /** The response body as a string. */
    String a() throws IOException;

    /** The body's content length. */
    int b();

    /** The request mode the result was made with. */
    int c();

    /** The HTTP status code. */
    int d();
}
