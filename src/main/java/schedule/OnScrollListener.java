/*
 * A one-method callback that reports whether a horizontal scroll has reached its end.
 */
package schedule;

/**
 * Told by the week and month tables whether a horizontal scroll has reached the end.
 */
public interface OnScrollListener {
    void onScrollToEnd(boolean scrolledToEnd);
}
