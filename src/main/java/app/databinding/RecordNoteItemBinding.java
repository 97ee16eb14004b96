/*
 * Holds direct references to the views of the item_record_note layout: the root RelativeLayout, an
 * image and a text view. inflate builds the tree unattached, can add it to a parent, and passes it
 * to bind. bind finds the image and the text by id and throws on the first one missing.
 * contentLayout and rootView are both the layout root itself.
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

public final class RecordNoteItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView contentText;

    /**
     * Parameter names differ from the fields: iv becomes imageView, rlRoot becomes contentLayout
     * and tvContent becomes contentText.
     */
    public RecordNoteItemBinding(@NonNull RelativeLayout rootView,
                                 @NonNull ImageView iv,
                                 @NonNull RelativeLayout rlRoot,
                                 @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.imageView = iv;
        this.contentLayout = rlRoot;
        this.contentText = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item's own root is returned and passed to bind; the parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.item_record_note, parent, false);
        if (attachToParent) {
            // Added by hand so root stays the item view rather than the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordNoteItemBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so the error can name the view that was not found.
        int id;
        missingId:
        {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // No lookup here: the root itself is cast, so this can never be the missing view and
            // always equals rootView.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout at the top of the layout.
            return new RecordNoteItemBinding((RelativeLayout) rootView, iv, rlRoot, tvContent);
        }
        // Reached only through a break; getResourceName gives the readable name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
