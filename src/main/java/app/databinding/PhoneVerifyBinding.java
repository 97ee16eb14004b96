/*
 * Keeps a phone, password and verification-code form in step with a RegisterViewModel in both
 * directions. setViewModel registers the model as observed local field 0 and marks the binding
 * dirty. onChangeInfo turns each property-change id from the model into its own dirty bit.
 * executeBindings then calls only the getters whose bits are set and writes the results into the
 * views. Edits flow back through three InverseBindingListener fields, attached on a full rebind,
 * each copying one input's text into a model setter. Dirty flags are read and written only under
 * the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.form.RegisterViewModel;

public class PhoneVerifyBinding extends PhoneVerifyBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 to 5 are absent here; the constructor reads them as the root and the five bound
        // views, while these ids fill the unbound slots 6 to 12.
        sViewsWithIds.put(com.dorrivo.notes.R.id.toolbarRoot, 6);
        sViewsWithIds.put(com.dorrivo.notes.R.id.v_line_original_phone, 7);
        sViewsWithIds.put(com.dorrivo.notes.R.id.v_line_new_phone, 8);
        sViewsWithIds.put(com.dorrivo.notes.R.id.v_line_code, 9);
        sViewsWithIds.put(com.dorrivo.notes.R.id.iv_see, 10);
        sViewsWithIds.put(com.dorrivo.notes.R.id.v_line_password, 11);
        sViewsWithIds.put(com.dorrivo.notes.R.id.sure, 12);
    }
      /**
       * Copies checkCodeInput's text into the model's checkCode; executeBindings attaches it to
       * checkCodeInput.
       */
      public InverseBindingListener originalPhoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewModel.checkCode
            String viewModelCheckCode = TextViewBindingAdapter.getTextString(checkCodeInput);
            // Reads the field once into a local so the null check and the call use the same model.
            // With no model set, the edit is not stored anywhere.
            RegisterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setCheckCode(viewModelCheckCode);
                }
        }
    };
    /**
     * Copies loginPasswordInput's text into the model's loginPassword.
     */
    public InverseBindingListener newPhoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewModel.loginPassword
            String viewModelLoginPassword = TextViewBindingAdapter.getTextString(loginPasswordInput);
            RegisterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setLoginPassword(viewModelLoginPassword);
                }
        }
    };
    /**
     * Copies phoneInput's text into the model's phone.
     */
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewModel.phone
            String viewModelPhone = TextViewBindingAdapter.getTextString(phoneInput);
            RegisterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setPhone(viewModelPhone);
                }
        }
    };
    @NonNull
    public final ConstraintLayout rootLayout;

    public PhoneVerifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 through 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, sViewsWithIds));
    }
    public PhoneVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, which setViewModel
        // registers as field 0. Slot 6 is the included toolbar, bound through its own binding
        // class or left null when that slot is empty.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[12]
            , bindings[6] != null ? LayoutToolbarBinding.bind((android.view.View) bindings[6]) : null
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            );
        // Clears the tags that mapBindings used to locate the bound views once the views are held
        // in fields.
        this.checkCodeInput.setTag(null);
        this.loginPasswordInput.setTag(null);
        this.checkCodeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.originalPhone.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit: every read mask in executeBindings includes it, and
                // it alone triggers attaching the text watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true if this binding has pending bindings.
     */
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
        // 7 is the variable id for viewModel, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id returns false.
        if (7 == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel Info) {
        // Moves the observed slot 0 to the new model, so the old model's changes stop reaching
        // onFieldChange and the new model's start.
        updateRegistration(0, Info);
        this.mViewModel = Info;
        synchronized(this) {
            // 0x1 marks every model-derived value stale, because each getter mask in
            // executeBindings includes bit 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public final boolean onChangeInfo(RegisterViewModel Info, int fieldId) {
        // Maps model property ids to dirty bits: 0 (all properties) to 0x1, 13 to 0x2, 14 to 0x4,
        // 2 to 0x8, 6 to 0x10, 10 to 0x20. Returning true makes the library schedule a rebind; an
        // unknown id returns false and leaves the binding clean.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is ever registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((RegisterViewModel) object, fieldId);
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoCheckCode = null;
        java.lang.String infoLoginPassword = null;
        RegisterViewModel info = mViewModel;
        java.lang.String infoPhone = null;
        java.lang.String infoCheckCodeHint = null;
        java.lang.String infoOriginalPhone = null;

        // 0x7f covers bits 0 through 6, every bit this class uses; with none set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each getter runs only when its own bit, 0x1 or 0x40 is set. For example, a change
            // with id 10 sets 0x20; 0x20 & 0x61 is nonzero, so only getLoginPassword is called and
            // only loginPasswordInput is written.
            if (((dirtyFlags & 0x61L) != 0)) {

                    // With no model the value stays null, and the matching view is then set from
                    // null.
                    if (info != null) {
                        // read info.loginPassword
                        infoLoginPassword = info.getLoginPassword();
                    }
            }
            if (((dirtyFlags & 0x45L) != 0)) {

                    if (info != null) {
                        // read info.phone
                        infoPhone = info.getPhone();
                    }
            }
            if (((dirtyFlags & 0x49L) != 0)) {

                    if (info != null) {
                        // read info.checkCode
                        infoCheckCode = info.getCheckCode();
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {

                    if (info != null) {
                        // read info.checkCodeHint
                        infoCheckCodeHint = info.getCheckCodeHint();
                    }
            }
            if (((dirtyFlags & 0x43L) != 0)) {

                    if (info != null) {
                        // read info.originalPhone
                        infoOriginalPhone = info.getOriginalPhone();
                    }
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the content is unchanged,
            // so text a watcher just pushed into the model is not written back into the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkCodeInput, infoCheckCode);
        }
        // Watchers are attached only on the 0x40 pass, which the constructor triggers through
        // invalidateAll; ordinary property changes never reach this block.
        if ((dirtyFlags & 0x40L) != 0) {

            // Each listener goes on the view its onChange reads: originalPhoneListener on
            // checkCodeInput, newPhoneListener on loginPasswordInput and passwordListener on
            // phoneInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.checkCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, originalPhoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPhoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPasswordInput, infoLoginPassword);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkCodeButton, infoCheckCodeHint);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPhone, infoOriginalPhone);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, infoPhone);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info._all
        flag 1 (0x2L): info.originalPhone
        flag 2 (0x4L): info.phone
        flag 3 (0x8L): info.checkCode
        flag 4 (0x10L): info.checkCodeHint
        flag 5 (0x20L): info.loginPassword
        flag 6 (0x40L): null
    flag mapping end*/
}
