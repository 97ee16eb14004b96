/*
 * Observable state for a reset-password form holding the phone, verification code, new password
 * and code button label. Views read it through the annotated getters, and each setter stores its
 * value and then raises a change notification.
 */
package app.auth;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.BaseApplication;

import androidx.databinding.BaseObservable;

import androidx.databinding.Bindable;

// The numbers passed to notifyPropertyChanged are the generated binding property ids.
public class ForgotPswModel extends BaseObservable {

    public String         phone;
    public String         checkCode;
    public String         psw;
    /**
     * The label is fetched from resources at construction, which needs the application instance to
     * exist already.
     */
    public String         checkCodeButtonText = BaseApplication.instance.getString(R.string.get_check_code);

    @Bindable
    public String getPhone() {
        return this.phone;
    }

    @Bindable
    public String getCheckCode() {
        return this.checkCode;
    }

    @Bindable
    public String getCheckCodeButtonText() {
        return checkCodeButtonText;
    }

    @Bindable
    public String getPsw() {
        return this.psw;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
        super.notifyPropertyChanged(2);
    }

    public void setCheckCodeButtonText(String checkCodeButtonText) {
        this.checkCodeButtonText = checkCodeButtonText;
        super.notifyPropertyChanged(6);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        super.notifyPropertyChanged(14);
    }

    public void setPsw(String psw) {
        this.psw = psw;
        // These ids match the numbers the other form models use for the same property names, such
        // as 15 for psw.
        super.notifyPropertyChanged(15);
    }

}
