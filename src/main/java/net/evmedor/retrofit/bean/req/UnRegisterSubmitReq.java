/*
 * Plain fields for the closing request, serializable so pages can pass it along.
 */
package net.evmedor.retrofit.bean.req;

import java.io.Serializable;
import java.util.List;

import net.evmedor.retrofit.bean.base.BaseReq;

/**
 * Closes the account: the picked reasons, free text, contact, picture URLs and the SMS code that
 * proves the phone. It travels between the unregister pages in a Bundle.
 */
public class UnRegisterSubmitReq extends BaseReq implements Serializable {
    public String verifyCode;
    /**
     * Lists must be serializable implementations, such as ArrayList, for the Bundle to hold the
     * request.
     */
    public List<String> reason;
    public String other;
    public String contact;
    public List<String> otherPics;
}
