/*
 * Holds typed references to the views of the activity_personal_info layout and provides the
 * factories that create them. Callers use inflate, which inflates the layout resource, or bind,
 * which wraps a view that is already inflated. Each path ends in ViewDataBinding, and the binding
 * it returns is cast to this type. The overloads that take no component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which let a caller supply its
 * own. Every view field is final and set once in the constructor, so a binding stays tied to the
 * views of a single inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

/**
* Base class for Databinding layout classes, note that creating instances of these classes should be done at
* {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)} methods.
*/
public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
//views
@NonNull
public final TextView changeHead;
@NonNull
public final TextView changePsw;
@NonNull
public final TextView changePswContent;
@NonNull
public final TextView head;
@NonNull
public final ImageView headImg;
@NonNull
public final TextView name;
@NonNull
public final TextView nickname;
@NonNull
public final TextView nicknameContent;
@NonNull
public final TextView phone;
@NonNull
public final TextView phoneContent;
@NonNull
public final TextView qq;
@NonNull
public final TextView qqContent;
@NonNull
public final ConstraintLayout root;
/**
 * Included toolbar layout, held as its own binding object rather than as a view, so its child
 * views are reached through toolbarRoot's fields.
 */
@NonNull
public final LayoutToolbarBinding toolbarRoot;
@NonNull
public final TextView unregister;
@NonNull
public final TextView wechat;
@NonNull
public final TextView wechatContent;


/**
 * Receives the views already found in the inflated tree and stores each one in the final field of
 * the same name. _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding.
 */
public ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
,TextView changeHead
,TextView changePsw
,TextView changePswContent
,TextView head
,ImageView headImg
,TextView name
,TextView nickname
,TextView nicknameContent
,TextView phone
,TextView phoneContent
,TextView qq
,TextView qqContent
,ConstraintLayout root
,LayoutToolbarBinding toolbarRoot
,TextView unregister
,TextView wechat
,TextView wechatContent
) {
        super(_bindingComponent, _root, _localFieldCount);
this.changeHead = changeHead;
this.changePsw = changePsw;
this.changePswContent = changePswContent;
this.head = head;
this.headImg = headImg;
this.name = name;
this.nickname = nickname;
this.nicknameContent = nicknameContent;
this.phone = phone;
this.phoneContent = phoneContent;
this.qq = qq;
this.qqContent = qqContent;
this.root = root;
this.toolbarRoot = toolbarRoot;
this.unregister = unregister;
this.wechat = wechat;
this.wechatContent = wechatContent;
}

/**
 * Inflates with no parent and without attaching, using the default binding component, so the
 * caller must place the returned root itself.
 */
@NonNull
public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
}

/**
 * A non-null _parent lets the layout's params be resolved against it even when _attachToParent is
 * false. With true, the root is also added to _parent during inflation.
 */
@NonNull
public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _parent,boolean _attachToParent) {
        return inflate(_inflater, _parent, _attachToParent, DataBindingUtil.getDefaultComponent());
}

/**
 * Wraps a view that already holds the activity_personal_info layout, instead of inflating a new
 * one, using the default component.
 */
public static ActivityPersonalInfoBinding bind(@NonNull View _view) {
        return bind(_view, DataBindingUtil.getDefaultComponent());
}

        /**
         * Uses a null parent and false for attaching, so the returned root is detached and its
         * layout params are not resolved against any container.
         */
        @Deprecated
        @NonNull
        public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater _inflater,@Nullable Object _bindingComponent) {
            return (ActivityPersonalInfoBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.activity_personal_info, null, false, _bindingComponent);
        }

        @Deprecated
        @NonNull
        public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater _inflater,@Nullable ViewGroup _parent,boolean _attachToParent,@Nullable Object _bindingComponent) {
            return (ActivityPersonalInfoBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.activity_personal_info, _parent, _attachToParent, _bindingComponent);
        }

        /**
         * The layout id tells ViewDataBinding which binding to produce for _view, and the result
         * is cast to this type.
         */
        @Deprecated
        public static ActivityPersonalInfoBinding bind(@NonNull View _view,@Nullable Object _bindingComponent) {
            return (ActivityPersonalInfoBinding)bind(_bindingComponent, _view, R.layout.activity_personal_info);
        }
}
