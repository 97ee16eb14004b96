/*
 * A text span that keeps the underline span type but switches underlining off on the paint, so the
 * spanned text draws plain.
 */
package net.evmedor.androidbaseconfig.widget.rich.base;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

/**
 * 描述: 无下划线
 */
public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
