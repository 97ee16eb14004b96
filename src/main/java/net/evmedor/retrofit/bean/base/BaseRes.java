/*
 * Base for responses, carrying a sign string through a plain getter and setter.
 */
package net.evmedor.retrofit.bean.base;

public class BaseRes {

    protected String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
