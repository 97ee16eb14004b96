/*
 * Binds the views of the fragment_unregister_reason layout: a list for choosing a reason, an image
 * list, a scrollable reason input with a length label, a contact input, a load-error view, a
 * nextStep TextView, and their containers. The static inflate and bind factories produce
 * instances. Each factory hands R.layout.fragment_unregister_reason to ViewDataBinding and casts
 * the binding it returns to this type. Calls without a component argument substitute
 * DataBindingUtil.getDefaultComponent() before reaching the deprecated overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.LoadErrorView;

import net.evmedor.androidbaseconfig.widget.edittext.CanScrollEditText;

/**
* Base class for Databinding layout classes, note that creating instances of these classes should be done at
* {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)} methods.
*/
public abstract class FragmentUnregisterReasonBinding extends ViewDataBinding {
//views
@NonNull
public final TextView chooseReason;
@NonNull
public final ConstraintLayout clEditText;
@NonNull
public final TextView contact;
@NonNull
public final TextView img;
@NonNull
public final RecyclerView imgRcv;
/**
 * A plain EditText, unlike inputReason below, which uses the library's scrollable subclass.
 */
@NonNull
public final EditText inputContact;
/**
 * Typed as CanScrollEditText, so its own methods can be called without a cast.
 */
@NonNull
public final CanScrollEditText inputReason;
/**
 * Separate TextView from inputReason; nothing in this class links the two, so keeping it in step
 * with the typed text is up to the caller.
 */
@NonNull
public final TextView inputReasonLength;
@NonNull
public final LoadErrorView levError;
@NonNull
public final LinearLayout llContent;
@NonNull
public final TextView nextStep;
@NonNull
public final TextView otherReason;
@NonNull
public final RecyclerView rcvChooseReason;
@NonNull
public final ConstraintLayout root;


/**
 * Fourteen views are passed in parameter order and stored one per field; the leading three
 * arguments go unchanged to ViewDataBinding.
 */
public FragmentUnregisterReasonBinding(Object _bindingComponent, View _root, int _localFieldCount
,TextView chooseReason
,ConstraintLayout clEditText
,TextView contact
,TextView img
,RecyclerView imgRcv
,EditText inputContact
,CanScrollEditText inputReason
,TextView inputReasonLength
,LoadErrorView levError
,LinearLayout llContent
,TextView nextStep
,TextView otherReason
,RecyclerView rcvChooseReason
,ConstraintLayout root
) {
        super(_bindingComponent, _root, _localFieldCount);
this.chooseReason = chooseReason;
this.clEditText = clEditText;
this.contact = contact;
this.img = img;
this.imgRcv = imgRcv;
this.inputContact = inputContact;
this.inputReason = inputReason;
this.inputReasonLength = inputReasonLength;
this.levError = levError;
this.llContent = llContent;
this.nextStep = nextStep;
this.otherReason = otherReason;
this.rcvChooseReason = rcvChooseReason;
this.root = root;
}

/**
 * Inflates detached, with no parent, using the default binding component.
 */
@NonNull
public static FragmentUnregisterReasonBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
}

/**
 * Attaching needs a non-null _parent; without attaching, _parent only shapes the root's layout
 * params.
 */
@NonNull
public static FragmentUnregisterReasonBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _parent,boolean _attachToParent) {
        return inflate(_inflater, _parent, _attachToParent, DataBindingUtil.getDefaultComponent());
}

/**
 * Wraps a view already holding this layout instead of inflating it again.
 */
public static FragmentUnregisterReasonBinding bind(@NonNull View _view) {
        return bind(_view, DataBindingUtil.getDefaultComponent());
}

        @Deprecated
        @NonNull
        public static FragmentUnregisterReasonBinding inflate(@NonNull LayoutInflater _inflater,@Nullable Object _bindingComponent) {
            return (FragmentUnregisterReasonBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_unregister_reason, null, false, _bindingComponent);
        }

        /**
         * Passes all four arguments to inflateInternal along with the fixed layout id, then casts
         * the result.
         */
        @Deprecated
        @NonNull
        public static FragmentUnregisterReasonBinding inflate(@NonNull LayoutInflater _inflater,@Nullable ViewGroup _parent,boolean _attachToParent,@Nullable Object _bindingComponent) {
            return (FragmentUnregisterReasonBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_unregister_reason, _parent, _attachToParent, _bindingComponent);
        }

        /**
         * The layout id tells ViewDataBinding which binding to build for _view; the result is cast
         * to this type.
         */
        @Deprecated
        public static FragmentUnregisterReasonBinding bind(@NonNull View _view,@Nullable Object _bindingComponent) {
            return (FragmentUnregisterReasonBinding)bind(_bindingComponent, _view, R.layout.fragment_unregister_reason);
        }
}
