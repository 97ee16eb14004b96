/*
 * Gives typed access to the views of the activity_question layout, creating the binding either by
 * inflating that layout or by attaching to an existing tree through the data binding library.
 * Since the class is abstract, instances are subclasses returned by inflateInternal or bind, which
 * pass the found views into the constructor. inflateView and inflateViewWithParent end in
 * inflateViewWithParentAndComponent, and bindView ends in bindViewWithComponent.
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

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.LoadErrorView;

import net.evmedor.androidbaseconfig.widget.HeightLimitRecyclerView;
import net.evmedor.androidbaseconfig.widget.edittext.CanScrollEditText;

public abstract class ActivityQuestionBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view; the toolbar's views are reached through its own fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  @NonNull
  public final TextView advice;

  @NonNull
  public final TextView adviceLength;

  @NonNull
  public final TextView commit;

  @NonNull
  public final ConstraintLayout clEditText;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final CanScrollEditText inputAdvice;

  @NonNull
  public final LoadErrorView levError;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final HeightLimitRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView chooseQuestion;

  /**
   * Parameters run alphabetically, unlike the field declarations above, so callers follow this
   * list rather than the field order; rcv is stored in recyclerView. _localFieldCount goes to
   * ViewDataBinding to size its observers for bound variables.
   */
  public ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView advice, TextView adviceLength, TextView chooseQuestion,
      ConstraintLayout clEditText, TextView commit, EditText etContact,
      CanScrollEditText inputAdvice, LoadErrorView levError, LinearLayout llContent,
      HeightLimitRecyclerView rcv, ConstraintLayout root, LayoutToolbarBinding toolbarRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advice = advice;
    this.adviceLength = adviceLength;
    this.chooseQuestion = chooseQuestion;
    this.clEditText = clEditText;
    this.commit = commit;
    this.etContact = etContact;
    this.inputAdvice = inputAdvice;
    this.levError = levError;
    this.llContent = llContent;
    this.recyclerView = rcv;
    this.root = root;
    this.toolbarRoot = toolbarRoot;
  }

  @NonNull
  public static ActivityQuestionBinding inflateView(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which is null unless one has been set.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container at inflation.
    return inflateViewWithParentAndComponent(inflater, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates activity_question and returns the matching subclass; with attachToRoot true the
    // tree is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, component);
  }

  public static ActivityQuestionBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an activity_question layout, since bind picks
    // the binding class by that id.
    return (ActivityQuestionBinding)bind(component, view, R.layout.activity_question);
  }
}
