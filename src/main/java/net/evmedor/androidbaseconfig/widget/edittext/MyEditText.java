/*
 * An AppCompat edit text that reports Back key presses to an optional listener in onKeyPreIme,
 * before the input method handles them, so the callback fires even while the soft keyboard is
 * open.
 */
package net.evmedor.androidbaseconfig.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    public BackListener backListener;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the down event of Back calls the listener, so one press calls it once, and the
        // event still goes on to super for its normal handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
            if (backListener != null)
                backListener.onBack(this);
        return super.onKeyPreIme(keyCode, event);
    }

    public interface BackListener {
        void onBack(EditText editText);
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }
}
