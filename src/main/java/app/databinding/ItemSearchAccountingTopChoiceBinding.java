/*
 * Wraps the item_search_accounting_top_choice layout. It has a category TextView, two EditText
 * bounds with five TextView choices labelled money, two TextView bounds with three choices
 * labelled time, year, month and day PickerViews with plain shadow and selection Views, and a
 * ConstraintLayout Group. inflate only builds the tree. bind then resolves all 24 child views by
 * id in a fixed order and stops at the first one absent, throwing an exception that names it. A
 * binding that bind returns therefore has every field filled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.pickerview.base.PickerView;

/**
 * The fields point into one inflated tree; a second tree needs its own bind call and its own
 * instance.
 */
public final class ItemSearchAccountingTopChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  /**
   * The three pickers are bound as PickerView, so if the layout switches one of them to another
   * widget class, bind fails when it casts the result.
   */
  @NonNull
  public final PickerView dayPicker;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to the views it
   * references in the layout XML, so they can be shown or hidden together.
   */
  @NonNull
  public final Group groupDatePicker;

  /**
   * minMoney and maxMoney are EditText and accept typed input, while minTime and maxTime are plain
   * TextView.
   */
  @NonNull
  public final EditText maxMoney;

  @NonNull
  public final TextView maxTime;

  @NonNull
  public final EditText minMoney;

  @NonNull
  public final TextView minTime;

  @NonNull
  public final TextView moneyChoice1;

  @NonNull
  public final TextView moneyChoice2;

  @NonNull
  public final TextView moneyChoice3;

  @NonNull
  public final TextView moneyChoice4;

  @NonNull
  public final TextView moneyChoice5;

  @NonNull
  public final TextView moneyRangTitle;

  /**
   * moneyTo, timeTo and the three picker decoration views are bound as plain View, so only the
   * base View API is available on them and the layout may use any view class there.
   */
  @NonNull
  public final View moneyTo;

  @NonNull
  public final PickerView monthPicker;

  @NonNull
  public final View pickerBottomShadow;

  @NonNull
  public final View pickerSelBg;

  @NonNull
  public final View pickerTopShadow;

  @NonNull
  public final TextView timeChoice1;

  @NonNull
  public final TextView timeChoice2;

  @NonNull
  public final TextView timeChoice3;

  @NonNull
  public final TextView timeRangTitle;

  @NonNull
  public final View timeTo;

  @NonNull
  public final PickerView yearPicker;

  /**
   * Takes the root and the 24 children in the same alphabetical order that bind resolves them. It
   * stores the arguments without checks, so a caller building the binding directly must supply
   * non-null views.
   */
  public ItemSearchAccountingTopChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTitle, @NonNull PickerView dayPicker,
      @NonNull Group groupDatePicker, @NonNull EditText maxMoney, @NonNull TextView maxTime,
      @NonNull EditText minMoney, @NonNull TextView minTime, @NonNull TextView moneyChoice1,
      @NonNull TextView moneyChoice2, @NonNull TextView moneyChoice3,
      @NonNull TextView moneyChoice4, @NonNull TextView moneyChoice5,
      @NonNull TextView moneyRangTitle, @NonNull View moneyTo, @NonNull PickerView monthPicker,
      @NonNull View pickerBottomShadow, @NonNull View pickerSelBg, @NonNull View pickerTopShadow,
      @NonNull TextView timeChoice1, @NonNull TextView timeChoice2, @NonNull TextView timeChoice3,
      @NonNull TextView timeRangTitle, @NonNull View timeTo, @NonNull PickerView yearPicker) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.dayPicker = dayPicker;
    this.groupDatePicker = groupDatePicker;
    this.maxMoney = maxMoney;
    this.maxTime = maxTime;
    this.minMoney = minMoney;
    this.minTime = minTime;
    this.moneyChoice1 = moneyChoice1;
    this.moneyChoice2 = moneyChoice2;
    this.moneyChoice3 = moneyChoice3;
    this.moneyChoice4 = moneyChoice4;
    this.moneyChoice5 = moneyChoice5;
    this.moneyRangTitle = moneyRangTitle;
    this.moneyTo = moneyTo;
    this.monthPicker = monthPicker;
    this.pickerBottomShadow = pickerBottomShadow;
    this.pickerSelBg = pickerSelBg;
    this.pickerTopShadow = pickerTopShadow;
    this.timeChoice1 = timeChoice1;
    this.timeChoice2 = timeChoice2;
    this.timeChoice3 = timeChoice3;
    this.timeRangTitle = timeRangTitle;
    this.timeTo = timeTo;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAccountingTopChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAccountingTopChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the attach can be done explicitly below while parent
    // still supplies layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_search_accounting_top_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAccountingTopChoiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the failed view. If both
    // minMoney and timeTo are absent, the exception names minMoney, because the block breaks at
    // the first failure and timeTo is never looked up.
    missingId: {
      id = R.id.categoryTitle;
      // findChildViewById is generic, so each typed local carries an implicit cast. A view of the
      // wrong class throws ClassCastException at the assignment, not the missing-view exception.
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.dayPicker;
      PickerView dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.groupDatePicker;
      // The Group is found like any child view; if it is absent, the whole bind fails even though
      // it draws nothing.
      Group groupDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (groupDatePicker == null) {
        break missingId;
      }

      id = R.id.maxMoney;
      EditText maxMoney = ViewBindings.findChildViewById(rootView, id);
      if (maxMoney == null) {
        break missingId;
      }

      id = R.id.maxTime;
      TextView maxTime = ViewBindings.findChildViewById(rootView, id);
      if (maxTime == null) {
        break missingId;
      }

      id = R.id.minMoney;
      EditText minMoney = ViewBindings.findChildViewById(rootView, id);
      if (minMoney == null) {
        break missingId;
      }

      id = R.id.minTime;
      TextView minTime = ViewBindings.findChildViewById(rootView, id);
      if (minTime == null) {
        break missingId;
      }

      id = R.id.moneyChoice1;
      TextView moneyChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (moneyChoice1 == null) {
        break missingId;
      }

      id = R.id.moneyChoice2;
      TextView moneyChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (moneyChoice2 == null) {
        break missingId;
      }

      id = R.id.moneyChoice3;
      TextView moneyChoice3 = ViewBindings.findChildViewById(rootView, id);
      if (moneyChoice3 == null) {
        break missingId;
      }

      id = R.id.moneyChoice4;
      TextView moneyChoice4 = ViewBindings.findChildViewById(rootView, id);
      if (moneyChoice4 == null) {
        break missingId;
      }

      id = R.id.moneyChoice5;
      TextView moneyChoice5 = ViewBindings.findChildViewById(rootView, id);
      if (moneyChoice5 == null) {
        break missingId;
      }

      id = R.id.moneyRangTitle;
      TextView moneyRangTitle = ViewBindings.findChildViewById(rootView, id);
      if (moneyRangTitle == null) {
        break missingId;
      }

      id = R.id.moneyTo;
      // Only existence is checked for the plain View fields, so any view class with this id
      // satisfies the lookup.
      View moneyTo = ViewBindings.findChildViewById(rootView, id);
      if (moneyTo == null) {
        break missingId;
      }

      id = R.id.monthPicker;
      PickerView monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.pickerBottomShadow;
      View pickerBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (pickerBottomShadow == null) {
        break missingId;
      }

      id = R.id.pickerSelBg;
      View pickerSelBg = ViewBindings.findChildViewById(rootView, id);
      if (pickerSelBg == null) {
        break missingId;
      }

      id = R.id.pickerTopShadow;
      View pickerTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (pickerTopShadow == null) {
        break missingId;
      }

      id = R.id.timeChoice1;
      TextView timeChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (timeChoice1 == null) {
        break missingId;
      }

      id = R.id.timeChoice2;
      TextView timeChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (timeChoice2 == null) {
        break missingId;
      }

      id = R.id.timeChoice3;
      TextView timeChoice3 = ViewBindings.findChildViewById(rootView, id);
      if (timeChoice3 == null) {
        break missingId;
      }

      id = R.id.timeRangTitle;
      TextView timeRangTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeRangTitle == null) {
        break missingId;
      }

      id = R.id.timeTo;
      View timeTo = ViewBindings.findChildViewById(rootView, id);
      if (timeTo == null) {
        break missingId;
      }

      id = R.id.yearPicker;
      PickerView yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // All 24 lookups succeeded, so every argument here is non-null. The root cast still throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSearchAccountingTopChoiceBinding((ConstraintLayout) rootView, categoryTitle,
          dayPicker, groupDatePicker, maxMoney, maxTime, minMoney, minTime, moneyChoice1,
          moneyChoice2, moneyChoice3, moneyChoice4, moneyChoice5, moneyRangTitle, moneyTo,
          monthPicker, pickerBottomShadow, pickerSelBg, pickerTopShadow, timeChoice1, timeChoice2,
          timeChoice3, timeRangTitle, timeTo, yearPicker);
    }
    // getResourceName gives the package:type/name form of the missing id, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
