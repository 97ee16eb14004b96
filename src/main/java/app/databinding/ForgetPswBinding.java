/*
 * Two-way data binding between a RegisterModel and a form of phone, check code, password and
 * repeated password fields plus a check code button text. setViewModel registers the model under
 * local field 0 and marks it dirty; model property changes arrive through onFieldChange, which
 * turns their BR IDs into dirty bits; executeBindings then snapshots those bits and copies only
 * the affected model strings into the five text views. In the other direction, five
 * InverseBindingListeners, attached as text watchers on the first full pass, push each edited text
 * back into the matching model setter. mDirtyFlags is the shared state, read and written under the
 * instance lock.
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

import com.dorrivo.notes.R;

import app.auth.RegisterModel;

public class ForgetPswBinding extends ActivityForgetPswBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view IDs to slots 7 to 19 of the array mapBindings fills; the constructor casts
        // each slot to a fixed view type, so a slot number here must match its index there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarRoot, 7);
        sViewsWithIds.put(R.id.fastRegisterTitle, 8);
        sViewsWithIds.put(R.id.inputPhoneLine, 9);
        sViewsWithIds.put(R.id.inputCodeLine, 10);
        sViewsWithIds.put(R.id.inputPswLine, 11);
        sViewsWithIds.put(R.id.hideOrShowPswInput, 12);
        sViewsWithIds.put(R.id.inputPswAgainLine, 13);
        sViewsWithIds.put(R.id.hideOrShowPswInputAgain, 14);
        sViewsWithIds.put(R.id.clearPhone, 15);
        sViewsWithIds.put(R.id.clearCode, 16);
        sViewsWithIds.put(R.id.clearPsw, 17);
        sViewsWithIds.put(R.id.clearPswAgain, 18);
        sViewsWithIds.put(R.id.commit, 19);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    // 第6号绑定为include进来的布局
    @Nullable
    public final LayoutBgBinding includedGroupVip;
    /**
     * Inverse side of the check code button text: reads the current text of getCheckCode and
     * stores it through setCheckCodeButtonText; edits made before a view model is set are dropped.
     */
    public InverseBindingListener getCheckCodeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(getCheckCode);
            final RegisterModel viewModel = ForgetPswBinding.this.viewModel;

            if (viewModel != null) {
                viewModel.setCheckCodeButtonText(textString);
            }
        }
    };
    /**
     * Same pattern for inputCode into setCheckCode; the three listeners below feed setPhone,
     * setPsw and setPswAgain.
     */
    public InverseBindingListener inputCodeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputCode);
            final RegisterModel viewModel = ForgetPswBinding.this.viewModel;

            if (viewModel != null) {
                viewModel.setCheckCode(textString);
            }
        }
    };
    public InverseBindingListener inputPhoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputPhone);
            final RegisterModel viewModel = ForgetPswBinding.this.viewModel;

            if (viewModel != null) {
                viewModel.setPhone(textString);
            }
        }
    };
    public InverseBindingListener inputPswTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputPsw);
            final RegisterModel viewModel = ForgetPswBinding.this.viewModel;

            if (viewModel != null) {
                viewModel.setPsw(textString);
            }
        }
    };
    public InverseBindingListener inputPswAgainTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputPswAgain);
            final RegisterModel viewModel = ForgetPswBinding.this.viewModel;

            if (viewModel != null) {
                viewModel.setPswAgain(textString);
            }
        }
    };
    // 脏标记位：0x1 viewModel整体，0x2~0x20 各字段，0x40 全部失效
    public long mDirtyFlags = -1L;

    public ForgetPswBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Reserves 20 slots, indices 0 to 19, the highest index being 19 in sViewsWithIds and the
        // constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 20, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that lands while binding
        // runs sets fresh bits and is handled on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final RegisterModel viewModel = this.viewModel;
        java.lang.String databinding1 = null;
        java.lang.String databinding2 = null;
        java.lang.String databinding3 = null;
        java.lang.String databinding4 = null;
        java.lang.String databinding5 = null;
        // 127 covers every bit from 0x1 to 0x40. Each inner mask is 0x40, one field bit and 0x1,
        // e.g. 73 = 64 + 8 + 1: the button text is reread on a full invalidation, a new view
        // model, or a button text change (BR 6). A null view model leaves the string null, so the
        // view is cleared.
        if ((dirtyFlags & 127) != 0) {


            if ((dirtyFlags & 73) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkCodeButtonText
                    databinding5 = viewModel.getCheckCodeButtonText();
                }
            }
            // 67 = 64 + 2 + 1: phone, BR 14.
            if ((dirtyFlags & 67) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    databinding4 = viewModel.getPhone();
                }
            }
            // 81 = 64 + 16 + 1: psw, BR 15.
            if ((dirtyFlags & 81) != 0) {

                if (viewModel != null) {
                    // read viewModel.psw
                    databinding3 = viewModel.getPsw();
                }
            }
            // 69 = 64 + 4 + 1: check code, BR 2.
            if ((dirtyFlags & 69) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkCode
                    databinding2 = viewModel.getCheckCode();
                }
            }
            // 97 = 64 + 32 + 1: pswAgain, BR 16.
            if ((dirtyFlags & 97) != 0) {

                if (viewModel != null) {
                    // read viewModel.pswAgain
                    databinding1 = viewModel.getPswAgain();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 73) != 0) {

            TextViewBindingAdapter.setText(this.getCheckCode, databinding5);
        }
        // Bit 0x40 is set only by invalidateAll, which the constructor calls, so the watchers are
        // attached on the first pass and not re-added on each model change.
        if ((dirtyFlags & 64) != 0) {
            // 全部失效时注册文本监听，实现双向绑定

            TextViewBindingAdapter.setTextWatcher(this.getCheckCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, getCheckCodeTextListener);
            TextViewBindingAdapter.setTextWatcher(this.inputCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputCodeTextListener);
            TextViewBindingAdapter.setTextWatcher(this.inputPhone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputPhoneTextListener);
            TextViewBindingAdapter.setTextWatcher(this.inputPsw, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputPswTextListener);
            TextViewBindingAdapter.setTextWatcher(this.inputPswAgain, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputPswAgainTextListener);
        }
        // Views are written under the same masks used to read their values, so a view is touched
        // only when its value was just read.
        if ((dirtyFlags & 69) != 0) {

            TextViewBindingAdapter.setText(this.inputCode, databinding2);
        }
        if ((dirtyFlags & 67) != 0) {

            TextViewBindingAdapter.setText(this.inputPhone, databinding4);
        }
        if ((dirtyFlags & 81) != 0) {

            TextViewBindingAdapter.setText(this.inputPsw, databinding3);
        }
        if ((dirtyFlags & 97) != 0) {

            TextViewBindingAdapter.setText(this.inputPswAgain, databinding1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone already satisfies every mask in executeBindings.
            this.mDirtyFlags = 64;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, by setViewModel, so any other ID is ignored.
        switch (localFieldId) {
            case 0:
                return onFieldChangeForgetPswInfo((RegisterModel) object, fieldId);
        }
        return false;
    }


    // fieldId 为 BR 编号，0 表示整个对象
    public final boolean onFieldChangeForgetPswInfo(RegisterModel viewModel, int fieldId) {
        // Maps a BR ID to its dirty bit; e.g. fieldId 15 sets 16, and the mask 81 = 64 + 16 + 1
        // then rereads psw only. Returning true tells the base class to schedule a rebind; an
        // unknown ID returns false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }




    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 为 viewModel 变量的 BR 编号
        if (5 == variableId) {
            // A variable of another type throws ClassCastException here.
            setViewModel((RegisterModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // 设置vm--需要注意利于标记-这里是第1个fieldid控件
    @Override
    public void setViewModel(@Nullable RegisterModel viewModel) {
        // Moves the change listener from the old model to the new one, or removes it for null,
        // before the field is replaced.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in all five read masks, so a new model refreshes every text view.
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that variable BR 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public ForgetPswBinding(DataBindingComponent bindings, View root, Object[] mappedBindings) {
        // 1 is the number of observable local fields, matching the single registration in slot 0.
        // The included layouts in slots 7 and 6 are bound only when present, and left null
        // otherwise.
        super(bindings, root, 1
                , (android.widget.ImageView) mappedBindings[16]
                , (android.widget.ImageView) mappedBindings[15]
                , (android.widget.ImageView) mappedBindings[17]
                , (android.widget.ImageView) mappedBindings[18]
                , (android.widget.TextView) mappedBindings[19]
                , (android.widget.TextView) mappedBindings[8]
                , (android.widget.TextView) mappedBindings[3]
                , (android.widget.ImageView) mappedBindings[12]
                , (android.widget.ImageView) mappedBindings[14]
                , (android.widget.EditText) mappedBindings[2]
                , (android.view.View) mappedBindings[10]
                , (android.widget.EditText) mappedBindings[1]
                , (android.view.View) mappedBindings[9]
                , (android.widget.EditText) mappedBindings[4]
                , (android.widget.EditText) mappedBindings[5]
                , (android.view.View) mappedBindings[13]
                , (android.view.View) mappedBindings[11]
                , mappedBindings[7] != null ? LayoutToolbarBinding.bind((android.view.View) mappedBindings[7]) : null);
        // Clears the tags on the five bound views and the root layout; the root view then gets
        // this binding as its tag through setRootTag.
        this.getCheckCode.setTag(null);
        this.inputCode.setTag(null);
        this.inputPhone.setTag(null);
        this.inputPsw.setTag(null);
        this.inputPswAgain.setTag(null);
        this.includedGroupVip = mappedBindings[6] != null ? LayoutBgBinding.bind((android.view.View) mappedBindings[6]) : null;
        this.rootLayout = (ConstraintLayout) mappedBindings[0];
        this.rootLayout.setTag(null);

        // setRootTag stores this binding on the root view; invalidateAll then schedules the first
        // full pass that fills the views and attaches the watchers.
        this.setRootTag(root);
        this.invalidateAll();
    }
}
