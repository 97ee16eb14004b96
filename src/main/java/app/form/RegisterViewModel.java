/*
 * Holds the phone, original phone, check code, check-code hint and login password of a form for
 * data binding. Each setter writes its field and then calls notifyPropertyChanged with that
 * field's generated id, which makes bound views read the @Bindable getter again. Writing the
 * public fields directly changes the value without notifying anything.
 */
package app.form;

import androidx.databinding.BaseObservable;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.BaseApplication;

import androidx.databinding.Bindable;

/**
 * 手机号、验证码与登录密码的数据绑定。
 * notifyPropertyChanged 的参数为数据绑定生成的属性 id
 */

public class RegisterViewModel extends BaseObservable {
    public String originalPhone;
    public String phone;
    public String checkCode;
    /**
     * The hint starts as the get_check_code string read through BaseApplication.instance, so that
     * instance must exist before this model is created; setCheckCodeHint replaces it later.
     */
    public String checkCodeHint = BaseApplication.instance.getString(R.string.get_check_code);
    public String loginPassword;

    @Bindable
    public String getOriginalPhone() {
        return originalPhone;
    }

    public void setOriginalPhone(String originalPhone) {
        this.originalPhone = originalPhone;
        notifyPropertyChanged(13);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(14);
    }

    @Bindable
    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
        notifyPropertyChanged(2);
    }

    @Bindable
    public String getCheckCodeHint() {
        return checkCodeHint;
    }

    public void setCheckCodeHint(String getCheckCodeStr) {
        this.checkCodeHint = getCheckCodeStr;
        notifyPropertyChanged(6);
    }

    @Bindable
    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
        notifyPropertyChanged(10);
    }
}
