/*
 * Keeps a private copy of a list of items and binds it into a RecyclerView, using either one
 * layout or a MultiTypeDelegate. RecyclerView calls onCreateViewHolder to inflate a row and then
 * onBindViewHolder. That bind first attaches click, long-click and touch listeners that capture
 * the bound position, then has the subclass's createHolder and convert fill the row. The insert
 * and remove methods edit the list and then mark rows after the edit point as changed, so shifted
 * rows rebind and their listeners pick up new positions. A long press followed by a finger lift
 * reaches the touch listener through the shared longClickPending flag.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.ui2.CollectionUtils;

public abstract class TipListAdapter<T, H extends ViewHelper> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list: both constructors copy the caller's list, so later changes to
     * that list are not seen here, while getData hands this list out directly.
     */
    public List<T> data;
    public Context context;
    public OnItemClickListener clickListener;
    public OnItemTouchListener touchListener;
    public OnItemLongClickListener longClickListener;
    /**
     * Raised by a long click and cleared on the next lift or cancel; onItemTouch reads it to tell
     * whether the ending gesture was a long press.
     */
    public boolean longClickPending;
    /**
     * Row layout for single-type mode; it stays 0 after the multi-type constructor, where layouts
     * come from the delegate.
     */
    public int layoutRes;
    public MultiTypeDelegate<T> multiTypeDelegate;
    /**
     * Only the multi-type constructor sets this. Every view-type, layout and enabled decision then
     * goes to multiTypeDelegate, which must be non-null because it is called without a check.
     */
    public boolean multiType;

    public TipListAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        this.layoutRes = layoutId;
    }

    public TipListAdapter(Context context, List<T> data, MultiTypeDelegate<T> multiTypeDelegate) {
        this.context = context;
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        this.multiTypeDelegate = multiTypeDelegate;
        this.multiType = true;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes whenever the item moves.
        return position;
    }

    public void add(T item) {
        insert(data.size(), item);
    }

    public void addAll(List<T> items) {
        insertAll(data.size(), items);
    }

    public void addData(List<T> items) {
        addAll(items);
    }

    public void clear() {
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    public boolean contains(T item) {
        return data.contains(item);
    }

    /**
     * Hook for partial updates that receives payloads already deduplicated; it is empty by
     * default, so a payload bind changes nothing in the row unless a subclass overrides it.
     */
    public void bindPayloads(int itemViewType, ViewHelper baseViewHolder, T item, List<Object> payloads) {

    }

    public abstract H createHolder(int position, View view);

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // Positions past the end are clamped to the last item: with 3 items, position 5 reads
        // index 2. An empty list still throws because the clamp gives index -1, and negative
        // positions pass through unchanged.
        return data.get(position >= data.size() ? data.size() - 1 : position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions yield -1; in single-type mode every valid row gets RecyclerView's
        // default type.
        if (position >= 0 && position < data.size()) {
            T item = data.get(position);
            if (multiType) return multiTypeDelegate.getItemViewType(item, position);
            else return super.getItemViewType(position);
        } else return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Listeners are attached on every bind, including binds of disabled items; a disabled item
        // then skips convert and keeps whatever content its view already held.
        if (this.bindListeners(holder, position)) return;
        T item = data.get(position);
        // The helper is built fresh around the item view on each bind rather than stored in the
        // holder.
        H helper = createHolder(position, holder.itemView);
        convert(getItemViewType(position), helper, item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
     if (multiType) {
         int layout = multiTypeDelegate.getLayoutId(viewType);
         View view = LayoutInflater.from(context).inflate(layout, parent, false);
         // RecyclerView.ViewHolder is abstract, so both modes use an empty anonymous subclass.
         return new RecyclerView.ViewHolder(view) {
         };
     } else {
         View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
         return new RecyclerView.ViewHolder(view) {
         };
     }

    }

    public OnItemClickListener getOnItemClickListener() {
        return clickListener;
    }

    public void insert(int index, T value) {
        if (value != null) {
            // Null values are ignored, and the index is clamped to 0..size, so an out-of-range
            // insert lands at the start or the end.
            if (index > data.size()) index = data.size();
            else if (index < 0) index = 0;
            data.add(index, value);
            notifyItemInserted(index);
            // Rows after the new one shifted down by one, so they are marked changed and rebind
            // with new positions: with 5 items, inserting at 2 notifies an insert at 2, then a
            // change of 3 rows starting at 3.
            if (data.size() > index + 1) notifyItemRangeChanged(index + 1, data.size() - index - 1);
        }
    }

    public void insertAll(int index, List<T> items) {
        if (items != null && !items.isEmpty()) {
            if (index > data.size()) index = data.size();
            else if (index < 0) index = 0;
            data.addAll(index, items);
            notifyItemRangeInserted(index, items.size());
            // Same reasoning as insert: with 4 items, inserting 2 at index 1 notifies an insertion
            // of 2 at 1, then a change of 3 rows from index 3.
            if (data.size() > items.size() + index) notifyItemRangeChanged(items.size() + index, data.size() - index - items.size());
        }
    }

    /**
     * The subclass fills one row here; type is the value getItemViewType returns for that
     * position.
     */
    public abstract void convert(int type, ViewHelper viewHolder, T item);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads this becomes a full rebind through the two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (bindListeners(holder, position)) {
                return;
            }
            T item = data.get(position);
            int type = getItemViewType(position);
            H baseViewHolder = createHolder(position, holder.itemView);
            List<Object> objList = new ArrayList<>();
            List<String> actualPayloads = new ArrayList<>();
            for (Object p : payloads) {
                // Nulls and duplicates are dropped, keyed by position plus toString, so payloads
                // with equal text reach bindPayloads once: payloads a, a and null at position 4
                // yield the single key 4a and pass only a.
                if (p != null && !actualPayloads.contains(position + p.toString())) {
                    actualPayloads.add(position + p.toString());
                    objList.add(p);
                }
            }
            bindPayloads(type, baseViewHolder, item, objList);
        }
    }

    public final void onItemClick(RecyclerView.ViewHolder holder, int position, View v) {
        dispatchClick(holder, position);
    }

    public final boolean onItemLongClick(RecyclerView.ViewHolder holder, int position, View view) {
        // The flag is raised before the listener runs, so the lift that ends this press can report
        // it to touchListener.
        longClickPending = true;
        return dispatchLongClick(holder, position);
    }

    public final boolean onItemTouch(int position, View view, MotionEvent event) {
        // Action codes 1 and 3 are MotionEvent.ACTION_UP and ACTION_CANCEL. touchListener fires
        // only when such an event ends a long press, and every lift or cancel resets the flag
        // either way.
        if (event.getAction() == 1 || event.getAction() == 3) {
            if (longClickPending && touchListener != null) {
                touchListener.onTouch(view, position);
            }
            longClickPending = false;
        }
        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // handling still runs.
        return false;
    }

    /**
     * 绑定点击、长按和触摸事件，返回该条目是否被禁用
     */
    @SuppressLint("ClickableViewAccessibility")
    public final boolean bindListeners(RecyclerView.ViewHolder holder, int position) {
        // Each lambda captures this bind's position; the change ranges notified by the insert and
        // remove methods rebind shifted rows, which keeps these captured positions current.
        holder.itemView.setOnClickListener(v -> onItemClick(holder, position, v));
        holder.itemView.setOnLongClickListener(v -> onItemLongClick(holder, position, v));
        holder.itemView.setOnTouchListener((v, event) -> onItemTouch(position, v, event));
        T item = data.get(position);
        // Only multi-type mode can disable an item; in single-type mode this always returns false.
        return multiType && !multiTypeDelegate.isEnabled(item, position);
    }

    public final void dispatchClick(RecyclerView.ViewHolder holder, int pos) {
        // The size check stops a captured position that no longer fits the list from reaching the
        // listener.
        if (clickListener != null && pos < data.size()) clickListener.onClick(holder.itemView, pos);
    }

    public final boolean dispatchLongClick(RecyclerView.ViewHolder holder, int pos) {
        return longClickListener != null && pos < data.size() && longClickListener.onLongClick(holder.itemView, pos);
    }

    public void removeAt(int position) {
        if (data != null && position >= 0 && position < data.size()) {
            data.remove(position);
            notifyItemRemoved(position);
            // Rows from the removed index on rebind so their captured positions move down by one:
            // removing index 1 of 5 items notifies removal at 1, then a change of 3 rows from 1.
            if (data.size() - 1 >= position) notifyItemRangeChanged(position, data.size() - position);
        }
    }

    public void remove(T item) {
        // Matches the first equal item; when none matches, indexOf gives -1 and removeAt does
        // nothing.
        if (data != null && item != null) removeAt(data.indexOf(item));
    }

    public void removeAll(List<T> items) {
        if (CollectionUtils.isNotEmpty(items) && CollectionUtils.isNotEmpty(data)) {
            // Removes every element equal to any given item, then refreshes the whole list instead
            // of computing ranges.
            data.removeAll(items);
            notifyDataSetChanged();
        }
    }

    public void removeFrom(int fromIndex) {
        if (data != null && fromIndex < data.size()) {
            // Removes everything from fromIndex to the end; an index at or past the end does
            // nothing.
            removeRange(fromIndex, data.size() - fromIndex);
        }
    }

    //从开始位置,删除count个item
    public void removeRange(int fromIndex, int count) {
        if (data != null && fromIndex < data.size() && count > 0) {
            int realRemovedCount = 0;
            //从后往前删除item
            for (int i = fromIndex + count - 1; i >= fromIndex; i--) {
                // Removing from the back keeps lower indexes valid, and indexes past the end are
                // skipped, so count may exceed what is left: with 5 items, removeRange(3, 4)
                // visits 6 down to 3, removes only 4 and 3, and reports 2 removed.
                if (i < data.size()) {
                    data.remove(i);
                    ++realRemovedCount;
                }
            }
            notifyItemRangeRemoved(fromIndex, realRemovedCount);
            //再刷新数据
            if (data.size() - 1 >= fromIndex) {
                // Rows from fromIndex on must rebind; when fromIndex is 0 that is every row, so a
                // full refresh is used.
                if (fromIndex == 0) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeChanged(fromIndex, data.size() - fromIndex);
                }
            }
        }
    }

    public void setData(List<T> data) {
        setDataAndNotify(data, 0);
    }

    public void setDataAndNotify(List<T> data, int start) {
        if (this.data != null) {
            int originSize = this.data.size();
            // Passing the adapter's own list would let the clear below empty it, so that list is
            // copied first.
            if (data == this.data) data = new ArrayList<>(data);
            this.data.clear();
            if (data != null && !data.isEmpty()) this.data.addAll(data);
            // A start of 0, an empty result, or a start at or past the new end falls back to a
            // full refresh; otherwise only the size difference at the tail and the rows from start
            // on are notified.
            if (start == 0 || this.data.isEmpty() || this.data.size() <= start) {
                notifyDataSetChanged();
            } else {
                int newDataSize = this.data.size();
                if (newDataSize < originSize) {
                    notifyItemRangeRemoved(newDataSize, originSize - newDataSize);
                } else if (newDataSize > originSize) {
                    notifyItemRangeInserted(originSize, newDataSize - originSize);
                }
                // With 10 items replaced by 7 and start 3, this notifies removal of 3 at 7, then a
                // change of 4 from 3; with 5 replaced by 8 and start 2, it notifies insertion of 3
                // at 5, then a change of 6 from 2.
                notifyItemRangeChanged(start, newDataSize - start);
            }
        }
    }

    public void setItem(int position, T item) {
        // There is no bounds check: an invalid position throws IndexOutOfBoundsException from the
        // list.
        data.set(position, item);
        notifyItemChanged(position);
    }

    public void replaceItem(T oldItem, T newItem) {
        // An old item that is not in the list gives index -1, which makes setItem throw.
        setItem(data.indexOf(oldItem), newItem);
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setOnItemTouchListener(OnItemTouchListener listener) {
        this.touchListener = listener;
    }

    public interface OnItemLongClickListener {
        /**
         * The returned flag becomes the view's long-click result through dispatchLongClick and
         * onItemLongClick.
         */
        boolean onLongClick(View v, int position);
    }

    public interface OnItemTouchListener {
        void onTouch(View v, int position);
    }
}
