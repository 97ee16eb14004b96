/*
 * Holds typed references to the views of the activity_clock_detail layout. The abstract class only
 * stores what its constructor receives. The static inflate and bind methods go through
 * ViewDataBinding, which builds a concrete subclass for that layout and returns it as this type.
 * Two fields, noDataRoot and toolbarRoot, are nested bindings for included layouts, not plain
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.CircleProgressView;

public abstract class ClockDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView clock;
    @NonNull
    public final TextView endTime;
    @NonNull
    public final TextView endTimeTitle;
    @NonNull
    public final TextView hadClockCount;
    @NonNull
    public final TextView hadClockTitle;
    @NonNull
    public final TextView maxContinuityCount;
    @NonNull
    public final TextView maxContinuityTitle;
    @NonNull
    public final NoDataBinding noDataRoot;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View recordLine;
    @NonNull
    public final TextView recordTitle;
    @NonNull
    public final TextView repeat;
    @NonNull
    public final TextView repeatTitle;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View settingLine;
    @NonNull
    public final TextView settingTitle;
    @NonNull
    public final TextView startTime;
    @NonNull
    public final TextView startTimeTitle;
    @NonNull
    public final TextView targetCount;
    @NonNull
    public final TextView targetTitle;
    @NonNull
    public final TextView tipsTime;
    @NonNull
    public final TextView tipsTimeTitle;
    @NonNull
    public final LayoutToolbarBinding toolbarRoot;
    @NonNull
    public final TextView totalComplete;
    @NonNull
    public final TextView totalPercent;
    @NonNull
    public final CircleProgressView totalProgress;

    public ClockDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView clock, TextView endTime, TextView endTimeTitle, TextView hadClockCount,
            TextView hadClockTitle, TextView maxContinuityCount, TextView maxContinuityTitle,
            NoDataBinding noDataRoot, RecyclerView rcv, View recordLine,
            TextView recordTitle, TextView repeat, TextView repeatTitle, ConstraintLayout root,
            View settingLine, TextView settingTitle, TextView startTime, TextView startTimeTitle,
            TextView targetCount, TextView targetTitle, TextView tipsTime,
            TextView tipsTimeTitle, LayoutToolbarBinding toolbarRoot, TextView totalComplete,
            TextView totalPercent, CircleProgressView totalProgress) {
        // The base constructor runs before any field is assigned, as Java requires, and takes the
        // component and root.
        super(_bindingComponent, _root, _localFieldCount);
        this.clock = clock;
        this.endTime = endTime;
        this.endTimeTitle = endTimeTitle;
        this.hadClockCount = hadClockCount;
        this.hadClockTitle = hadClockTitle;
        this.maxContinuityCount = maxContinuityCount;
        this.maxContinuityTitle = maxContinuityTitle;
        this.noDataRoot = noDataRoot;
        this.recyclerView = rcv;
        this.recordLine = recordLine;
        this.recordTitle = recordTitle;
        this.repeat = repeat;
        this.repeatTitle = repeatTitle;
        this.root = root;
        this.settingLine = settingLine;
        this.settingTitle = settingTitle;
        this.startTime = startTime;
        this.startTimeTitle = startTimeTitle;
        this.targetCount = targetCount;
        this.targetTitle = targetTitle;
        this.tipsTime = tipsTime;
        this.tipsTimeTitle = tipsTimeTitle;
        this.toolbarRoot = toolbarRoot;
        this.totalComplete = totalComplete;
        this.totalPercent = totalPercent;
        this.totalProgress = totalProgress;
    }

    /**
     * Uses the default DataBindingComponent registered through DataBindingUtil, so callers need
     * not supply one.
     */
    @NonNull
    public static ClockDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout params are not resolved
     * against any container.
     */
    @NonNull
    public static ClockDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClockDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_clock_detail and has the data-binding mapper create
        // the binding for that layout, typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_clock_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ClockDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_clock_detail, null, false, component);
    }

    public static ClockDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClockDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_clock_detail; a view from another
        // layout maps to a different binding type.
        return (ClockDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_clock_detail);
    }
}
