/*
 * Binds the item_statistics_week_title layout by finding thirteen child views by id under a
 * ConstraintLayout root and holding them in final fields. inflate builds the view tree and passes
 * it to bind. bind checks each id in a fixed order. If every view is found, it builds the binding
 * from them; otherwise it stops at the first missing one and throws a NullPointerException that
 * names it.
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

import net.evmedor.androidbaseconfig.widget.NestedRecyclerView;

public final class ItemStatisticsWeekTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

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
   * Receives the root and each child already found by bind; it stores them and does no checks of
   * its own.
   */
  public ItemStatisticsWeekTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clockProgramLine, @NonNull TextView clockProgramTitle,
      @NonNull View clockSituationLine, @NonNull View emptySpace, @NonNull Group groupData,
      @NonNull TextView program, @NonNull LinearLayout programChoices,
      @NonNull View programLine, @NonNull NestedRecyclerView situationRcv,
      @NonNull TextView situationTitle, @NonNull TextView tabDetail, @NonNull TextView tabRecord,
      @NonNull LinearLayout week) {
    this.root = rootView;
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
    return root;
  }

  @NonNull
  public static ItemStatisticsWeekTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsWeekTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching layout params; attaching happens
    // on the next line, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_statistics_week_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsWeekTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break leaves this block with id still holding the lookup that failed, and control falls
    // through to the throw below; the return inside is the only exit on success.
    missingId: {
      id = R.id.clockProgramLine;
      // findChildViewById returns null when no view beneath rootView carries this id, which
      // triggers the break.
      View clockProgramLine = ViewBindings.findChildViewById(rootView, id);
      if (clockProgramLine == null) {
        break missingId;
      }

      id = R.id.clockProgramTitle;
      // The generic result is cast to the declared type at this assignment, so a view with this id
      // but another type throws ClassCastException instead of breaking out.
      TextView clockProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (clockProgramTitle == null) {
        break missingId;
      }

      id = R.id.clockSituationLine;
      View clockSituationLine = ViewBindings.findChildViewById(rootView, id);
      if (clockSituationLine == null) {
        break missingId;
      }

      id = R.id.emptySpace;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.groupData;
      Group groupData = ViewBindings.findChildViewById(rootView, id);
      if (groupData == null) {
        break missingId;
      }

      id = R.id.program;
      TextView program = ViewBindings.findChildViewById(rootView, id);
      if (program == null) {
        break missingId;
      }

      id = R.id.programChoices;
      LinearLayout programChoices = ViewBindings.findChildViewById(rootView, id);
      if (programChoices == null) {
        break missingId;
      }

      id = R.id.programLine;
      View programLine = ViewBindings.findChildViewById(rootView, id);
      if (programLine == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first one is
      // reported; situationRcv would be named before situationTitle.
      id = R.id.situationRcv;
      NestedRecyclerView situationRcv = ViewBindings.findChildViewById(rootView, id);
      if (situationRcv == null) {
        break missingId;
      }

      id = R.id.situationTitle;
      TextView situationTitle = ViewBindings.findChildViewById(rootView, id);
      if (situationTitle == null) {
        break missingId;
      }

      id = R.id.tabDetail;
      TextView tabDetail = ViewBindings.findChildViewById(rootView, id);
      if (tabDetail == null) {
        break missingId;
      }

      id = R.id.tabRecord;
      TextView tabRecord = ViewBindings.findChildViewById(rootView, id);
      if (tabRecord == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.week;
      LinearLayout week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root itself must be a
      // ConstraintLayout or this cast fails.
      return new ItemStatisticsWeekTitleBinding((ConstraintLayout) rootView, clockProgramLine,
          clockProgramTitle, clockSituationLine, emptySpace, groupData, program, programChoices,
          programLine, situationRcv, situationTitle, tabDetail, tabRecord, week);
    }
    // getResourceName turns the numeric id into its package:type/entry form; if tabDetail were the
    // missing view, the message would end with the app package followed by :id/tabDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
