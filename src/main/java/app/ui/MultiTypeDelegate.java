/*
 * Lets an adapter choose the view type, layout and enabled state for each item.
 */
package app.ui;

public interface MultiTypeDelegate<T> {
    int getLayoutId(int viewType);
    int getItemViewType(T item, int position);
    boolean isEnabled(T item, int position);
}
