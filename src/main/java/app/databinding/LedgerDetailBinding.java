/*
 * Connects a detail layout to the superclass's typed view fields. The public constructor builds a
 * 25-slot array through mapBindings from the id table below. The array constructor then casts each
 * slot and passes it on in superclass order. Rebinding follows one dirty-flag word: construction
 * and invalidateAll set it and request a rebind, hasPendingBindings tests it, and executeBindings
 * clears it without updating any view, always under this binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LedgerDetailBinding extends PopupAccountingDetailBinding
{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

     // View ids mapped to their slot in the bindings array
     static  {
        // Slots run from 1 to 24; slot 0 holds the root, which is passed on as a RelativeLayout.
        // For example, the view with id edit lands in slot 12 and is passed on as an ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.containView, 2);
        sViewsWithIds.put(com.dorrivo.notes.R.id.title, 3);
        sViewsWithIds.put(R.id.iconClose, 4);
        sViewsWithIds.put(R.id.topBg, 5);
        sViewsWithIds.put(com.dorrivo.notes.R.id.icon, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.state, 9);
        sViewsWithIds.put(R.id.money, 10);
        sViewsWithIds.put(R.id.topSpace, 11);
        sViewsWithIds.put(R.id.edit, 12);
        sViewsWithIds.put(R.id.delete, 13);
        sViewsWithIds.put(R.id.bottomBg, 14);
        sViewsWithIds.put(R.id.ledgerTitle, 15);
        sViewsWithIds.put(R.id.ledger, 16);
        sViewsWithIds.put(R.id.dateTimeTitle, 17);
        sViewsWithIds.put(R.id.dateTime, 18);
        sViewsWithIds.put(R.id.authTitle, 19);
        sViewsWithIds.put(R.id.authImgRcv, 20);
        sViewsWithIds.put(R.id.descriptionTitle, 21);
        sViewsWithIds.put(R.id.description, 22);
        sViewsWithIds.put(R.id.bottomSpace, 23);
        sViewsWithIds.put(R.id.accountAgain, 24);
    }

    public long mDirtyFlags;

     public LedgerDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view){
        // 25 is one more than the largest slot index, 24, which the array constructor reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds));
    }

    public LedgerDetailBinding(DataBindingComponent bindingcomponent, View view, Object bindings[]) {
        // Slot order is set by the superclass parameter list, so indices appear out of numeric
        // order. Pairing a slot with the wrong cast throws ClassCastException when the layout is
        // bound.
        super(bindingcomponent, view, 0, (TextView)bindings[24], (RecyclerView)bindings[20], (TextView)bindings[19], (View)bindings[1], (View)bindings[14], (View)bindings[23], (ConstraintLayout)bindings[2], (TextView)bindings[18], (TextView)bindings[17], (ImageView)bindings[13], (TextView)bindings[22], (TextView)bindings[21], (ImageView)bindings[12], (ImageView)bindings[6], (ImageView)bindings[4], (TextView)bindings[16], (TextView)bindings[15], (View)bindings[8], (TextView)bindings[10], (TextView)bindings[7], (RelativeLayout)bindings[0], (TextView)bindings[9], (TextView)bindings[3], (View)bindings[5], (View)bindings[11]);
        // All bits are set until invalidateAll narrows the value to 1; either value counts as
        // pending.
        mDirtyFlags = -1L;
        root.setTag(null);
        setRootTag(view);
        // Runs after the superclass has received every view, so the requested rebind sees complete
        // fields.
        invalidateAll();
    }

     @Override
     public boolean setVariable(int i, @Nullable Object object)
     {
     	// Accepts any id and value without storing them, so no variable ever changes what is
     	// shown.
     	return true;
     }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll(){
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j){
        // No observed fields exist, so change notifications never schedule work.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags ends the pending state; no view is written.
            mDirtyFlags = 0L;
        }
        return;
    }
}
