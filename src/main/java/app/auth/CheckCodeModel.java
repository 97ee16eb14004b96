/*
 * Observable state for a phone number and verification code form, which bound views read through
 * the annotated getters.
 */
package app.auth;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.BaseApplication;

import androidx.databinding.BaseObservable;

import androidx.databinding.Bindable;

// The numbers passed to notifyPropertyChanged are the generated binding property ids.
public class CheckCodeModel extends BaseObservable {

    public String         checkCode;
    /**
     * Read from resources when the model is constructed, so the application instance must already
     * be set by then.
     */
    public String         checkCodeButtonText = BaseApplication.instance.getString(R.string.get_check_code);
    public String         phone;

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

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
        // Setters store first and notify second, so listeners read the new value; writing the
        // public fields directly sends no notification.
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

}
