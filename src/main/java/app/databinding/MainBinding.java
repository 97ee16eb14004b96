/*
 * Declares the abstract data-binding class for the activity_main layout. It exposes a FrameLayout
 * content container and a bottom navigation bar in which each tab has a background View, an
 * ImageView and a TextView. The static factories get the concrete binding from ViewDataBinding for
 * the activity_main layout and cast it to this type. The non-deprecated bind, inflate and
 * inflateAndAttach each pass DataBindingUtil's default component to their deprecated WithComponent
 * counterpart, so all creation goes through the same two library calls.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final View bottomLine;
    @NonNull
    public final ConstraintLayout bottomNavView;
    @NonNull
    public final View clockBg;
    @NonNull
    public final ImageView clockIcon;
    @NonNull
    public final TextView clockTitle;
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    public final View homeBg;
    @NonNull
    public final ImageView homeIcon;
    @NonNull
    public final TextView homeTitle;
    @NonNull
    public final View meBg;
    @NonNull
    public final ImageView meIcon;
    @NonNull
    public final TextView meTitle;
    @NonNull
    public final View noteBg;
    @NonNull
    public final ImageView noteIcon;
    @NonNull
    public final TextView noteTitle;
    @NonNull
    public final View todoBg;
    @NonNull
    public final ImageView todoIcon;
    @NonNull
    public final TextView todoTitle;

    /**
     * The first three arguments go to ViewDataBinding, and the remaining views are stored in field
     * order, so a subclass must pass them in this sequence.
     */
    public MainBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final View bottomLine, final ConstraintLayout bottomNavView, final View clockBg, final ImageView clockIcon, final TextView clockTitle, final FrameLayout fragment, final View homeBg, final ImageView homeIcon, final TextView homeTitle, final View meBg, final ImageView meIcon, final TextView meTitle, final View noteBg, final ImageView noteIcon, final TextView noteTitle, final View todoBg, final ImageView todoIcon, final TextView todoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.bottomNavView = bottomNavView;
        this.clockBg = clockBg;
        this.clockIcon = clockIcon;
        this.clockTitle = clockTitle;
        this.fragment = fragment;
        this.homeBg = homeBg;
        this.homeIcon = homeIcon;
        this.homeTitle = homeTitle;
        this.meBg = meBg;
        this.meIcon = meIcon;
        this.meTitle = meTitle;
        this.noteBg = noteBg;
        this.noteIcon = noteIcon;
        this.noteTitle = noteTitle;
        this.todoBg = todoBg;
        this.todoIcon = todoIcon;
        this.todoTitle = todoTitle;
    }

    @Deprecated
    public static MainBinding bindWithComponent(@NonNull final View view, @Nullable final Object component) {
        // ViewDataBinding.bind picks the binding class registered for the layout, and the cast
        // fails with ClassCastException if that class is not a MainBinding.
        return (MainBinding)ViewDataBinding.bind(component, view, R.layout.activity_main);
    }

    @Deprecated
    @NonNull
    public static MainBinding inflateAndAttachWithComponent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // Inflation and binding happen in one library call, and attachToRoot controls whether the
        // inflated tree is added to root.
        return (MainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MainBinding inflateWithComponent(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        return (MainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * Uses the process-wide default component, which is null unless one has been set through
     * DataBindingUtil.
     */
    public static MainBinding bind(@NonNull final View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same as inflateWithComponent with the default component, and the result is not attached
        // to any parent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainBinding inflateAndAttach(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflateAndAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
