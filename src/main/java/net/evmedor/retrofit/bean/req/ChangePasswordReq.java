/*
 * Signed request carrying the current password, the new one and its confirmation as plain fields.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

public class ChangePasswordReq extends BaseReq {
    public String confirm_password;
    public String new_password;
    public String password;
}
