/*
 * Exposes the single FrameLayout root of the activity_start layout and builds bindings for it
 * through the data binding library. The inflate overloads without a component fill in the
 * library's default component, then defer to inflateInternal with the layout id. bind does the
 * same for a view that already exists. Each result is cast to this type, so the library must
 * supply a subclass of it for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public abstract class ActivityStartBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final FrameLayout root;



    /**
     * Passes the observable-field count through to ViewDataBinding and keeps the root it is given.
     */
    public ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }




    /**
     * With attachToRoot false, root still supplies layout parameters, but the new view is left
     * unattached.
     */
    @androidx.annotation.NonNull
    public static ActivityStartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static ActivityStartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityStartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
        // A null parent and no attaching mean the caller must place the returned root in a
        // hierarchy itself.
        return (ActivityStartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_start, null, false, _bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityStartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object _bindingComponent) {
        return (ActivityStartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, _bindingComponent);
    }

    /**
     * Uses the library's handling for a view already inflated from activity_start, filling in the
     * default component.
     */
    public static ActivityStartBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStartBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object _bindingComponent) {
        return (ActivityStartBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_start);
    }

}
