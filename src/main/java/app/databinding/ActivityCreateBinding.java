/*
 * Holds typed references to the views of the activity_create layout and produces them through the
 * data binding library, either by inflating the layout or by attaching to a tree already inflated.
 * The class is abstract, so each instance is a subclass that inflateInternal or bind returns, and
 * that subclass fills every final field through the constructor. The inflate methods all end in
 * inflateViewWithParentAndComponent and the bind methods in bindViewWithComponent. The shorter
 * forms pass DataBindingUtil's default component, which is null unless one was set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.view.create.editor.HtmlMenuView;
import com.dorrivo.notes.widget.SelfX5WebView;

import net.evmedor.androidbaseconfig.widget.NoScrollNestScrollView;

public abstract class ActivityCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView addLabel;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View bottomSpaceView;

  @NonNull
  public final TextView directory;

  @NonNull
  public final View directoryBottom;

  @NonNull
  public final ImageView directoryIcon;

  @NonNull
  public final View disableDeal;

  @NonNull
  public final Group groupBottomFunc;

  @NonNull
  public final Group groupLoadingFile;

  /**
   * A ConstraintLayout Group sets visibility for all the views it references at once, so each
   * Group field switches a set of views together rather than one.
   */
  @NonNull
  public final Group groupWebviewLoading;

  @NonNull
  public final HtmlMenuView htmlMenu;

  @NonNull
  public final TextView importance;

  @NonNull
  public final ImageView importanceIcon;

  @NonNull
  public final EditText inputTitle;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final RecyclerView labelRcv;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final View loadingBg;

  @NonNull
  public final View loadingBg2;

  @NonNull
  public final TextView loadingTxt;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NoScrollNestScrollView scrollView;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final View titleLine;

  /**
   * A nested binding rather than a view, so the toolbar's own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  @NonNull
  public final SelfX5WebView webView;

  @NonNull
  public final View webviewLoadingBg;

  @NonNull
  public final TextView webviewLoadingTxt;

  /**
   * The subclass calls this with views it has already found in the inflated tree, in the order of
   * this parameter list; _localFieldCount goes to ViewDataBinding, which sizes its array of
   * observers for bound variables by it.
   */
  public ActivityCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addLabel, View bottomLine, View bottomSpaceView, TextView directory,
      View directoryBottom, ImageView directoryIcon, View disableDeal, Group groupBottomFunc,
      Group groupLoadingFile, Group groupWebviewLoading, HtmlMenuView htmlMenu, TextView importance,
      ImageView importanceIcon, EditText inputTitle, ImageView labelIcon, RecyclerView labelRcv,
      ProgressBar loadingBar, View loadingBg, View loadingBg2, TextView loadingTxt,
      ConstraintLayout root, NoScrollNestScrollView scrollView, TextView time, ImageView timeIcon,
      ImageView titleIcon, View titleLine, LayoutToolbarBinding toolbarRoot, SelfX5WebView webView,
      View webviewLoadingBg, TextView webviewLoadingTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLabel = addLabel;
    this.bottomLine = bottomLine;
    this.bottomSpaceView = bottomSpaceView;
    this.directory = directory;
    this.directoryBottom = directoryBottom;
    this.directoryIcon = directoryIcon;
    this.disableDeal = disableDeal;
    this.groupBottomFunc = groupBottomFunc;
    this.groupLoadingFile = groupLoadingFile;
    this.groupWebviewLoading = groupWebviewLoading;
    this.htmlMenu = htmlMenu;
    this.importance = importance;
    this.importanceIcon = importanceIcon;
    this.inputTitle = inputTitle;
    this.labelIcon = labelIcon;
    this.labelRcv = labelRcv;
    this.loadingBar = loadingBar;
    this.loadingBg = loadingBg;
    this.loadingBg2 = loadingBg2;
    this.loadingTxt = loadingTxt;
    this.root = root;
    this.scrollView = scrollView;
    this.time = time;
    this.timeIcon = timeIcon;
    this.titleIcon = titleIcon;
    this.titleLine = titleLine;
    this.toolbarRoot = toolbarRoot;
    this.webView = webView;
    this.webviewLoadingBg = webviewLoadingBg;
    this.webviewLoadingTxt = webviewLoadingTxt;
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * container until it is added to one.
   */
  @NonNull
  public static ActivityCreateBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root, when given, supplies the layout params for the inflated tree; only with attachToRoot
   * true is the tree also added to root.
   */
  @NonNull
  public static ActivityCreateBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return inflateViewWithParentAndComponent(inflater, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates activity_create through DataBindingUtil, which builds the subclass
    // tied to that layout and returns it already typed.
    return ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.activity_create, root, attachToRoot, component);
  }

  /**
   * Attaches to a tree that is already inflated instead of creating one; view must be the root of
   * an activity_create layout.
   */
  public static ActivityCreateBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind chooses the binding class by the layout id, so the cast holds only when view really
    // came from activity_create.
    return (ActivityCreateBinding)bind(component, view, com.dorrivo.notes.R.layout.activity_create);
  }
}
