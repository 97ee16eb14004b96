/*
 * Plain holder of a bound flag and the user info from a third-party login.
 */
package app.auth;

import com.dorrivo.notes.wxapi.ThirdLoginUserInfo;

public class ThirdLoginHolder {
    public boolean            bound;
    public ThirdLoginUserInfo userInfo;
}
