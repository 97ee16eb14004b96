package pullrefresh;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import h.o0_2;

import app.refresh.MultiPurposeListener;
import app.refresh.layout.ClassicsFooterView;
import app.refresh.layout.ClassicsHeaderView;

/**
 * Every callback is empty, so a subclass can override just the events it cares about.
 */
public class EmptyRefreshListener implements MultiPurposeListener {
    @Override
    public void onHeaderMoving(ClassicsHeaderView header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onHeaderReleased(ClassicsHeaderView header, int headerHeight, int extendHeight) {
    }

    @Override
    public void onHeaderStartAnimator(ClassicsHeaderView header, int headerHeight, int extendHeight) {
    }

    @Override
    public void onHeaderFinish(ClassicsHeaderView header, boolean success) {
    }

    @Override
    public void onFooterMoving(ClassicsFooterView footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void onFooterReleased(ClassicsFooterView footer, int headerHeight, int extendHeight) {
    }

    @Override
    public void onFooterStartAnimator(ClassicsFooterView footer, int headerHeight, int extendHeight) {
    }

    @Override
    public void onFooterFinish(ClassicsFooterView footer, boolean success) {
    }

    @Override
    public void onLayoutAttached(@o0_2 RefreshLayout refreshLayout) {
    }

    @Override
    public void onLayoutDetached(@o0_2 RefreshLayout refreshLayout) {
    }

    /**
     * Left empty on purpose; state changes are ignored.
     */
    @Override
    public void onStateChanged(@o0_2 RefreshLayout refreshLayout, @o0_2 RefreshState oldState, @o0_2 RefreshState newState) {

    }
}
