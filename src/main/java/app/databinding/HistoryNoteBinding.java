/*
 * Abstract data-binding class for the activity_history_note layout, holding a group, a rich-text
 * view, an image, a plain view, a list and the included toolbar's binding. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent() first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.rich.RichTextView;

public abstract class HistoryNoteBinding extends ViewDataBinding {
  @NonNull
  public final Group groupVipInfo;

  @NonNull
  public final RichTextView info;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final View infoLine;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking with it; the
   * view fields are stored as given.
   */
  public HistoryNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupVipInfo, RichTextView info, ImageView infoIcon, View infoLine, RecyclerView rcv,
      LayoutToolbarBinding toolbarRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupVipInfo = groupVipInfo;
    this.info = info;
    this.infoIcon = infoIcon;
    this.infoLine = infoLine;
    this.rcv = rcv;
    this.toolbarRoot = toolbarRoot;
  }

  @NonNull
  public static HistoryNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for the inflated layout; with attachToRoot true the new
    // view tree is also added to root.
    return ViewDataBinding.<HistoryNoteBinding>inflateInternal(inflater, R.layout.activity_history_note, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HistoryNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HistoryNoteBinding>inflateInternal(inflater, R.layout.activity_history_note, null, false, component);
  }

  public static HistoryNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to activity_history_note.
    return (HistoryNoteBinding)bind(component, view, R.layout.activity_history_note);
  }
}
