/*
 * Builds two-button alert dialogs from the dialog_normal layout and wires their buttons. The show
 * helpers supply the base_tip title and call createDialog, which inflates the layout, sizes the
 * window and passes the views to bindDialogViews. Each button then goes through an on*Clicked
 * method that runs the caller's listener, if there is one, and dismisses the dialog. None of these
 * methods calls show(), so the caller must show the returned dialog.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import net.evmedor.androidbaseconfig.R;

public class DialogUtil {

    public static Dialog showConfirmDialog(Context context, String message,
                                           String sureText, View.OnClickListener sureListener) {


        // The cancel button gets the base_cancel label and no listener, so tapping it only
        // dismisses. Text colors of 0 keep the layout's own colors.
        return DialogUtil.createDialog(context, context.getString(R.string.base_tip
        ), message, context.getString(R.string.base_cancel
        ), 0, null, sureText, 0, sureListener);
    }

    public static Dialog showTwoButtonDialog(Context context, String message,
                                             String sureText, View.OnClickListener sureListener,
                                             String cancelText, View.OnClickListener cancelListener) {

        // The argument order differs from createDialog, which takes the cancel button's values
        // before the sure button's.
        return DialogUtil.createDialog(context, context.getString(R.string.base_tip
        ), message, cancelText, 0, cancelListener, sureText, 0, sureListener);
    }

    /**
     * textColor becomes the cancel label's text color and buttonColor becomes the sure label's
     * text color; 0 keeps the layout color. Background colors are always passed as 0 from here, so
     * both buttons keep their laid-out backgrounds.
     */
    public static Dialog createDialog(Context context,
                                      final String title,
                                      final String message,
                                      final String cancelText, final int textColor, final View.OnClickListener cancelListener,
                                      final String sureText, final int buttonColor, final View.OnClickListener sureListener) {

        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal,
                null);

        final Dialog dialog = new Dialog(context, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // Without a window, the dialog keeps the theme's default size and background.
        if ( window != null ) {

            // 去掉自带的padding
            // 去掉padding关键代码
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // The width is the value from ScreenUtil.getScreenWidth minus the dialog_width_space
            // dimension, truncated to int; for example, 1080 - 96.5 gives 983. The (Activity) cast
            // requires context to be an Activity, or a ClassCastException is thrown.
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            // 设置宽度自适应
            float width = ScreenUtil.getScreenWidth((Activity)context) -
                    context.getResources().getDimension(R.dimen.dialog_width_space);
            layoutParams.width = (int)width;

            // setAttributes applies the changed width to the window.
            window.setAttributes(layoutParams);
        }


        bindDialogViews(dialog, view, title, message, cancelText, textColor, cancelListener, 0, sureText, buttonColor,
                sureListener, 0);

        return dialog;
    }

    /**
     * Sets the title, message and button labels. Every color treats 0 as "keep the layout
     * default", so fully transparent black cannot be applied through this method.
     */
    public static void bindDialogViews(Dialog dialog, View view, String title, String message, String cancelText,
                                       int cancelTextColor, View.OnClickListener cancelListener, int cancelBgColor, String sureText,
                                       int sureTextColor, View.OnClickListener sureListener, int sureBgColor) {
        ((TextView)view.findViewById(R.id.title)).setText(title);
        ((TextView)view.findViewById(R.id.message)).setText(message);

        TextView cancel = (TextView)view.findViewById(R.id.cancel);
        cancel.setText(cancelText);
        if ( cancelBgColor != 0 ) {
            cancel.setBackgroundColor(cancelBgColor);
        }
        if ( cancelTextColor != 0 ) {
            cancel.setTextColor(cancelTextColor);
        }
        // The lambdas capture dialog so that each click can dismiss it after the caller's listener
        // has run.
        cancel.setOnClickListener((v) -> onCancelClicked(cancelListener, dialog, v));

        // The close view has no caller hook and only dismisses.
        View close = view.findViewById(R.id.close);
        close.setOnClickListener((v) -> onCloseClicked(dialog, v));

        TextView sure = (TextView)view.findViewById(R.id.sure);
        sure.setText(sureText);
        if ( sureBgColor != 0 ) {
            sure.setBackgroundColor(sureBgColor);
        }
        if ( sureTextColor != 0 ) {
            sure.setTextColor(sureTextColor);
        }
        sure.setOnClickListener((v) -> onSureClicked(sureListener, dialog, v));
    }

    /**
     * The caller's listener, when present, runs before dismiss(); a null listener makes this a
     * plain dismiss.
     */
    public static void onCancelClicked(View.OnClickListener cancelListener, Dialog dialog, View v) {
        if ( cancelListener != null ) {
            cancelListener.onClick(v);
        }
        dialog.dismiss();
    }

    public static void onCloseClicked(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Same order as the cancel path: listener first, then dismiss.
     */
    public static void onSureClicked(View.OnClickListener sureListener, Dialog dialog, View v) {
        if ( sureListener != null ) {
            sureListener.onClick(v);
        }
        dialog.dismiss();
    }
}
