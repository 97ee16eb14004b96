/*
 * Binds the phone, check code and check-code hint of a form, using the same property ids for these
 * fields as RegisterViewModel. Each setter stores its value and then notifies with that id. The
 * hint starts as the get_check_code string from BaseApplication.instance, so that instance must
 * already exist.
 */
package app.form;

import androidx.databinding.BaseObservable;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.BaseApplication;

import androidx.databinding.Bindable;

/**
 * 手机号与验证码的数据绑定类。
 * notifyPropertyChanged 的参数为数据绑定生成的属性 id
 */
public class ResetCodeViewModel extends BaseObservable {
    public String phone;
    public String checkCode;
    public String checkCodeHint = BaseApplication.instance.getString(R.string.get_check_code);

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
}
