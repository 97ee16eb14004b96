/*
 * Plain generic holder of one API answer; T is the payload type.
 */
package net.evmedor.retrofit.bean.base;

/**
 * The envelope of every api/v1 answer: code 1 is success, msg the server's message, data the
 * payload, and encry 1 when data is sent encrypted.
 */
public class ResponseResult<T> {
    private int code;
    private String msg;
    /**
     * Typed by T, so one envelope class serves every endpoint's payload.
     */
    private T data;
    /**
     * Has a getter only and stays 0 until something sets the field.
     */
    private int encry;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getEncry() {
        return encry;
    }
}
