/*
 * Keeps enclosing containers from taking over this web view's gestures: on every touch event it
 * asks its ancestors to stop intercepting, then passes the event to the normal WebView handling.
 */
package com.dorrivo.notes.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SelfWebView extends WebView {


    public SelfWebView(@NonNull Context context) {
        super(context);
    }

    public SelfWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelfWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The request is made again on each event, because a parent view clears the disallow flag at
     * the start of every new gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //设置父控件无法拦截触摸事件
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }
}
