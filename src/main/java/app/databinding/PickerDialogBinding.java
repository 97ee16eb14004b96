/*
 * Declares typed references to the views of the dialog_picker layout: three PickerView wheels,
 * each with its own title, plus cancel and sure texts, divider views and a container. It also
 * provides static helpers that produce a binding. The constructor only stores the views it is
 * handed. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_picker, and every bind overload ends in ViewDataBinding.bind with the same
 * layout id. When no component is passed, the helpers use the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.pickerview.base.PickerView;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout containView;

  /**
   * firstChoice, secondChoice and thirdChoice are separate wheels, each paired with the title
   * field of the same prefix.
   */
  @NonNull
  public final PickerView firstChoice;

  @NonNull
  public final TextView firstChoiceTitle;

  @NonNull
  public final View funcLine;

  @NonNull
  public final View line;

  @NonNull
  public final PickerView secondChoice;

  @NonNull
  public final TextView secondChoiceTitle;

  @NonNull
  public final TextView sure;

  @NonNull
  public final PickerView thirdChoice;

  @NonNull
  public final TextView thirdChoiceTitle;

  @NonNull
  public final TextView title;

  public PickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ConstraintLayout containView, PickerView firstChoice,
      TextView firstChoiceTitle, View funcLine, View line, PickerView secondChoice,
      TextView secondChoiceTitle, TextView sure, PickerView thirdChoice, TextView thirdChoiceTitle,
      TextView title) {
    // No @Bindable variable is declared here, so the local field count is the only binding state
    // passed up.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.containView = containView;
    this.firstChoice = firstChoice;
    this.firstChoiceTitle = firstChoiceTitle;
    this.funcLine = funcLine;
    this.line = line;
    this.secondChoice = secondChoice;
    this.secondChoiceTitle = secondChoiceTitle;
    this.sure = sure;
    this.thirdChoice = thirdChoice;
    this.thirdChoiceTitle = thirdChoiceTitle;
    this.title = title;
  }

  @NonNull
  public static PickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; in either case a non-null root
    // supplies the layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned view is detached and has no parent
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_picker, null, false, component);
  }

  public static PickerDialogBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is then cast
    // to this type.
    return (PickerDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_picker);
  }
}
