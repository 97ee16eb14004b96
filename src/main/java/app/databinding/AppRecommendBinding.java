/*
 * Gives typed access to the recommended-app item layout: a ConstraintLayout root holding an
 * app-name text, a detail text and an icon. Both inflate overloads inflate that layout and pass
 * the view to bind. bind looks up each child by id and either builds the binding or throws, naming
 * the first child it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class AppRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView checkDetailText;

  @NonNull
  public final ImageView iconView;

  public AppRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull TextView checkDetail, @NonNull ImageView icon) {
    this.root = rootView;
    this.appNameText = appName;
    this.checkDetailText = checkDetail;
    this.iconView = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, while attaching
    // happens explicitly below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_recommend_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecommendBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Children are checked in a fixed order, and id always holds the id just searched, so a break
    // reports the first missing view. For example, if appName is found but checkDetail is not, the
    // exception names the checkDetail resource.
    missingId: {
      id = R.id.appName;
      TextView appNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.checkDetail;
      TextView checkDetailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkDetailText == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.icon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AppRecommendBinding((ConstraintLayout) rootView, appNameText, checkDetailText,
          iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
