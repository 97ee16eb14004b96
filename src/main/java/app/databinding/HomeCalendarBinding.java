/*
 * Data-binding class that collects fourteen views by id, plus the root, into a fifteen-slot array
 * through ViewDataBinding.mapBindings. It passes each view, cast to its widget type, to the
 * superclass constructor, and wraps the included layout in slot 1 in its own SearchRootBinding. No
 * variables or observable fields exist, so dirtyFlags is the only state: the constructor's
 * invalidateAll sets it and schedules a rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.necer.calendar.WeekCalendar;
import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout;
import net.evmedor.androidbaseconfig.widget.DraggableImageView;

public class HomeCalendarBinding extends ClockFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Each id gets a fixed slot from 1 to 14, and the superclass call below reads these same
        // slots, so renumbering an id here means changing its bindings[...] index too.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.searchRoot, 1);
        viewsWithIds.put(R.id.statusBar, 2);
        viewsWithIds.put(R.id.back, 3);
        viewsWithIds.put(R.id.listBg, 4);
        viewsWithIds.put(R.id.list, 5);
        viewsWithIds.put(R.id.statisticsBg, 6);
        viewsWithIds.put(R.id.statistics, 7);
        viewsWithIds.put(R.id.today, 8);
        viewsWithIds.put(com.dorrivo.notes.R.id.week, 9);
        viewsWithIds.put(R.id.calendar, 10);
        viewsWithIds.put(R.id.calendarLine, 11);
        viewsWithIds.put(R.id.tabLayout, 12);
        viewsWithIds.put(R.id.viewPager, 13);
        viewsWithIds.put(R.id.createNew, 14);
    }

    /**
     * Stays at -1 until the constructor's invalidateAll sets it to 1; executeBindings resets it to
     * 0, the only value for which hasPendingBindings returns false.
     */
    public long dirtyFlags = -1;

    public HomeCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 15 slots: index 0 for the root, plus indices 1 to 14 from viewsWithIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 15, includes,
                        viewsWithIds));

    }

    public HomeCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not the slot numbers:
        // bindings[3] comes first and bindings[0] is seventh. The included layout in slot 1
        // becomes a SearchRootBinding, or null if mapBindings found no view for it.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (WeekCalendar) bindings[10]
                , (View) bindings[11]
                , (DraggableImageView) bindings[14]
                , (ImageView) bindings[5]
                , (View) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (bindings[1] != null) ? SearchRootBinding.bind((View) bindings[1]) : null
                , (ImageView) bindings[7]
                , (View) bindings[6]
                , (View) bindings[2]
                , (CustomSlidingTabLayout) bindings[12]
                , (TextView) bindings[8]
                , (ViewPager) bindings[13]
                , (LinearLayout) bindings[9]
                );
        // Clears the tag on the view held in the inherited root field, then setRootTag ties this
        // binding to the root view.
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to write into views, so running bindings only marks them as
            // done.
            this.dirtyFlags = 0;
        }
    }

}
