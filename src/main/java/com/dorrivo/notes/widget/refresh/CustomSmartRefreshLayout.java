/*
 * Refresh layout that turns off automatic load-more and forwards both finish helpers with false as
 * the last argument. It wraps the refresh and load-more listeners so that a null listener becomes
 * a no-op. isRefreshing reports true only in the Refreshing state. autoRefresh ends any load in
 * progress and then either enters the refreshing state or, if already refreshing, calls the
 * refresh listener again.
 */
package com.dorrivo.notes.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CustomSmartRefreshLayout extends SmartRefreshLayout {

    public CustomSmartRefreshLayout(Context context) {
        super(context);
        // Both constructors turn off auto load-more, so loading only begins when the user pulls
        // up.
        setEnableAutoLoadMore(false);
    }

    public CustomSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableAutoLoadMore(false);
    }

    public RefreshLayout completeRefresh(int delayed, boolean isSuccess) {
        return finishRefresh(delayed, isSuccess, false);
    }

    public RefreshLayout completeLoadMore(int delayed, boolean isSuccess) {
        return finishLoadMore(delayed, isSuccess, false);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        // The wrapper is always installed; a null listener just makes it do nothing.
        return super.setOnRefreshListener(refreshLayout -> {
            if(listener != null) listener.onRefresh(refreshLayout);
        });
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        return super.setOnLoadMoreListener(refreshLayout -> {
            if(listener != null) listener.onLoadMore(refreshLayout);
        });
    }

    @Override
    public boolean isRefreshing() {
        // True only in exactly the Refreshing state, not in the pull or release states that come
        // before it.
        return mState == RefreshState.Refreshing;
    }

    public boolean autoRefresh() {
        // A running load is finished first, so refresh and load-more are never active at once.
        if(mState == RefreshState.Loading) {
            finishLoadMore();
        }
        if(mState != RefreshState.Refreshing) {
            setStateRefreshing(true);
        } else {
            mRefreshListener.onRefresh(this);
        }
        // Returns true in every case, whichever branch ran.
        return true;
    }
}
