/*
 * Supplies the refresh layout's scroll checks. A non-null delegate answers both; otherwise
 * canScrollUp uses SmartUtil.canRefresh and canScrollDown uses SmartUtil.canLoadMore on the
 * content view at touchPoint, with enabled passed only to the latter.
 */
package pullrefresh;

import android.graphics.PointF;
import android.view.View;

import refresh.ViewScrollChecker;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class PullCheckHandler implements ViewScrollChecker {
    public PointF touchPoint;
    public boolean enabled = true;
    public ViewScrollChecker delegate;

    @Override
    public boolean canScrollUp(View contentView) {
        if (delegate != null) {
            return delegate.canScrollUp(contentView);
        }
        return SmartUtil.canRefresh(contentView, touchPoint);
    }

    @Override
    public boolean canScrollDown(View contentView) {
        if (delegate != null) {
            return delegate.canScrollDown(contentView);
        }
        return SmartUtil.canLoadMore(contentView, touchPoint, enabled);
    }
}
