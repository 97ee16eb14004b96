/*
 * Draws one round dot per added page as a plain View with an oval background. The selection index
 * and colours live in the adapter, and every change rebinds the dots it affects.
 */
package app.pager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The dots of a page indicator, one per page; the dot of the selected page has the selected colour.
 */
public class IndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<String> items = new ArrayList<>();
    /**
     * Starts at 0, so the first dot shows as selected until setSelectedIndex is called.
     */
    private int selectedIndex;
    private int indicatorSize;
    private int selectedColor = Color.WHITE;
    private int normalColor = Color.GRAY;

    public IndicatorAdapter(Context context) {
        this.context = context;
        // Six density-independent pixels converted to device pixels, for example 6 times 2.0 gives
        // 12 px at density 2.
        this.indicatorSize = Math.round(6 * context.getResources().getDisplayMetrics().density);
    }

    public void addAll(List<String> pages) {
        items.addAll(pages);
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        int old = selectedIndex;
        selectedIndex = index;
        // Only the old and new positions are rebound; the other dots keep their colour.
        notifyItemChanged(old);
        notifyItemChanged(index);
    }

    public void setIndicatorSize(int px) {
        indicatorSize = px;
        // Size and colour setters rebind every dot, because each dot reads these fields only when
        // it is bound.
        notifyDataSetChanged();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        notifyDataSetChanged();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View dot = new View(context);
        // ViewHolder is abstract, so an empty anonymous subclass is used.
        return new RecyclerView.ViewHolder(dot) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View dot = holder.itemView;
        // Size and drawable are reapplied on every bind, so a recycled dot picks up the current
        // size and colour.
        dot.setLayoutParams(new RecyclerView.LayoutParams(indicatorSize, indicatorSize));
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(position == selectedIndex ? selectedColor : normalColor);
        dot.setBackground(shape);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
