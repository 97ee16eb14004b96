/*
 * Observable registration form state holding the phone, verification code, password, repeated
 * password and code button label. Bound views read it through the annotated getters, and each
 * setter stores its value and then raises that property's id so the view refreshes.
 */
package app.auth;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.BaseApplication;

import androidx.databinding.BaseObservable;

import androidx.databinding.Bindable;

// The numbers passed to notifyPropertyChanged are the generated binding property ids.
public class RegisterModel extends BaseObservable {

    public String         phone;
    public String         checkCode;
    public String         psw;
    public String         pswAgain;
    /**
     * Resolved at construction from the application instance, which must already exist.
     */
    public String         checkCodeButtonText = BaseApplication.instance.getString(R.string.get_check_code);

    @Bindable
    public String getCheckCode() {
        return this.checkCode;
    }

    @Bindable
    public String getCheckCodeButtonText() {
        return checkCodeButtonText;
    }

    @Bindable
    public String getPhone() {
        return this.phone;
    }

    @Bindable
    public String getPsw() {
        return this.psw;
    }

    @Bindable
    public String getPswAgain() {
        // Stored apart from psw, and nothing in this class compares the two values.
        return this.pswAgain;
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
        super.notifyPropertyChanged(15);
    }

    public void setPswAgain(String pswAgain) {
        this.pswAgain = pswAgain;
        // Assigning pswAgain through the public field instead of this setter leaves the bound view
        // stale.
        super.notifyPropertyChanged(16);
    }

}
