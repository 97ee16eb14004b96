/*
 * Applies the same block on parent interception to the Tencent SDK WebView. Every constructor
 * installs an OnTouchListener for this, in place of an onTouchEvent override. The listener returns
 * false, so each event still reaches the web view's own handling.
 */
package com.dorrivo.notes.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

import java.util.Map;

public class SelfX5WebView extends WebView {

    public SelfX5WebView(Context context) {
        super(context);
        initTouchListener();
    }

    public SelfX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchListener();
    }

    public SelfX5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchListener();
    }

    public SelfX5WebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        initTouchListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    public SelfX5WebView(Context context, AttributeSet attrs, int defStyleAttr, Map<String, Object> javaScriptInterfaces, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, javaScriptInterfaces, privateBrowsing);
        initTouchListener();
    }

    /**
     * The cast requires v to be a ViewGroup; the only caller passes this view, through the
     * listener that initTouchListener installs.
     */
    public static boolean blockParentIntercept(View v, MotionEvent event) {
        //设置父控件无法拦截触摸事件
        ViewGroup viewGroup = (ViewGroup) v;
        viewGroup.requestDisallowInterceptTouchEvent(true);
        return false;
    }

    /**
     * A View holds only one OnTouchListener, so any later setOnTouchListener call on this view
     * replaces this one and drops the block.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initTouchListener() {
        setOnTouchListener((v, event) -> blockParentIntercept(v, event));
    }
}
