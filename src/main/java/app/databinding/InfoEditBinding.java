/*
 * Binds a ResetCodeViewModel two ways to a form with phone text, a check code input and a check
 * code hint text. setViewModel registers the model under local field 0 and marks it dirty.
 * onFieldChange and onChangeInfo turn the model's change notices into dirty bits. executeBindings
 * reads only the getters whose bits are set and writes their values into the views. The inverse
 * listener works in the other direction, sending typed text back through setCheckCode. mDirtyFlags
 * is shared by all of these and guarded by synchronizing on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrivo.notes.R;

import app.form.ResetCodeViewModel;

public class InfoEditBinding extends FragmentUnregisterPhoneBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the finish view is listed here. The views that show model values occupy slots 1–3
        // and are located through their tags, which the constructor then clears.
        sViewsWithIds.put(R.id.finish, 4);
    }
    // two-way binding: writes the entered check code back into the view model
    public InverseBindingListener mViewModelSetCheckCodeAndroidxDatabindingInverseBindingAdapterTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input's current text as a String at the moment of the change.
            java.lang.String viewModelCheckCode = TextViewBindingAdapter.getTextString(checkCodeInput);
            // Reads mViewModel once so the null check and the call use the same instance; with no
            // model set, the typed text is dropped.
            ResetCodeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setCheckCode(viewModelCheckCode);
            }
        }
    };

    /**
     * Starts at -1 with all bits set, so a pass counts as pending before invalidateAll runs.
     */
    public long mDirtyFlags = -1;

    public InfoEditBinding(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 5 slots: the root at 0, finish at 4, and the three bound views at 1–3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public InfoEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setViewModel uses for the
        // model.
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags used to find the bound views during mapping, leaving the tags free for
        // other use.
        this.checkCodeInput.setTag(null);
        this.checkCodeText.setTag(null);
        this.phoneText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It is part of every mask in executeBindings (0x13,
                // 0x15, 0x19), and on its own it installs the text watcher.
                mDirtyFlags = 0x10L;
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
        // 7 is the id this binding uses for its model, the same value passed to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable was
        // not taken.
        if (7 == variableId) {
            setViewModel((ResetCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ResetCodeViewModel Info) {
        // Moves the change listener in local slot 0 from the previous model to this one; a null
        // model just removes it.
        this.updateRegistration(0, Info);
        this.mViewModel = Info;
        synchronized(this) {
            // Setting 0x1 makes every getter run again on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding itself that the variable changed, then asks for a
        // pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; other ids report no change and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((ResetCodeViewModel) object, fieldId);
        }
        return false;
    }
    // dirty bits: 0x1 whole object, 0x2 phone, 0x4 check code, 0x8 check code hint
    public final boolean onChangeInfo(ResetCodeViewModel Info, int fieldId) {
        // fieldId 0 means all properties changed and sets the whole-object bit. Ids 14, 2 and 6
        // set 0x2, 0x4 and 0x8. Returning true asks the caller for a rebind, while an unknown
        // fieldId returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets under the lock, so a change that arrives during this pass sets
            // fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ResetCodeViewModel viewModel = mViewModel;
        // viewModel.phone
        java.lang.String viewModelPhone = null;
        // viewModel.checkCode
        java.lang.String viewModelCheckCode = null;
        // viewModel.checkCodeHint
        java.lang.String viewModelCheckCodeHint = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Each mask is 0x10 | 0x1 | one property bit. For example, if only the check code
            // changed, dirtyFlags is 0x4: 0x4 & 0x15 is nonzero but 0x4 & 0x13 and 0x4 & 0x19 are
            // zero, so only getCheckCode runs and only checkCodeInput is updated.
            if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                viewModelPhone = viewModel.getPhone();
            }
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                viewModelCheckCode = viewModel.getCheckCode();
            }
            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                viewModelCheckCodeHint = viewModel.getCheckCodeHint();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // With no model set, the view gets null. TextViewBindingAdapter.setText leaves the
            // view alone when the text is unchanged, so the echo from the inverse listener does
            // not loop.
            TextViewBindingAdapter.setText(this.checkCodeInput, viewModelCheckCode);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Installed only when 0x10 is set, that is after invalidateAll, not on every property
            // change.
            TextViewBindingAdapter.setTextWatcher(this.checkCodeInput, null, null, null, mViewModelSetCheckCodeAndroidxDatabindingInverseBindingAdapterTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.checkCodeText, viewModelCheckCodeHint);
        }
        // Phone text updates on its own bit 0x2, on 0x1, or on a full rebind.
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, viewModelPhone);
        }
    }
}
