/*
 * Binds the login screen to a LoginModel presenter in both directions. Model properties drive the
 * phone text, the code-or-password text, the check-code button text and the visibility of two view
 * groups, while three text watchers push edits in those views back into the presenter. Changes are
 * batched in mDirtyFlags: setPresenter and the model's property notifications, routed through
 * onFieldChange, set bits, and executeBindings later takes and clears them. It calls only the
 * getters whose bits are set and writes only the matching views. The watchers are attached only on
 * a pass that follows invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.auth.LoginModel;

import com.dorrivo.notes.R;

public class LoginBindingImpl extends LoginActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 25 hold views that have an ID but no bound expression. Slots 1 to 6 are views
        // tagged for binding, and slot 0 is the root, so mapBindings is asked for 26 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.register, 8);
        sViewsWithIds.put(R.id.loginByCode, 9);
        sViewsWithIds.put(R.id.loginByPsw, 10);
        sViewsWithIds.put(R.id.loginWayLine, 11);
        sViewsWithIds.put(R.id.inputPhoneLine, 12);
        sViewsWithIds.put(R.id.inputCodeOrPswLine, 13);
        sViewsWithIds.put(R.id.hideOrShowPswInput, 14);
        sViewsWithIds.put(R.id.clearCodeOrPswBarrier, 15);
        sViewsWithIds.put(R.id.forgetPsw, 16);
        sViewsWithIds.put(R.id.clearPhone, 17);
        sViewsWithIds.put(R.id.clearCodeOrPsw, 18);
        sViewsWithIds.put(R.id.login, 19);
        sViewsWithIds.put(R.id.noAccountAndRegister, 20);
        sViewsWithIds.put(R.id.loginByOtherWay, 21);
        sViewsWithIds.put(R.id.loginByQQ, 22);
        sViewsWithIds.put(R.id.loginByWechat, 23);
        sViewsWithIds.put(R.id.checkBoxAgree, 24);
        sViewsWithIds.put(R.id.readAndAgree, 25);
    }
    /**
     * Binding of the included layout in slot 6, or null when that slot is empty.
     */
    @Nullable
    public final LayoutBgBinding mboundView6;
    // listeners
    public InverseBindingListener getCheckCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // presenter.setCheckCodeButtonText(getCheckCode text)
            java.lang.String getCheckCodeGetTextToString = TextViewBindingAdapter.getTextString(getCheckCode);
            // Reads mPresenter into a local once, so the null check and the call use the same
            // object. With no presenter the edit is simply not forwarded.
            LoginModel presenter = mPresenter;
            if (presenter != null) {
                presenter.setCheckCodeButtonText(getCheckCodeGetTextToString);
            }
        }
    };
    public InverseBindingListener inputCodeOrPswandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // presenter.setCurrentInput(inputCodeOrPsw text)
            java.lang.String inputCodeOrPswGetTextToString = TextViewBindingAdapter.getTextString(inputCodeOrPsw);
            LoginModel presenter = mPresenter;
            if (presenter != null) {
                presenter.setCurrentInput(inputCodeOrPswGetTextToString);
            }
        }
    };
    public InverseBindingListener inputPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // presenter.setPhone(inputPhone text)
            java.lang.String inputPhoneGetTextToString = TextViewBindingAdapter.getTextString(inputPhone);
            LoginModel presenter = mPresenter;
            if (presenter != null) {
                presenter.setPhone(inputPhoneGetTextToString);
            }
        }
    };
    // bit set of pending binding updates
    public long mDirtyFlags = -1L;

    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 of that table is the presenter
        // registered in setPresenter.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[11]
            , (net.evmedor.androidbaseconfig.widget.rich.RichTextView) bindings[20]
            , (net.evmedor.androidbaseconfig.widget.rich.RichTextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tags on the views that carry expressions, now that mapBindings has
        // captured them.
        this.getCheckCode.setTag(null);
        this.groupLoginByCode.setTag(null);
        this.groupLoginByPsw.setTag(null);
        this.inputCodeOrPsw.setTag(null);
        this.inputPhone.setTag(null);
        Object childBinding = bindings[6];
        this.mboundView6 = (childBinding == null) ? null : LayoutBgBinding.bind((View) childBinding);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x40, which every read mask in executeBindings contains (0x43,
                // 0x45, 0x49, 0x51, 0x61). A full pass therefore rereads every property and also
                // attaches the text watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the presenter, the same id sent to notifyPropertyChanged in
        // setPresenter. Any other id returns false.
        if (9 == variableId) {
            setPresenter((LoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable LoginModel LoginInfo) {
        // Registers the model as local field 0, so its property notifications reach onFieldChange
        // under case 0.
        updateRegistration(0, LoginInfo);
        this.mPresenter = LoginInfo;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new presenter causes all five properties to be
            // reread. It is not bit 0x40, so the watcher setup is not repeated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoginInfoChange((LoginModel) object, fieldId);
        }
        return false;
    }
    public final boolean onLoginInfoChange(LoginModel LoginInfo, int fieldId) {
        // each observed property of the model marks its own dirty bit
        if (fieldId == 0) {
            // fieldId 0 marks the whole model as changed and sets bit 0x1, which rereads every
            // property just as a new presenter does.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // Each remaining fieldId sets one bit that selects one getter in executeBindings. 4
            // sets 0x2 for checkCodeVisibility, 17 sets 0x4 for pswVisibility, 14 sets 0x8 for
            // phone, 3 sets 0x10 for currentInput and 6 sets 0x20 for checkCodeButtonText.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other fieldId returns false, so that notification does not lead to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes that arrive during this pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values written when the presenter is null: visibility 0 is View.VISIBLE,
        // and the texts are null.
        int presenterCheckCodeVisibility = 0;
        java.lang.String presenterPhone = null;
        java.lang.String presenterCurrentInput = null;
        int presenterPswVisibility = 0;
        java.lang.String presenterCheckCodeButtonText = null;
        LoginModel presenter = mPresenter;

        // 0x7f covers all seven bits, so when none is set no getter is called.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a notification with fieldId 4 sets only 0x2. Among the read masks only 0x43
            // contains that bit, so only checkCodeVisibility is read and only groupLoginByCode's
            // visibility is written below.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (presenter != null) {
                        // read presenter.checkCodeVisibility
                        presenterCheckCodeVisibility = presenter.getCheckCodeVisibility();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (presenter != null) {
                        // read presenter.currentInput
                        presenterCurrentInput = presenter.getCurrentInput();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (presenter != null) {
                        // read presenter.pswVisibility
                        presenterPswVisibility = presenter.getPswVisibility();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (presenter != null) {
                        // read presenter.phone
                        presenterPhone = presenter.getPhone();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (presenter != null) {
                        // read presenter.checkCodeButtonText
                        presenterCheckCodeButtonText = presenter.getCheckCodeButtonText();
                    }
            }
        }
        // All writes come after all reads, and each write is guarded by the same mask as its read.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.getCheckCode, presenterCheckCodeButtonText);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only when bit 0x40 is set, so replacing the presenter keeps the watchers
            // already on the views. The watchers read mPresenter when they fire, so they use
            // whichever presenter is current.
            TextViewBindingAdapter.setTextWatcher(this.getCheckCode, null, null, null, getCheckCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputCodeOrPsw, null, null, null, inputCodeOrPswandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputPhone, null, null, null, inputPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.groupLoginByCode.setVisibility(presenterCheckCodeVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.groupLoginByPsw.setVisibility(presenterPswVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.inputCodeOrPsw, presenterCurrentInput);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.inputPhone, presenterPhone);
        }
    }

}
