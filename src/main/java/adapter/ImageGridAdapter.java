/*
 * Binds a grid of image slots from a list of strings: an empty string is the add slot, shown with
 * the add icon and no delete button, and any other string is loaded as an image URL with a delete
 * button.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dorrivo.notes.R;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import app.image.ImageLoader;

public class ImageGridAdapter extends SimpleRecyclerAdapter<String> {
    public ImageGridAdapter(Context context) {
        super(context, R.layout.item_unregister_img);
    }

    @Override
    public void convert(int viewType, ViewHelper h, String item) {
        if (item.length() == 0) {
            ImageLoader.loadResourceWithTransform(context, (ImageView) h.findView(R.id.img), R.drawable.icon_jia, 5);
            h.rootView.findViewById(R.id.iv_delete).setVisibility(View.GONE);
        } else {
            h.rootView.findViewById(R.id.iv_delete).setVisibility(View.VISIBLE);
            ImageLoader.loadUrlWithKindAndTransform(context, (ImageView) h.findView(R.id.img), item, (byte) 0, 5);
            // remove the image and keep an empty slot at the end of the list
            h.setOnClick(R.id.iv_delete, v->{
                // List.remove(Object) drops the first entry equal to this string.
                data.remove(item);
                // Example: removing "b" from ["a","b","c"] leaves ["a","c"], whose last entry is
                // non-empty, so "" is appended; removing "a" from ["a","b",""] leaves ["b",""] and
                // nothing is added.
                if (!TextUtils.isEmpty(getItem(getItemCount() - 1))) {
                    data.add("");
                }
                notifyDataSetChanged();
            });
        }
    }
}
