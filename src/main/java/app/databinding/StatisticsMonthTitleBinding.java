/*
 * Binds the item_statistics_month_title layout with plain view binding. The layout holds a
 * StatisticsCalendarView, separator Views, title and tab TextViews, a ConstraintLayout Group and a
 * NestedRecyclerView. inflate creates the views and always passes the layout's own root to bind.
 * bind looks up fourteen required children one after another and either builds the binding or
 * throws, naming the first id it could not find. A binding object is thus either complete or never
 * created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.calendar.statistics.StatisticsCalendarView;

import net.evmedor.androidbaseconfig.widget.NestedRecyclerView;

/**
 * Final and built only from bind, either directly or via inflate, so every field is non-null once
 * a caller holds an instance.
 */
public final class StatisticsMonthTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatisticsCalendarView calendar;

  @NonNull
  public final View clockProgramLine;

  @NonNull
  public final TextView clockProgramTitle;

  @NonNull
  public final View clockSituationLine;

  @NonNull
  public final View emptySpace;

  /**
   * groupData is a ConstraintLayout Group: a helper view with no content of its own. Changing its
   * visibility also changes the visibility of every view it references.
   */
  @NonNull
  public final Group groupData;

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

  @NonNull
  public final LinearLayout week;

  /**
   * Takes the root plus fourteen children in the same order that bind looks them up. Arguments are
   * matched by position, and several share the type View or TextView, so a swapped pair would
   * still compile.
   */
  public StatisticsMonthTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatisticsCalendarView calendar, @NonNull View clockProgramLine,
      @NonNull TextView clockProgramTitle, @NonNull View clockSituationLine,
      @NonNull View emptySpace, @NonNull Group groupData, @NonNull TextView program,
      @NonNull LinearLayout programChoices, @NonNull View programLine,
      @NonNull NestedRecyclerView situationRcv, @NonNull TextView situationTitle,
      @NonNull TextView tabDetail, @NonNull TextView tabRecord, @NonNull LinearLayout week) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.clockProgramLine = clockProgramLine;
    this.clockProgramTitle = clockProgramTitle;
    this.clockSituationLine = clockSituationLine;
    this.emptySpace = emptySpace;
    this.groupData = groupData;
    this.program = program;
    this.programChoices = programChoices;
    this.programLine = programLine;
    this.situationRcv = situationRcv;
    this.situationTitle = situationTitle;
    this.tabDetail = tabDetail;
    this.tabRecord = tabRecord;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsMonthTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the view gets no container layout params until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsMonthTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. Attaching during inflation
    // would make inflate return the parent instead of the item's root, which bind requires.
    View root = inflater.inflate(R.layout.item_statistics_month_title, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsMonthTitleBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. When a check fails and breaks out of the labelled
    // block, id therefore names the view that was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view. Views after it are never
      // searched, so the error reports only one missing id even if several are absent.
      id = R.id.calendar;
      StatisticsCalendarView calendar = ViewBindings.findChildViewById(rootView, R.id.calendar);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.clockProgramLine;
      View clockProgramLine = ViewBindings.findChildViewById(rootView, R.id.clockProgramLine);
      if (clockProgramLine == null) {
        break missingId;
      }

      id = R.id.clockProgramTitle;
      TextView clockProgramTitle = ViewBindings.findChildViewById(rootView, R.id.clockProgramTitle);
      if (clockProgramTitle == null) {
        break missingId;
      }

      id = R.id.clockSituationLine;
      View clockSituationLine = ViewBindings.findChildViewById(rootView, R.id.clockSituationLine);
      if (clockSituationLine == null) {
        break missingId;
      }

      id = R.id.emptySpace;
      View emptySpace = ViewBindings.findChildViewById(rootView, R.id.emptySpace);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.groupData;
      // A Group is found like any other child view because it is itself a View in the hierarchy.
      Group groupData = ViewBindings.findChildViewById(rootView, R.id.groupData);
      if (groupData == null) {
        break missingId;
      }

      id = R.id.program;
      TextView program = ViewBindings.findChildViewById(rootView, R.id.program);
      if (program == null) {
        break missingId;
      }

      id = R.id.programChoices;
      LinearLayout programChoices = ViewBindings.findChildViewById(rootView, R.id.programChoices);
      if (programChoices == null) {
        break missingId;
      }

      id = R.id.programLine;
      View programLine = ViewBindings.findChildViewById(rootView, R.id.programLine);
      if (programLine == null) {
        break missingId;
      }

      id = R.id.situationRcv;
      NestedRecyclerView situationRcv = ViewBindings.findChildViewById(rootView, R.id.situationRcv);
      if (situationRcv == null) {
        break missingId;
      }

      id = R.id.situationTitle;
      TextView situationTitle = ViewBindings.findChildViewById(rootView, R.id.situationTitle);
      if (situationTitle == null) {
        break missingId;
      }

      id = R.id.tabDetail;
      TextView tabDetail = ViewBindings.findChildViewById(rootView, R.id.tabDetail);
      if (tabDetail == null) {
        break missingId;
      }

      id = R.id.tabRecord;
      TextView tabRecord = ViewBindings.findChildViewById(rootView, R.id.tabRecord);
      if (tabRecord == null) {
        break missingId;
      }

      // The fully qualified name refers to the same class as the import, so this lookup behaves
      // exactly like the others.
      id = com.dorrivo.notes.R.id.week;
      LinearLayout week = ViewBindings.findChildViewById(rootView, com.dorrivo.notes.R.id.week);
      if (week == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new StatisticsMonthTitleBinding((ConstraintLayout) rootView, calendar,
          clockProgramLine, clockProgramTitle, clockSituationLine, emptySpace, groupData, program,
          programChoices, programLine, situationRcv, situationTitle, tabDetail, tabRecord, week);
    }
    // Example: if calendar through tabRecord are all found but week is absent, id still holds the
    // week id. The message then ends with the resource name id/week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
