/*
 * Shows String title rows and BillUserCategoryEntity rows, with CategoryTypeResolver sending
 * Strings to type 0. A single selectedPosition marks the chosen row, and bindCategory highlights a
 * row when its holder index equals that position.
 */
package accounting;

import android.content.Context;
import android.widget.ImageView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import app.image.ImageLoader;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

/**
 * CategoryAdapter：
 * - 标题 item：item_accounting_category_title
 * - 栏目 item：item_accounting_category
 * - 用 CategoryTypeResolver 决定布局类型
 */
public class CategoryAdapter extends SimpleRecyclerAdapter<Object> {

    /**
     * -1 means nothing is selected, and getSelectedItem then returns null.
     */
    public int selectedPosition = -1;

    public CategoryAdapter(Context context) {
        super(context, new CategoryTypeResolver());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public BillUserCategoryEntity getSelectedItem() {
        if (selectedPosition >= 0 && selectedPosition < data.size()) {
            // The selected position must point at a category row, not a title String, for this
            // cast to succeed.
            return (BillUserCategoryEntity) data.get(selectedPosition);
        }
        return null;
    }

    public void setSelectedPosition(int choosePosition) {
        // Re-selecting the same row is ignored. Otherwise the old and new rows are redrawn,
        // skipping any that is out of range, so passing -1 clears the highlight.
        if (selectedPosition == choosePosition) {
            return;
        }

        int old = selectedPosition;
        selectedPosition = choosePosition;

        if (old >= 0 && old < data.size()) {
            notifyItemChanged(old);
        }
        if (selectedPosition >= 0 && selectedPosition < data.size()) {
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public void convert(int viewType,
                        ViewHelper holder,
                        Object data) {
        if (viewType == 0) {
            bindTitle(holder, (String) data);
        } else {
            bindCategory(holder, (BillUserCategoryEntity) data);
        }
    }

    public final void bindTitle(ViewHelper holder,
                                String title) {
        holder.setText(R.id.title, title);
    }

    private void bindCategory(ViewHelper holder,
                              BillUserCategoryEntity item) {
        holder.setText(R.id.name, item.getName());
        ImageLoader.loadUrlWithPlaceholder(context,
                (ImageView) holder.findView(R.id.icon),
                item.getIconFilePath(context),
                R.drawable.icon_category_moren);

        // The selected row gets a green name and an outlined icon background; every other row gets
        // a dark name and a transparent icon background.
        holder.setTextColorResource(R.id.name,
                        holder.index == selectedPosition ? R.color.color_57b37f : R.color.color_252525)
                .setBackgroundResource(R.id.icon,
                        holder.index == selectedPosition ?
                                R.drawable.shape_trans_57b37f_width2_90 : R.color.transparent);
    }
}
