package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

/**
 * Data-binding base for activity_start, exposing only the FrameLayout root. Every inflate and bind
 * must pass R.layout.activity_start to match the cast.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {

    @h.o0_2
    public final FrameLayout root;



    public ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }




    @h.o0_2
    public static ActivityStartBinding inflate(@h.o0_2 LayoutInflater inflater, @h.q0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, v1.j_2.i());
    }
    @h.o0_2
    public static ActivityStartBinding inflate(@h.o0_2 LayoutInflater inflater) {
        return inflate(inflater, v1.j_2.i());
    }
    /**
     * Deprecated, but the overloads above it call it, so it cannot be removed on its own.
     */
    @Deprecated
    @h.o0_2
    public static ActivityStartBinding inflate(@h.o0_2 LayoutInflater inflater, @h.q0_2 Object _bindingComponent) {
        return (ActivityStartBinding)ViewDataBinding.R(inflater, R.layout.activity_start, null, false, _bindingComponent);
    }

    @Deprecated
    @h.o0_2
    public static ActivityStartBinding inflate(@h.o0_2 LayoutInflater inflater, @h.q0_2 ViewGroup root, boolean attachToRoot, @h.q0_2 Object _bindingComponent) {
        return (ActivityStartBinding)ViewDataBinding.R(inflater, R.layout.activity_start, root, attachToRoot, _bindingComponent);
    }

    /**
     * view must be the root of an activity_start layout.
     */
    public static ActivityStartBinding bind(@h.o0_2 View view) {
        return bind(view, v1.j_2.i());
    }
    @Deprecated
    public static ActivityStartBinding bind(@h.o0_2 View view, @h.q0_2 Object _bindingComponent) {
        return (ActivityStartBinding)ViewDataBinding.h(_bindingComponent, view, R.layout.activity_start);
    }

}
