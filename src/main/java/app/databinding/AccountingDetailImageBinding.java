/*
 * Holds the views of the accounting detail image item, whose root is itself the ImageView, so
 * rootView and image are the same object. Both inflate overloads inflate the layout detached, add
 * it to the parent when asked, and pass it to bind, which casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivo.notes.R;

public final class AccountingDetailImageBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView image;

    public AccountingDetailImageBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountingDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountingDetailImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        View root = inflater.inflate(R.layout.item_accounting_detail_image, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountingDetailImageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // 根布局本身就是图片控件
        ImageView image = (ImageView) rootView;
        // The cast throws ClassCastException if the given root is not an ImageView.
        return new AccountingDetailImageBinding((ImageView) rootView, image);
    }
}
