/*
 * Holds the three password fields of a change-password form for data binding. Each setter stores
 * its value and then notifies with that field's generated id, so bound views read the getter
 * again. Assigning the public fields directly changes the value without any notification.
 */
package app.form;

import androidx.databinding.BaseObservable;

import androidx.databinding.Bindable;

/**
 * 修改密码数据绑定
 * notifyPropertyChanged 的参数为数据绑定生成的属性 id
 */
public class ChangePasswordViewModel extends BaseObservable {
    public String oldPassword;
    public String newPassword;
    public String againPassword;

    @Bindable
    public String getOldPassword() {
        return oldPassword;
    }
    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        notifyPropertyChanged(12);
    }

    @Bindable
    public String getNewPassword() {
        return newPassword;
    }
    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        notifyPropertyChanged(11);
    }

    @Bindable
    public String getAgainPassword() {
        return againPassword;
    }
    public void setAgainPassword(String againPassword) {
        this.againPassword = againPassword;
        notifyPropertyChanged(1);
    }
}
