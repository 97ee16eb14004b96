package com.dorrivo.notes.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import h.o0_2;
import h.q0_2;

public class SelfWebView extends WebView {


    public SelfWebView(@o0_2 Context context) {
        super(context);
    }

    public SelfWebView(@o0_2 Context context, @q0_2 AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfWebView(@o0_2 Context context, @q0_2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelfWebView(@o0_2 Context context, @q0_2 AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //设置父控件无法拦截触摸事件
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }
}
