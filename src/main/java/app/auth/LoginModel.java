/*
 * Observable login form that switches between code login and password login. Both modes share one
 * bound input: getCurrentInput and setCurrentInput route it to checkCode or psw according to
 * loginByCode, and the two visibility getters show one control and hide the other. Changing mode
 * sets suppressNextInput, so the next input write is dropped rather than stored in the new mode's
 * field.
 */
package app.auth;

import android.view.View;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.BaseApplication;

import androidx.databinding.BaseObservable;

import androidx.databinding.Bindable;

// The numbers passed to notifyPropertyChanged are the generated binding property ids.
public class LoginModel extends BaseObservable {

    public String  phone;
    public String  checkCode;
    public String  psw;
    public String  checkCodeButtonText = BaseApplication.instance.getString(R.string.get_check_code);
    public boolean loginByCode         = true;

    // Set when the login mode switches so the next input update is not stored
    public boolean suppressNextInput;

    @Bindable
    public String getCurrentInput() {
        // Returns the stored value for the active mode; for example, it returns psw when
        // loginByCode is false.
        return loginByCode ? this.checkCode : this.psw;
    }

    @Bindable
    public int getCheckCodeVisibility() {
        return loginByCode ? View.VISIBLE : View.GONE;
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
    public int getPswVisibility() {
        return loginByCode ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public boolean isLoginByCode() {
        return loginByCode;
    }

    public void setCurrentInput(String checkCode) {
        // Skips at most one write after a mode change, and the flag is cleared below in every
        // case.
        if (!suppressNextInput) {
            if (loginByCode) {
                this.checkCode = checkCode;
            } else {
                this.psw = checkCode;
            }
        }
        suppressNextInput = false;
        super.notifyPropertyChanged(3);
    }

    /**
     * Visibility is derived from loginByCode, so this setter ignores its argument and notifies
     * nothing.
     */
    public void setCheckCodeVisibility(int checkCodeVisibility) {
    }

    public void setCheckCodeButtonText(String checkCodeButtonText) {
        this.checkCodeButtonText = checkCodeButtonText;
        super.notifyPropertyChanged(6);
    }

    public void setLoginByCode(boolean loginByCode) {
        this.loginByCode = loginByCode;
        // Set before the notifications, so an input write they trigger is discarded instead of
        // overwriting the new mode's value.
        suppressNextInput = true;
        super.notifyPropertyChanged(8);
        super.notifyPropertyChanged(4);
        super.notifyPropertyChanged(17);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        super.notifyPropertyChanged(14);
    }

    public void setPswVisibility(int pswVisibility) {
    }
}
