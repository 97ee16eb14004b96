/*
 * Gives typed access to the views of the dialog_clock_month_tip layout: a close ImageView, a
 * confirm TextView, a title and nine tip TextViews, all under a ConstraintLayout root. Both
 * inflate methods end in bind, which can also be called on an already inflated view. bind looks
 * the children up one after another in a fixed order and stops at the first one that is absent,
 * turning its id into the message of a NullPointerException. The root is exposed twice, as
 * rootView and as monthDescriptionRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MonthTipDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView monthDescriptionClose;
    /**
     * Holds the same object as rootView, because bind passes the cast root for both arguments
     * instead of searching for a child.
     */
    @NonNull
    public final ConstraintLayout monthDescriptionRoot;
    @NonNull
    public final TextView monthDescriptionSure;
    @NonNull
    public final TextView tipEight;
    @NonNull
    public final TextView tipFive;
    @NonNull
    public final TextView tipFour;
    @NonNull
    public final TextView tipNine;
    @NonNull
    public final TextView tipOne;
    @NonNull
    public final TextView tipSeven;
    @NonNull
    public final TextView tipSix;
    @NonNull
    public final TextView tipThree;
    @NonNull
    public final TextView tipTitle;
    @NonNull
    public final TextView tipTwo;

    /**
     * Takes every view already found; it performs no lookups or checks of its own, so the caller
     * must supply the views that belong to this layout.
     */
    public MonthTipDialogBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView monthDescriptionClose,
                                  @NonNull ConstraintLayout monthDescriptionRoot,
                                  @NonNull TextView monthDescriptionSure,
                                  @NonNull TextView tipEight,
                                  @NonNull TextView tipFive,
                                  @NonNull TextView tipFour,
                                  @NonNull TextView tipNine,
                                  @NonNull TextView tipOne,
                                  @NonNull TextView tipSeven,
                                  @NonNull TextView tipSix,
                                  @NonNull TextView tipThree,
                                  @NonNull TextView tipTitle,
                                  @NonNull TextView tipTwo) {
        this.rootView = rootView;
        this.monthDescriptionClose = monthDescriptionClose;
        this.monthDescriptionRoot = monthDescriptionRoot;
        this.monthDescriptionSure = monthDescriptionSure;
        this.tipEight = tipEight;
        this.tipFive = tipFive;
        this.tipFour = tipFour;
        this.tipNine = tipNine;
        this.tipOne = tipOne;
        this.tipSeven = tipSeven;
        this.tipSix = tipSix;
        this.tipThree = tipThree;
        this.tipTitle = tipTitle;
        this.tipTwo = tipTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonthTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonthTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root, and attaching is done by hand
        // below. Passing attachToParent true with a null parent fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_clock_month_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MonthTipDialogBinding.bind(root);
    }

    @NonNull
    public static MonthTipDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // Before each lookup, id is set to the view being searched for. If, for example,
            // tipFour is absent, id holds R.id.tipFour when control leaves the nest, and the
            // message names that resource.
            id = R.id.monthDescriptionClose;
            ImageView monthDescriptionClose = ViewBindings.findChildViewById(rootView, R.id.monthDescriptionClose);
            if (monthDescriptionClose != null) {
                // The root itself is taken as monthDescriptionRoot with no findChildViewById call,
                // so this view can never be the one reported missing. The cast throws
                // ClassCastException if the root is not a ConstraintLayout.
                ConstraintLayout monthDescriptionRoot = (ConstraintLayout) rootView;
                id = R.id.monthDescriptionSure;
                TextView monthDescriptionSure = ViewBindings.findChildViewById(rootView, R.id.monthDescriptionSure);
                if (monthDescriptionSure != null) {
                    id = R.id.tipEight;
                    TextView tipEight = ViewBindings.findChildViewById(rootView, R.id.tipEight);
                    if (tipEight != null) {
                        id = R.id.tipFive;
                        TextView tipFive = ViewBindings.findChildViewById(rootView, R.id.tipFive);
                        if (tipFive != null) {
                            id = R.id.tipFour;
                            TextView tipFour = ViewBindings.findChildViewById(rootView, R.id.tipFour);
                            if (tipFour != null) {
                                id = R.id.tipNine;
                                TextView tipNine = ViewBindings.findChildViewById(rootView, R.id.tipNine);
                                if (tipNine != null) {
                                    id = R.id.tipOne;
                                    TextView tipOne = ViewBindings.findChildViewById(rootView, R.id.tipOne);
                                    if (tipOne != null) {
                                        id = R.id.tipSeven;
                                        TextView tipSeven = ViewBindings.findChildViewById(rootView, R.id.tipSeven);
                                        if (tipSeven != null) {
                                            id = R.id.tipSix;
                                            TextView tipSix = ViewBindings.findChildViewById(rootView, R.id.tipSix);
                                            if (tipSix != null) {
                                                id = R.id.tipThree;
                                                TextView tipThree = ViewBindings.findChildViewById(rootView, R.id.tipThree);
                                                if (tipThree != null) {
                                                    id = R.id.tipTitle;
                                                    TextView tipTitle = ViewBindings.findChildViewById(rootView, R.id.tipTitle);
                                                    if (tipTitle != null) {
                                                        id = R.id.tipTwo;
                                                        TextView tipTwo = ViewBindings.findChildViewById(rootView, R.id.tipTwo);
                                                        if (tipTwo != null) {
                                                            // Reached only when all twelve child lookups
                                                            // returned a view. The argument order must match the
                                                            // constructor's parameter order, because several
                                                            // neighbouring parameters are all TextViews and a
                                                            // swap would still compile.
                                                            return new MonthTipDialogBinding((ConstraintLayout) rootView, monthDescriptionClose, monthDescriptionRoot,
                                                                    monthDescriptionSure, tipEight, tipFive, tipFour, tipNine, tipOne, tipSeven,
                                                                    tipSix, tipThree, tipTitle, tipTwo);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id of the first missing view into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
