/*
 * Keeps direct references to the views of the item_record_todo layout: three images, two texts and
 * the RelativeLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * resolves each child by ID in a fixed order, fails on the first absent one, and reuses the root
 * itself as rlRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class RecordTodoItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExpire;

  @NonNull
  public final ImageView ivPriority;

  @NonNull
  public final ImageView ivTodo;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  public RecordTodoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivExpire,
      @NonNull ImageView ivPriority, @NonNull ImageView ivTodo, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivExpire = ivExpire;
    this.ivPriority = ivPriority;
    this.ivTodo = ivTodo;
    this.rlRoot = rlRoot;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTodoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root where
    // it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTodoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.item_record_todo, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTodoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this block carries the ID of the first
    // missing view to the error below.
    missingId: {
      id = R.id.iv_expire;
      ImageView ivExpire = ViewBindings.findChildViewById(rootView, id);
      if (ivExpire == null) {
        break missingId;
      }

      id = R.id.iv_priority;
      ImageView ivPriority = ViewBindings.findChildViewById(rootView, id);
      if (ivPriority == null) {
        break missingId;
      }

      id = R.id.iv_todo;
      ImageView ivTodo = ViewBindings.findChildViewById(rootView, id);
      if (ivTodo == null) {
        break missingId;
      }

      // No lookup is made for rlRoot: the root doubles as it, so rootView and rlRoot are the same
      // RelativeLayout, and a root of another type fails this cast with ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new RecordTodoItemBinding((RelativeLayout) rootView, ivExpire, ivPriority, ivTodo,
          rlRoot, tvContent, tvTime);
    }
    // Resolves the numeric ID to its resource name, so the exception names the missing view, for
    // example the one with ID tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
