/*
 * Binds the layout_toolbar_search layout with plain view binding. It finds six required children
 * by id, namely the back icon, clear icon, Barrier, func text, search icon and EditText. The
 * layout root is stored twice, as rootView and as searchRoot. inflate creates the views and passes
 * the layout's own root to bind. bind either returns a complete binding or throws on the first
 * missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

/**
 * Final, with every field non-null once bind has returned.
 */
public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clearInput;

  /**
   * funcBarrier is a ConstraintLayout Barrier, a helper view that positions against the farthest
   * edge of the views it references and draws nothing itself.
   */
  @NonNull
  public final Barrier funcBarrier;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind passes the layout root
   * for both.
   */
  @NonNull
  public final ConstraintLayout searchRoot;

  @NonNull
  public final TextView searchFunc;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  /**
   * The parameter named root fills searchRoot. bind passes the same object here and as rootView,
   * so the two fields are always identical for instances it creates.
   */
  public ToolbarSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView clearInput, @NonNull Barrier funcBarrier,
      @NonNull ConstraintLayout root, @NonNull TextView searchFunc,
      @NonNull ImageView searchIcon, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.back = back;
    this.clearInput = clearInput;
    this.funcBarrier = funcBarrier;
    this.searchRoot = root;
    this.searchFunc = searchFunc;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view has no container layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so that bind receives the toolbar's own root rather than
    // the parent. Adding the view afterwards gives the same end result.
    View root = inflater.inflate(R.layout.layout_toolbar_search, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break from the labelled block leaves it naming the
    // missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.clearInput;
      ImageView clearInput = ViewBindings.findChildViewById(rootView, R.id.clearInput);
      if (clearInput == null) {
        break missingId;
      }

      id = R.id.funcBarrier;
      Barrier funcBarrier = ViewBindings.findChildViewById(rootView, R.id.funcBarrier);
      if (funcBarrier == null) {
        break missingId;
      }

      // The layout's root view doubles as the "root" view of the search bar
      ConstraintLayout searchRoot = (ConstraintLayout) rootView;

      // searchRoot needs no lookup and cannot fail. The next lookup therefore begins by
      // overwriting id with the searchFunc id.
      id = R.id.searchFunc;
      TextView searchFunc = ViewBindings.findChildViewById(rootView, R.id.searchFunc);
      if (searchFunc == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, R.id.searchIcon);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, R.id.searchInput);
      if (searchInput == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException;
      // the same cast also produced searchRoot.
      return new ToolbarSearchBinding((ConstraintLayout) rootView, back, clearInput, funcBarrier,
          searchRoot, searchFunc, searchIcon, searchInput);
    }
    // Example: if back, clearInput and funcBarrier exist but searchFunc does not, id holds the
    // searchFunc id. The message then ends with the resource name id/searchFunc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
