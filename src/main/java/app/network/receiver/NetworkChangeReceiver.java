package app.network.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that currently ignores every broadcast it gets.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Empty body, so registering this receiver has no effect on connectivity handling.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
