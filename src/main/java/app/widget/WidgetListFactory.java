/*
 * Base RemoteViewsFactory for collection widgets. Subclasses fill items and implement bindItem.
 * getViewAt builds a fresh RemoteViews from layoutId for each position and hands it to bindItem
 * through a chaining ItemViewHolder. The lifecycle callbacks here only log, except onDestroy,
 * which clears the list, so loading data is left to subclasses. There is one view type, and item
 * ids equal positions.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.annotation.DrawableRes;

import app.ui2.Logger;

import java.util.ArrayList;
import java.util.List;

/*
 * 本质是对RemoteViews更新过程的一种封装
 * */
public abstract class WidgetListFactory<T> implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Filled by subclasses; getCount and getViewAt both treat a null list as empty.
     */
    public List<T> items;
    public Context context;
    public Intent intent;
    /**
     * The row layout used for every position.
     */
    public int layoutId;

    public WidgetListFactory(Context context, Intent intent, int resId) {
        this.context = context;
        this.intent = intent;
        this.layoutId = resId;
        items = new ArrayList<>();
    }

    /**
     * Wraps one RemoteViews. Each setter returns this for chaining except setOnClickFillIn, which
     * returns nothing and so must end a chain.
     */
    public static class ItemViewHolder {
        public RemoteViews views;

        public ItemViewHolder(RemoteViews remoteViews) {
            this.views = remoteViews;
        }

        public ItemViewHolder setVisibility(int viewId, int visibility) {
            views.setViewVisibility(viewId, visibility);
            return this;
        }

        public ItemViewHolder setImageResource(int viewId, @DrawableRes int resId) {
            views.setImageViewResource(viewId, resId);
            return this;
        }

        public ItemViewHolder setText(int viewId, String text) {
            views.setTextViewText(viewId, text);
            return this;
        }

        public ItemViewHolder setTextColor(int viewId, int textColor) {
            views.setTextColor(viewId, textColor);
            return this;
        }

        /**
         * A fill-in intent only takes effect when the collection view in the host widget has a
         * pending intent template set.
         */
        public void setOnClickFillIn(int viewId, Intent fillIntent) {
            views.setOnClickFillInIntent(viewId, fillIntent);
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Called once per getViewAt with a freshly created RemoteViews, so each call must set every
     * view it needs.
     */
    public abstract void bindItem(ItemViewHolder holder, int position, T item);

    // 第一次调用onCreate 当系统重启或者Widget重建的时候  同时也会调用 慎重处理
    @Override
    public void onCreate() {
        Logger.debug("SelfWidget factory: onCreate");
    }

    // 第一次调用数据从 onCreate()之后. 如果数据改变会再次调用
   @Override
    public void onDataSetChanged() {
        Logger.debug("SelfWidget factory: onDataSetChanged");
    }

    @Override
    public void onDestroy() {
        Logger.debug("SelfWidget factory: onDestroy");
        if (items != null) {
            items.clear();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        "\u8d70\u4e86convertView getViewAt=".concat(String.valueOf(position));
        // Out-of-range positions or a null list give null instead of throwing.
        if (position < 0 || items == null || position >= items.size()) { return null; }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        bindItem(new ItemViewHolder(remoteViews), position, items.get(position));
        return remoteViews;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the system show its default loading view.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // With hasStableIds true, the host identifies each row by its position.
        return position;
    }
}
