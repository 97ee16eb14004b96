/*
 * Shows a single text message in a bottom dialog that ignores outside touches; setToast replaces
 * the text, and the view is ready once the constructor returns.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrivo.notes.R;

import app.popup2.BaseBottomDialog;

public class ToastPopup extends BaseBottomDialog {

    public TextView toastText;

    public ToastPopup(Context context) {
        super(context);
        setOutsideTouchable(false);
        initView();
    }

    private void initView(){
        View root = View.inflate(context, R.layout.popup_toast, null);

        setContentView(root);
        toastText = root.findViewById(R.id.customToast);
    }

    public void setToast(String toast){
        toastText.setText(toast);
    }
}
