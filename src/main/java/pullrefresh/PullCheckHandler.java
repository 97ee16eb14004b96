package pullrefresh;

import android.graphics.PointF;
import android.view.View;

import app.refresh.ScrollCheck;
import app.scroll.ScrollUtils;

/**
 * Scroll checks go to delegate when one is set; otherwise the touch point and enabled flag decide.
 */
public class PullCheckHandler implements ScrollCheck {
    public PointF touchPoint;
    public boolean enabled = true;
    public ScrollCheck delegate;

    @Override
    public boolean canScrollUp(View contentView) {
        if (delegate != null) {
            return delegate.canScrollUp(contentView);
        }
        return ScrollUtils.canScrollUp(contentView, touchPoint);
    }

    @Override
    public boolean canScrollDown(View contentView) {
        if (delegate != null) {
            return delegate.canScrollDown(contentView);
        }
        // Only this downward check takes the enabled flag into account.
        return ScrollUtils.canScrollDown(contentView, touchPoint, enabled);
    }
}
