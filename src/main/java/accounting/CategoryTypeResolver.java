/*
 * Maps String items to the title layout (type 0) and every other item to the category layout (type
 * 1); every row is enabled.
 */
package accounting;

import com.dorrivo.notes.R;

import app.ui.MultiTypeDelegate;

/**
 * 多类型解析：
 * - 标题 item：item_accounting_category_title -> 0
 * - 缺省栏目 item：item_accounting_category -> 1
 */
public class CategoryTypeResolver implements MultiTypeDelegate<Object> {

    @Override
    public boolean isEnabled(Object item, int position) {
        return true;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_accounting_category_title;   // 标题行
            default:
                return R.layout.item_accounting_category;   // 缺省栏目
        }
    }

    @Override
    public int getItemViewType(Object item, int position) {
        // Only the item's class decides the type; the position is ignored.
        if (item instanceof String) {
            return 0;
        } else {
            return 1;
        }
    }
}
