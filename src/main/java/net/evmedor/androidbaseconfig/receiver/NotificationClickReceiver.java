/*
 * Starts the Intent carried in the broadcast's "intent" extra, so a notification click can open an
 * activity; any failure, such as a missing extra, is printed and swallowed.
 */
package net.evmedor.androidbaseconfig.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Intent newIntent = intent.getParcelableExtra("intent");
            context.startActivity(newIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
