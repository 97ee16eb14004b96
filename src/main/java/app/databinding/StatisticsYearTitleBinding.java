/*
 * Holds typed references to thirteen child views of a statistics year section and its
 * ConstraintLayout root. inflate creates the layout and hands it to bind, which searches for each
 * child in a fixed order. bind builds the binding only when every lookup succeeds; otherwise it
 * throws, naming the first id that was not found. getRoot returns the root so callers can place it
 * in the view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.chart.HistogramView;

import net.evmedor.androidbaseconfig.widget.NestedRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class StatisticsYearTitleBinding
    implements ViewBinding
{

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View clockProgramLine;
    @NonNull
    public final TextView clockProgramTitle;
    @NonNull
    public final View clockSituationLine;
    @NonNull
    public final View emptySpace;
    @NonNull
    public final Group groupData;
    @NonNull
    public final HistogramView histogramView;
    @NonNull
    public final TextView program;
    @NonNull
    public final LinearLayout programChoices;
    @NonNull
    public final View programLine;
    @NonNull
    public final NestedRecyclerView situationRcv;
    @NonNull
    public final TextView situationTitle;
    @NonNull
    public final TextView tabDetail;
    @NonNull
    public final TextView tabRecord;

    /**
     * Stores references without checking them; bind is the path that ensures each one is non-null.
     */
    public StatisticsYearTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View clockProgramLine, @NonNull TextView clockProgramTitle, @NonNull View clockSituationLine, @NonNull View emptySpace, @NonNull Group groupData, @NonNull HistogramView histogramView, @NonNull TextView program, @NonNull LinearLayout programChoices, 
            @NonNull View programLine, @NonNull NestedRecyclerView situationRcv, @NonNull TextView situationTitle, @NonNull TextView tabDetail, @NonNull TextView tabRecord) {
        this.rootView = rootView;
        this.clockProgramLine = clockProgramLine;
        this.clockProgramTitle = clockProgramTitle;
        this.clockSituationLine = clockSituationLine;
        this.emptySpace = emptySpace;
        this.groupData = groupData;
        this.histogramView = histogramView;
        this.program = program;
        this.programChoices = programChoices;
        this.programLine = programLine;
        this.situationRcv = situationRcv;
        this.situationTitle = situationTitle;
        this.tabDetail = tabDetail;
        this.tabRecord = tabRecord;
    }

    @NonNull
    public static StatisticsYearTitleBinding bind(@NonNull View view) {
        // Each lookup runs only after the previous one succeeded, and i is overwritten just before
        // it. When the chain stops, i is therefore the failing id. If histogramView is missing,
        // the first five views were found and the message names histogramView.
        int i = R.id.clockProgramLine;
        // Kept as a plain View with no cast, so any widget type with this id is accepted.
        View clockProgramLine = ViewBindings.findChildViewById(view, i);
        if(clockProgramLine != null) {
            i = R.id.clockProgramTitle;
            TextView clockProgramTitle = (TextView)ViewBindings.findChildViewById(view, i);
            if(clockProgramTitle != null) {
                i = R.id.clockSituationLine;
                View clockSituationLine = ViewBindings.findChildViewById(view, i);
                if(clockSituationLine != null) {
                    i = R.id.emptySpace;
                    View emptySpace = ViewBindings.findChildViewById(view, i);
                    if(emptySpace != null) {
                        i = R.id.groupData;
                        // Group is a ConstraintLayout helper that refers to other children. The
                        // cast throws ClassCastException if this id belongs to a view of another
                        // type.
                        Group groupData = (Group)ViewBindings.findChildViewById(view, i);
                        if(groupData != null) {
                            i = R.id.histogramView;
                            // The lookup only confirms that the chart view exists; no chart setup
                            // happens here.
                            HistogramView histogramView = (HistogramView)ViewBindings.findChildViewById(view, i);
                            if(histogramView != null) {
                                i = R.id.program;
                                TextView program = (TextView)ViewBindings.findChildViewById(view, i);
                                if(program != null) {
                                    i = R.id.programChoices;
                                    LinearLayout programChoices = (LinearLayout)ViewBindings.findChildViewById(view, i);
                                    if(programChoices != null) {
                                        i = R.id.programLine;
                                        View programLine = ViewBindings.findChildViewById(view, i);
                                        if(programLine != null) {
                                            i = R.id.situationRcv;
                                            // The list view is found but given no adapter or
                                            // layout manager here; whoever owns the binding must
                                            // set those up.
                                            NestedRecyclerView situationRcv = (NestedRecyclerView)ViewBindings.findChildViewById(view, i);
                                            if(situationRcv != null) {
                                                i = R.id.situationTitle;
                                                TextView situationTitle = (TextView)ViewBindings.findChildViewById(view, i);
                                                if(situationTitle != null) {
                                                    i = R.id.tabDetail;
                                                    TextView tabDetail = (TextView)ViewBindings.findChildViewById(view, i);
                                                    if(tabDetail != null) {
                                                        i = R.id.tabRecord;
                                                        TextView tabRecord = (TextView)ViewBindings.findChildViewById(view, i);
                                                        // Reached only when all thirteen children were
                                                        // found. The root itself is then cast, so a root
                                                        // that is not a ConstraintLayout throws
                                                        // ClassCastException.
                                                        if(tabRecord != null)
                                                            return new StatisticsYearTitleBinding((ConstraintLayout)view, clockProgramLine, clockProgramTitle, clockSituationLine, emptySpace, groupData, histogramView, program, programChoices, programLine, situationRcv, situationTitle, tabDetail, tabRecord);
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
        // Reached when any lookup returned null; i is converted into the resource name used in the
        // NullPointerException message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(resourceName).toString());
    }

    @NonNull
    public static StatisticsYearTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and no container supplies layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatisticsYearTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens explicitly below, so the
        // view is added exactly once.
        View view = inflater.inflate(R.layout.item_statistics_year_title, parent, false);
        // When this is true, parent must be non-null or addView throws NullPointerException.
        if(attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received and cast.
        return rootView;
    }
}
