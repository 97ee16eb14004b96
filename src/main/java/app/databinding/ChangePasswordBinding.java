/*
 * Two-way data binding between three password EditTexts and a ChangePasswordViewModel. From model
 * to views, setViewModel and field-change callbacks set bits in mDirtyFlags, and executeBindings
 * reads and writes only the properties whose bits are set. From views to model, three
 * InverseBindingListener instances are installed as text watchers on the full-refresh pass; each
 * one copies its EditText's text back into the view model. The bits are 0x1 for a replaced view
 * model or a change to all properties, 0x2 for the old password, 0x4 for the new password, 0x8 for
 * the repeated password and 0x10 for the full refresh. Every access to mDirtyFlags is guarded by
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrivo.notes.R;

import app.form.ChangePasswordViewModel;

public class ChangePasswordBinding extends ChangePswBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 to 3 are absent here because mapBindings fills them, the three EditTexts, from
        // their binding tags; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbarRoot, 4);
        viewsWithIds.put(R.id.iv_see_old, 5);
        viewsWithIds.put(R.id.v_line_password_old, 6);
        viewsWithIds.put(R.id.iv_see_new, 7);
        viewsWithIds.put(R.id.v_line_password_new, 8);
        viewsWithIds.put(R.id.iv_see_again, 9);
        viewsWithIds.put(R.id.v_line_password_again, 10);
        viewsWithIds.put(R.id.sure, 11);
    }

    /**
     * Runs on each text change of etAgainPassword and copies the text into the view model; does
     * nothing while no view model is set.
     */
    public InverseBindingListener againPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editableString = TextViewBindingAdapter.getTextString(etAgainPassword);
            // Reads mViewModel once into a local, so the null check and the setter call see the
            // same object.
            ChangePasswordViewModel it = mViewModel;
            if (it != null) {
                it.setAgainPassword(editableString);
            }
        }
    };

    public InverseBindingListener newPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editableString = TextViewBindingAdapter.getTextString(etNewPassword);
            ChangePasswordViewModel it = mViewModel;
            if (it != null) {
                it.setNewPassword(editableString);
            }
        }
    };

    /**
     * Reads etOldPassword and writes it through setOldPassword.
     */
    public InverseBindingListener confirmPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editableString = TextViewBindingAdapter.getTextString(etOldPassword);
            ChangePasswordViewModel it = mViewModel;
            if (it != null) {
                it.setOldPassword(editableString);
            }
        }
    };

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bits: 0x1 view model, 0x2 old password, 0x4 new password, 0x8 again password, 0x10 full
     * refresh.
     */
    public long mDirtyFlags = -1;

    public ChangePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, three EditTexts and the eight ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
                includes, viewsWithIds));
    }

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1: the view model is the single observed object, tracked as local field
        // 0.
        super(bindingComponent, root, 1
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (EditText) bindings[1]
                , (ImageView) bindings[9]
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (TextView) bindings[11]
                , bindings[4] != null ? LayoutToolbarBinding.bind((View) bindings[4]) : null
                , (View) bindings[10]
                , (View) bindings[8]
                , (View) bindings[6]
        );
        // Clears the binding tags on the views that carry expressions.
        this.etAgainPassword.setTag(null);
        this.etNewPassword.setTag(null);
        this.etOldPassword.setTag(null);
        // The root is kept in a field of its own because the superclass constructor takes no root
        // layout.
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in each read mask (0x15, 0x13, 0x19), so the next pass re-reads and
            // sets all three texts and also installs the watchers.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the generated id of the view model variable
        if (7 == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangePasswordViewModel ViewModel) {
        // Registers the new object as local field 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 is in all three read masks, so each password is re-read from the new object, or
            // cleared when it is null.
            mDirtyFlags |= 0x1L;
        }
        // 7 is the same variable id checked in setVariable.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the view model registered in setViewModel; any other id is
                // ignored.
                return onInfoFieldChanged((ChangePasswordViewModel) object, fieldId);
        }
        return false;
    }

    // Field ids: 0 = all properties, 12 = old password, 11 = new password, 1 = again password
    public final boolean onInfoFieldChanged(ChangePasswordViewModel ViewModel, int fieldId) {
        // Each recognised field id sets its own bit and returns true so a rebind follows; an
        // unknown id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so changes arriving during this pass set fresh bits
        // for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when there is no view model, and setText then empties the fields.
        java.lang.String viewModelNewPassword = null;
        java.lang.String viewModelOldPassword = null;
        java.lang.String viewModelAgainPassword = null;
        ChangePasswordViewModel viewModel = mViewModel;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is 0x10, 0x4 and 0x1: full refresh, new password changed, or view model
            // replaced.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.newPassword
                    viewModelNewPassword = viewModel.getNewPassword();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.oldPassword
                    viewModelOldPassword = viewModel.getOldPassword();
                }
            }
            // Example: only againPassword changes, so dirtyFlags is 0x8, this test and the
            // matching setText pass, and the other two fields are untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.againPassword
                    viewModelAgainPassword = viewModel.getAgainPassword();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setText leaves the field alone when its text already matches, which keeps the
            // watcher's write-back from looping.
            TextViewBindingAdapter.setText(this.etAgainPassword, viewModelAgainPassword);
        }
        // The watchers are attached only on the full-refresh pass, so a property change does not
        // add them again.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etAgainPassword, null, null, null, againPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etNewPassword, null, null, null, newPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etOldPassword, null, null, null, confirmPasswordWatcher);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.etNewPassword, viewModelNewPassword);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.etOldPassword, viewModelOldPassword);
        }
    }
}
