/*
 * Gives typed access to the screen for entering an accounting record. Its views include an amount
 * display, a description field, ledger and time labels, an image slot, a list, and a calculator
 * keypad with digit, operator, point, delete, again and save keys. Two included layouts, the
 * choice toolbar and the empty state, are exposed as nested bindings. The inflate and bind
 * overloads without a component forward with the default one, and only the deprecated ones hand
 * the activity layout to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.widget.CalculateTextView;

public abstract class CreateAccountingActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout calculateRoot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imageAdd;

  @NonNull
  public final View imageLine;

  @NonNull
  public final Barrier imageStartBarrier;

  @NonNull
  public final Barrier imageTopBarrier;

  @NonNull
  public final EditText inputDescription;

  @NonNull
  public final View inputLine;

  /**
   * The ten digit keys are separate fields, keyboard0 through keyboard9, so any code that treats
   * them as a group has to collect them itself.
   */
  @NonNull
  public final TextView keyboard0;

  @NonNull
  public final TextView keyboard1;

  @NonNull
  public final TextView keyboard2;

  @NonNull
  public final TextView keyboard3;

  @NonNull
  public final TextView keyboard4;

  @NonNull
  public final TextView keyboard5;

  @NonNull
  public final TextView keyboard6;

  @NonNull
  public final TextView keyboard7;

  @NonNull
  public final TextView keyboard8;

  @NonNull
  public final TextView keyboard9;

  @NonNull
  public final TextView keyboardAdd;

  @NonNull
  public final TextView keyboardAgain;

  /**
   * The delete key is an ImageView, while every other key on the keypad is a TextView, so key
   * handling cannot cast all keys to one type.
   */
  @NonNull
  public final ImageView keyboardDel;

  @NonNull
  public final TextView keyboardDivision;

  @NonNull
  public final TextView keyboardMinus;

  @NonNull
  public final TextView keyboardMultiply;

  @NonNull
  public final TextView keyboardPoint;

  @NonNull
  public final TextView keyboardSave;

  @NonNull
  public final TextView ledger;

  @NonNull
  public final CalculateTextView money;

  /**
   * noDataRoot and toolbarRoot are bindings of included layouts; their inner views are reached
   * through them, not through this class.
   */
  @NonNull
  public final NoDataBinding noDataRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View shadowLine;

  @NonNull
  public final TextView time;

  @NonNull
  public final LayoutToolbarChoiceBinding toolbarRoot;

  /**
   * The recycler view arrives as the rcv parameter and is stored in recyclerView. After the three
   * superclass values the arguments follow field order. Many of them share the TextView type, so a
   * misordered call still compiles and wires the wrong key.
   */
  public CreateAccountingActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout calculateRoot, ImageView image, TextView imageAdd,
      View imageLine, Barrier imageStartBarrier, Barrier imageTopBarrier, EditText inputDescription,
      View inputLine, TextView keyboard0, TextView keyboard1, TextView keyboard2,
      TextView keyboard3, TextView keyboard4, TextView keyboard5, TextView keyboard6,
      TextView keyboard7, TextView keyboard8, TextView keyboard9, TextView keyboardAdd,
      TextView keyboardAgain, ImageView keyboardDel, TextView keyboardDivision,
      TextView keyboardMinus, TextView keyboardMultiply, TextView keyboardPoint,
      TextView keyboardSave, TextView ledger, CalculateTextView money, NoDataBinding noDataRoot,
      RecyclerView rcv, ConstraintLayout root, View shadowLine, TextView time,
      LayoutToolbarChoiceBinding toolbarRoot) {
    // The superclass records the root view and the count of observable local fields before any
    // field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.calculateRoot = calculateRoot;
    this.image = image;
    this.imageAdd = imageAdd;
    this.imageLine = imageLine;
    this.imageStartBarrier = imageStartBarrier;
    this.imageTopBarrier = imageTopBarrier;
    this.inputDescription = inputDescription;
    this.inputLine = inputLine;
    this.keyboard0 = keyboard0;
    this.keyboard1 = keyboard1;
    this.keyboard2 = keyboard2;
    this.keyboard3 = keyboard3;
    this.keyboard4 = keyboard4;
    this.keyboard5 = keyboard5;
    this.keyboard6 = keyboard6;
    this.keyboard7 = keyboard7;
    this.keyboard8 = keyboard8;
    this.keyboard9 = keyboard9;
    this.keyboardAdd = keyboardAdd;
    this.keyboardAgain = keyboardAgain;
    this.keyboardDel = keyboardDel;
    this.keyboardDivision = keyboardDivision;
    this.keyboardMinus = keyboardMinus;
    this.keyboardMultiply = keyboardMultiply;
    this.keyboardPoint = keyboardPoint;
    this.keyboardSave = keyboardSave;
    this.ledger = ledger;
    this.money = money;
    this.noDataRoot = noDataRoot;
    this.recyclerView = rcv;
    this.root = root;
    this.shadowLine = shadowLine;
    this.time = time;
    this.toolbarRoot = toolbarRoot;
  }

  @NonNull
  public static CreateAccountingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateAccountingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root only supplies layout params unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateAccountingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the activity layout with no parent and does not attach it, so the caller places the
    // root view itself.
    return ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.activity_create_accounting, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CreateAccountingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.activity_create_accounting, root, attachToRoot, component);
  }

  public static CreateAccountingActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateAccountingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding produces for the activity layout to this type.
    return (CreateAccountingActivityBinding)bind(component, view, com.dorrivo.notes.R.layout.activity_create_accounting);
  }
}
