package com.dorrivo.notes.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import kc.f_2;

import refresh.e_2;
import refresh.g_2;

/**
 * Both constructors call c(false); any added constructor needs the same call.
 */
public class CustomSmartRefreshLayout extends SmartRefreshLayout {

    public CustomSmartRefreshLayout(Context context) {
        super(context);
        c(false);
    }

    public CustomSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        c(false);
    }

    /**
     * Both helpers pass false as the third argument.
     */
    public f_2 completeRefresh(int delayed, boolean isSuccess) {
        return T(delayed, isSuccess, false);
    }

    public f_2 completeLoadMore(int delayed, boolean isSuccess) {
        return m0(delayed, isSuccess, false);
    }

    @Override
    public f_2 u(g_2 listener) {
        // The wrapper allows a null listener; something is registered even then.
        return super.u(refreshLayout -> {
            if(listener != null) listener.n(refreshLayout);
        });
    }

    @Override
    public f_2 K(e_2 listener) {
        return super.K(refreshLayout -> {
            if(listener != null) listener.k(refreshLayout);
        });
    }

    @Override
    public boolean q() {
        // True only when a1 equals Refreshing.
        return a1 == RefreshState.Refreshing;
    }

    /**
     * h() runs first when a1 is Loading. A second call while a1 is Refreshing goes to A0.n(this)
     * instead of setting the state again.
     */
    public void autoRefresh() {
        if(a1 == RefreshState.Loading) {
            h();
        }
        if(a1 != RefreshState.Refreshing) {
            setStateRefreshing(true);
        } else {
            A0.n(this);
        }
    }
}
