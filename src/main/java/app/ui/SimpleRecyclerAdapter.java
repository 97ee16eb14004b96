/*
 * Fixes TipListAdapter's holder type to ViewHelper and starts it with an empty list, using either
 * one row layout or a MultiTypeDelegate. A new ViewHelper is built around the item view on each
 * bind.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.ui2.ThrottleGuard;

public abstract class SimpleRecyclerAdapter<T> extends TipListAdapter<T, ViewHelper> {
    public ThrottleGuard helper = new ThrottleGuard();
    public SimpleRecyclerAdapter(Context context, int layoutId) {
        super(context, layoutId, null);
    }
    public SimpleRecyclerAdapter(Context context, MultiTypeDelegate<T> multiTypeDelegate) {
        super(context, null, multiTypeDelegate);
    }
    @Override public ViewHelper createHolder(int position, View view) { return new ViewHelper(context, view, position); }

}
