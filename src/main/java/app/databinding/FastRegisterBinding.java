/*
 * Two-way data binding for the fast registration screen, built on a ForgotPswModel that holds the
 * phone, check code, password and check-code button text. setModel registers the model as observed
 * field 0. Model property changes go through onFieldChange into bits of mDirtyFlags.
 * executeBindings then takes and clears those bits and writes only the affected properties into
 * the views. Four InverseBindingListener fields copy typed text back into the model. The watchers
 * that call them are installed only on a pass that follows invalidateAll, which the constructor
 * calls last. The toolbar and background includes are bound by hand in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.auth.ForgotPswModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import net.evmedor.androidbaseconfig.widget.rich.RichTextView;

public class FastRegisterBinding extends RegisterActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    //视图id与绑定下标的对应关系
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 6 to 18 of the bindings array. Slots 0 to 5 come from the layout's
        // own tags: slot 0 is the root and slot 5 is the background include.
        sViewsWithIds.put(com.dorrivo.notes.R.id.toolbarRoot, 6);
        sViewsWithIds.put(com.dorrivo.notes.R.id.fastRegisterTitle, 7);
        sViewsWithIds.put(com.dorrivo.notes.R.id.inputPhoneLine, 8);
        sViewsWithIds.put(com.dorrivo.notes.R.id.inputCodeLine, 9);
        sViewsWithIds.put(com.dorrivo.notes.R.id.inputPswLine, 10);
        sViewsWithIds.put(com.dorrivo.notes.R.id.hideOrShowPswInput, 11);
        sViewsWithIds.put(com.dorrivo.notes.R.id.clearPhone, 12);
        sViewsWithIds.put(com.dorrivo.notes.R.id.clearCode, 13);
        sViewsWithIds.put(com.dorrivo.notes.R.id.clearPsw, 14);
        sViewsWithIds.put(com.dorrivo.notes.R.id.register, 15);
        sViewsWithIds.put(com.dorrivo.notes.R.id.haveAccountAndLogin, 16);
        sViewsWithIds.put(com.dorrivo.notes.R.id.checkBoxAgree, 17);
        sViewsWithIds.put(com.dorrivo.notes.R.id.readAndAgree, 18);
    }

    /**
     * Null when the layout has no view in slot 5.
     */
    @Nullable
    public final LayoutBgBinding mBoundView;
    @NonNull
    public final ConstraintLayout mRootView;
    /**
     * Copies checkCodeButton's text into the model's checkCodeButtonText, whatever the field's
     * name suggests. With no model set, the text is dropped.
     */
    public InverseBindingListener phoneCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            //获得文本
            String userNameGet = TextViewBindingAdapter.getTextString(checkCodeButton);
            ForgotPswModel _model = model;
            //非空判断
            if (_model != null)
                _model.setCheckCodeButtonText(userNameGet);
        }
    };
    /**
     * Copies inputCode's text into the model's checkCode; with a null model nothing is stored.
     */
    public InverseBindingListener codeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            //获得文本
            String userNameGet = TextViewBindingAdapter.getTextString(inputCode);
            ForgotPswModel _model = model;
            //非空判断
            if (_model != null)
                _model.setCheckCode(userNameGet);
        }
    };
    /**
     * Copies inputPhone's text into the model's phone; with a null model nothing is stored.
     */
    public InverseBindingListener pswCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            //获得文本
            String userNameGet = TextViewBindingAdapter.getTextString(inputPhone);
            ForgotPswModel _model = model;
            //非空判断
            if (_model != null)
                _model.setPhone(userNameGet);
        }
    };
    /**
     * Copies inputPsw's text into the model's psw; with a null model nothing is stored.
     */
    public InverseBindingListener clearCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            //获得文本
            String userNameGet = TextViewBindingAdapter.getTextString(inputPsw);
            ForgotPswModel _model = model;
            //非空判断
            if (_model != null)
                _model.setPsw(userNameGet);
        }
    };
    // 脏标志，记录需要重新执行的绑定
    public long mDirtyFlags = -1L;

    public FastRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array: slots 0 to 5 come from tags and slots 6 to 18 from
        // the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public FastRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observed-field slot that setModel fills at index 0. The
        // toolbar include is bound only if slot 6 was found, and is null otherwise. Each cast
        // throws ClassCastException on a view of another type.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[17]
                , (ImageView) bindings[13]
                , (ImageView) bindings[12]
                , (ImageView) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (RichTextView) bindings[16]
                , (ImageView) bindings[11]
                , (EditText) bindings[2]
                , (View) bindings[9]
                , (EditText) bindings[1]
                , (View) bindings[8]
                , (EditText) bindings[4]
                , (View) bindings[10]
                , (RichTextView) bindings[18]
                , (TextView) bindings[15]
                , bindings[6] != null ? LayoutToolbarBinding.bind((View) bindings[6]) : null);
        // The tags are cleared once mapBindings has used them to locate the bound views.
        this.checkCodeButton.setTag((Object) null);
        this.inputCode.setTag((Object) null);
        this.inputPhone.setTag((Object) null);
        this.inputPsw.setTag((Object) null);
        this.mBoundView = bindings[5] != null ? LayoutBgBinding.bind((View) bindings[5]) : null;
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag((Object) null);
        setRootTag(root);
        // Called last so that every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        //有未执行的绑定时返回true
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        //标记全部失效，强迫重新绑定所有表达式
        synchronized (this) {
            // 32 is part of every mask in executeBindings (35, 37, 41, 49 and 63). One pass after
            // this therefore rereads all four texts and installs the watchers.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the model that setModel registered; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeRegisterInfo((ForgotPswModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Sets one dirty bit per model property. fieldId 0 sets bit 1, which is part of every text
     * mask. 14 sets bit 2 (phone), 2 sets bit 4 (checkCode), 6 sets bit 8 (checkCodeButtonText)
     * and 15 sets bit 16 (psw). For example, fieldId 14 gives flags 2, and 2 & 35 is nonzero while
     * 2 & 49 is zero, so only inputPhone is refreshed. Unknown ids return false.
     */
    public final boolean onChangeRegisterInfo(ForgotPswModel RegisterInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            //表示有更改，应该重新执行
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            //表示有更改，应该重新执行
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            //表示有更改，应该重新执行
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            //表示有更改，应该重新执行
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            //表示有更改，应该重新执行
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String phone = null;
        String psw = null;
        String checkCodeButtonText = null;
        String checkCode = null;
        synchronized (this) {
            // The bits are snapshotted and cleared under the lock, so a change made while the
            // views update sets new bits and leads to another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ForgotPswModel _model = this.model;
        // 63 is the union of all six bits. Each inner mask combines the whole-model bit 1, the
        // invalidate bit 32 and one property bit.
        if ((63 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0) {
                // With a null model, the property stays null and its view below receives null
                // text.
                if (_model != null) {
                    //阅读 RegisterInfo.psw
                    psw = _model.getPsw();
                }
            }
            if ((dirtyFlags & 41) != 0) {
                if (_model != null) {
                    //阅读 RegisterInfo.checkCodeButtonText
                    checkCodeButtonText = _model.getCheckCodeButtonText();
                }
            }
            if ((dirtyFlags & 37) != 0) {
                if (_model != null) {
                    //阅读 RegisterInfo.checkCode
                    checkCode = _model.getCheckCode();
                }
            }
            if ((dirtyFlags & 35) != 0) {
                if (_model != null) {
                    //阅读 RegisterInfo.phone
                    phone = _model.getPhone();
                }
            }
        }
        // setText leaves the view as it is when the text is unchanged. This stops a watcher, model
        // setter and rebind from repeating without end.
        if ((41 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.checkCodeButton, checkCodeButtonText);
        }
        // The watchers are attached only on a pass that follows invalidateAll, never on a pass
        // caused by a model change alone.
        if ((32 & dirtyFlags) != 0) {
            //设置文本监听
            TextViewBindingAdapter.setTextWatcher(this.checkCodeButton, null, null, null, this.phoneCallback);
            //设置文本监听
            TextViewBindingAdapter.setTextWatcher(this.inputCode, null, null, null, this.codeCallback);
            //设置文本监听
            TextViewBindingAdapter.setTextWatcher(this.inputPhone, null, null, null, this.pswCallback);
            //设置文本监听
            TextViewBindingAdapter.setTextWatcher(this.inputPsw, null, null, null, this.clearCallback);
        }
        if ((37 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.inputCode, checkCode);
        }
        if ((35 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.inputPhone, phone);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.inputPsw, psw);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 18 is the only variable id accepted here; any other id returns false.
            case 18:
                setModel((ForgotPswModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setModel(@Nullable ForgotPswModel Model) {
        // The model is registered before it is stored so that its property changes reach
        // onFieldChange. Bit 1 then forces all four texts to be reread on the next pass.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
