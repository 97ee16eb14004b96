/*
 * Wraps the item_search_accounting_choice layout, whose root is a single TextView that serves as
 * both rootView and choice. inflate creates the view and passes it to bind, which does no child
 * lookups and only checks and casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivo.notes.R;

public final class ItemSearchAccountingChoiceBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView choice;

  public ItemSearchAccountingChoiceBinding(@NonNull TextView rootView, @NonNull TextView choice) {
    this.rootView = rootView;
    this.choice = choice;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAccountingChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAccountingChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_accounting_choice, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAccountingChoiceBinding bind(@NonNull View rootView) {
    // bind has no lookups that would fail first, so null is rejected explicitly, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the choice view, so a root that is not a TextView makes this cast throw
    // ClassCastException.
    TextView choice = (TextView) rootView;

    return new ItemSearchAccountingChoiceBinding((TextView) rootView, choice);
  }
}
