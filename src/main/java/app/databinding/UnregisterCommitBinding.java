/*
 * Abstract data binding for the fragment_unregister_commit layout, exposing a RichTextView,
 * commit, consider and description texts, and a ConstraintLayout as final fields. Overloads
 * without a component argument supply DataBindingUtil's default component. Each path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout ID, and the returned
 * instance is built through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.rich.RichTextView;

public abstract class UnregisterCommitBinding extends ViewDataBinding {
  @NonNull
  public final RichTextView agreeProtocol;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView consider;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout root;

  public UnregisterCommitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RichTextView agreeProtocol, TextView commit, TextView consider, TextView description,
      ConstraintLayout root) {
    // The base class receives the component, the root view and the count of observable fields it
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeProtocol = agreeProtocol;
    this.commit = commit;
    this.consider = consider;
    this.description = description;
    this.root = root;
  }

  @NonNull
  public static UnregisterCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UnregisterCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnregisterCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the library attaches the inflated tree to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_unregister_commit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UnregisterCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_unregister_commit, null, false, component);
  }

  public static UnregisterCommitBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnregisterCommitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_unregister_commit, because the library
    // chooses the binding by that layout ID.
    return (UnregisterCommitBinding)ViewDataBinding.bind(component, view, R.layout.fragment_unregister_commit);
  }
}
