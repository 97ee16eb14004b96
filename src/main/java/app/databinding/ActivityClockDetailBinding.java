/*
 * Holds a typed reference to each named view of the clock detail layout, including two nested
 * bindings for included layouts (noDataRoot and toolbarRoot). The class is abstract: a subclass
 * looks the views up and passes them to the constructor. Callers get an instance from the static
 * inflate overloads, which build the view tree from the layout resource, or from bind, which wraps
 * a tree that already exists. The overloads without a component argument fill in DataBindingUtil's
 * default component and forward to the deprecated forms, so both paths share one implementation.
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

import com.dorrivo.notes.widget.CircleProgressView;

/**
 * Every field is final and set once in the constructor, so an instance refers to the same view
 * objects for the whole life of its view tree.
 */
public abstract class ActivityClockDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView clock;
    @NonNull
    public final TextView endTime;
    @NonNull
    public final TextView endTimeTitle;
    @NonNull
    public final TextView finishClock;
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
    public final ConstraintLayout rootLayout;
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

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed variables.
     * The remaining arguments are stored without checks, so a subclass must pass them in exactly
     * this order.
     */
    public ActivityClockDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView clock, TextView endTime, TextView endTimeTitle, TextView finishClock,
        TextView hadClockCount, TextView hadClockTitle, TextView maxContinuityCount,
        TextView maxContinuityTitle, NoDataBinding noDataRoot, RecyclerView rcv, View recordLine,
        TextView recordTitle, TextView repeat, TextView repeatTitle, ConstraintLayout root,
        View settingLine, TextView settingTitle, TextView startTime, TextView startTimeTitle,
        TextView targetCount, TextView targetTitle, TextView tipsTime, TextView tipsTimeTitle,
        LayoutToolbarBinding toolbarRoot, TextView totalComplete, TextView totalPercent,
        CircleProgressView totalProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clock = clock;
        this.endTime = endTime;
        this.endTimeTitle = endTimeTitle;
        this.finishClock = finishClock;
        this.hadClockCount = hadClockCount;
        this.hadClockTitle = hadClockTitle;
        this.maxContinuityCount = maxContinuityCount;
        this.maxContinuityTitle = maxContinuityTitle;
        this.noDataRoot = noDataRoot;
        // The parameter rcv is stored in recyclerView, and the parameter root is stored in
        // rootLayout below. The names differ, so match arguments by position, not by name.
        this.recyclerView = rcv;
        this.recordLine = recordLine;
        this.recordTitle = recordTitle;
        this.repeat = repeat;
        this.repeatTitle = repeatTitle;
        this.rootLayout = root;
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

    @NonNull
    public static ActivityClockDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent and does not attach it, using the component currently set
        // as the default in DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClockDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent the root view gets no layout params from a container; inflateInternal
        // returns the binding that belongs to this layout resource.
        return ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.activity_clock_detail_n, null, false, component);
    }

    @NonNull
    public static ActivityClockDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the parent so the root's layout params are made for that container; attachToRoot
        // decides whether the root is actually added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClockDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the same layout resource as the parentless form, so both inflate paths yield this
        // binding type.
        return ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.activity_clock_detail_n, root, attachToRoot, component);
    }

    public static ActivityClockDetailBinding bind(@NonNull View view) {
        // Use this when the view tree was inflated elsewhere; the view passed must be the root of
        // this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClockDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // ViewDataBinding.bind returns the general binding type for the given layout id, hence the
        // narrowing cast.
        return (ActivityClockDetailBinding) ViewDataBinding.bind(component, view, com.dorrivo.notes.R.layout.activity_clock_detail_n);
    }
}
