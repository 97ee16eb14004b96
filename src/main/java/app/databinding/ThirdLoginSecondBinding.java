/*
 * Two-way data binding for the phone and check-code login screen, built on a CheckCodeModel.
 * setViewModel registers the model as observed field 0. Property changes from the model then pass
 * through onFieldChange, which sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * takes and clears those bits and copies only the affected model properties into the views. The
 * three InverseBindingListener fields carry text typed into the views back into the model. The
 * watchers are installed only on a pass that follows invalidateAll, which the constructor calls
 * last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.auth.CheckCodeModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class ThirdLoginSecondBinding extends LoginSecondBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    //视图id与绑定下标的对应关系
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 4 to 10 of the bindings array. Slots 0 to 3 are filled by
        // mapBindings from the layout's own tags, and slot 0 is the root.
        sViewsWithIds.put(com.dorrivo.notes.R.id.inputPhoneLine, 4);
        sViewsWithIds.put(com.dorrivo.notes.R.id.inputCodeLine, 5);
        sViewsWithIds.put(com.dorrivo.notes.R.id.clearPhone, 6);
        sViewsWithIds.put(com.dorrivo.notes.R.id.clearCode, 7);
        sViewsWithIds.put(com.dorrivo.notes.R.id.toContinue, 8);
        sViewsWithIds.put(com.dorrivo.notes.R.id.or, 9);
        sViewsWithIds.put(com.dorrivo.notes.R.id.createNewAccount, 10);
    }

    /**
     * Despite its name, this listener copies getCheckCode's text into checkCodeButtonText.
     */
    public InverseBindingListener phoneCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            //获得文本
            String userNameGet = TextViewBindingAdapter.getTextString(getCheckCode);
            CheckCodeModel _viewModel = viewModel;
            //非空判断
            if (_viewModel != null)
                _viewModel.setCheckCodeButtonText(userNameGet);
        }
    };
    /**
     * This listener copies inputCode's text into checkCode.
     */
    public InverseBindingListener codeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            //获得文本
            String userNameGet = TextViewBindingAdapter.getTextString(inputCode);
            CheckCodeModel _viewModel = viewModel;
            //非空判断
            if (_viewModel != null)
                _viewModel.setCheckCode(userNameGet);
        }
    };
    /**
     * Copies inputPhone's text into the model's phone; with no model set the text is dropped.
     */
    public InverseBindingListener pswCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            //获得文本
            String userNameGet = TextViewBindingAdapter.getTextString(inputPhone);
            CheckCodeModel _viewModel = viewModel;
            //非空判断
            if (_viewModel != null)
                _viewModel.setPhone(userNameGet);
        }
    };
    // 脏标志，记录需要重新执行的绑定
    public long mDirtyFlags = -1L;

    public ThirdLoginSecondBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: four tagged slots plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ThirdLoginSecondBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which setViewModel fills at index 0. Each cast
        // throws ClassCastException if the layout puts another view type at that slot.
        super(bindingComponent, root, 1
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (EditText) bindings[2]
                , (View) bindings[5]
                , (EditText) bindings[1]
                , (View) bindings[4]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[8]);
        // The tags are cleared once mapBindings has used them to locate the bound views.
        this.getCheckCode.setTag((Object) null);
        this.inputCode.setTag((Object) null);
        this.inputPhone.setTag((Object) null);
        this.root.setTag((Object) null);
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
            // 16 appears in every mask in executeBindings (19, 21, 25 and 31), so the pass after
            // invalidateAll rereads all three properties and installs the text watchers.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the model that setViewModel registered; no other local id is in
                // use, so other ids report no change.
                return onChangeThirdLoginSecondInfo((CheckCodeModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Sets one dirty bit per model property. fieldId 0 sets bit 1, which is part of every text
     * mask, so all texts are reread. fieldId 14 sets bit 2 (phone), 2 sets bit 4 (checkCode) and 6
     * sets bit 8 (checkCodeButtonText). For example, a change with fieldId 2 gives flags 4, and 4
     * & 21 is nonzero, so only inputCode is refreshed. Unknown ids return false and request
     * nothing.
     */
    public final boolean onChangeThirdLoginSecondInfo(CheckCodeModel ThirdLoginSecondInfo, int fieldId) {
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
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String checkCode = null;
        String checkCodeButtonText = null;
        String phone = null;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CheckCodeModel _viewModel = this.viewModel;
        // 31 is the union of all five bits. The inner masks each combine the whole-model bit 1,
        // the invalidate bit 16 and one property bit.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 21) != 0) {
                // With a null model, the variables stay null and the views below are given null
                // text.
                if (_viewModel != null) {
                    //阅读 ThirdLoginSecondInfo.checkCode
                    checkCode = _viewModel.getCheckCode();
                }
            }
            if ((dirtyFlags & 25) != 0) {
                if (_viewModel != null) {
                    //阅读 ThirdLoginSecondInfo.checkCodeButtonText
                    checkCodeButtonText = _viewModel.getCheckCodeButtonText();
                }
            }
            if ((dirtyFlags & 19) != 0) {
                if (_viewModel != null) {
                    //阅读 ThirdLoginSecondInfo.phone
                    phone = _viewModel.getPhone();
                }
            }
        }
        // setText leaves the view as it is when the text has not changed. This ends the loop in
        // which a watcher writes to the model and the model's change causes another rebind.
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.getCheckCode, checkCodeButtonText);
        }
        // The watchers are attached only on a pass that follows invalidateAll. Changes to the
        // model alone never reattach them.
        if ((16 & dirtyFlags) != 0) {
            //设置文本监听
            TextViewBindingAdapter.setTextWatcher(this.getCheckCode, null, null, null, this.phoneCallback);
            //设置文本监听
            TextViewBindingAdapter.setTextWatcher(this.inputCode, null, null, null, this.codeCallback);
            //设置文本监听
            TextViewBindingAdapter.setTextWatcher(this.inputPhone, null, null, null, this.pswCallback);
        }
        if ((21 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.inputCode, checkCode);
        }
        if ((19 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.inputPhone, phone);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 19 is the only variable id this layout accepts; every other id returns false.
            case 19:
                setViewModel((CheckCodeModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable CheckCodeModel Model) {
        // The model is registered before it is stored, so that property changes on the new model
        // reach onFieldChange. Setting bit 1 then makes the next pass reread every text.
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
}
