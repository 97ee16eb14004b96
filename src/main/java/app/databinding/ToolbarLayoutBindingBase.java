/*
 * Abstract data-binding base for the activity_third_login layout, whose only exposed view is an
 * included toolbar held as a LayoutToolbarBinding. The static factories ask ViewDataBinding to
 * bind or inflate that layout and cast the result to this type. The plain bind, inflate and
 * inflateAndAttach pass DataBindingUtil's default component to the deprecated WithComponent
 * variants.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ToolbarLayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding toolbarRoot;

    /**
     * ViewDataBinding receives the component, root and local field count, and the toolbar binding
     * is then stored as given.
     */
    public ToolbarLayoutBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount, final LayoutToolbarBinding toolbarRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarRoot = toolbarRoot;
    }

    @Deprecated
    public static ToolbarLayoutBindingBase bindWithComponent(@NonNull final View view, @Nullable final Object component) {
        // The cast throws ClassCastException if the binding registered for activity_third_login is
        // not this type or a subclass of it.
        return (ToolbarLayoutBindingBase)ViewDataBinding.bind(component, view, R.layout.activity_third_login);
    }

    @Deprecated
    @NonNull
    public static ToolbarLayoutBindingBase inflateAndAttachWithComponent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return (ToolbarLayoutBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.activity_third_login, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ToolbarLayoutBindingBase inflateWithComponent(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Passes a null parent and false, so this call never attaches the inflated tree.
        return (ToolbarLayoutBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.activity_third_login, null, false, component);
    }

    public static ToolbarLayoutBindingBase bind(@NonNull final View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarLayoutBindingBase inflate(@NonNull final LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarLayoutBindingBase inflateAndAttach(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflateAndAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
