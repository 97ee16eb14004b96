/*
 * View binding for widget_create_plan: inflate builds the tree, and bind finds two required
 * ImageViews, iv_build_plan and iv_logo_todo, and wraps them with the RelativeLayout root as
 * buildPlan and logoTodo.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class WidgetCreatePlanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView buildPlan;

  @NonNull
  public final ImageView logoTodo;

  public WidgetCreatePlanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBuildPlan,
      @NonNull ImageView ivLogoTodo) {
    this.root = rootView;
    this.buildPlan = ivBuildPlan;
    this.logoTodo = ivLogoTodo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetCreatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCreatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation, and attaching is done by
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_create_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCreatePlanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order with id updated before each, so if iv_build_plan is missing the
    // exception names it and iv_logo_todo is never looked up.
    missingId: {
      id = R.id.iv_build_plan;
      ImageView buildPlan = ViewBindings.findChildViewById(rootView, id);
      if (buildPlan == null) {
        break missingId;
      }

      id = R.id.iv_logo_todo;
      ImageView logoTodo = ViewBindings.findChildViewById(rootView, id);
      if (logoTodo == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout.
      return new WidgetCreatePlanBinding((RelativeLayout) rootView, buildPlan, logoTodo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
