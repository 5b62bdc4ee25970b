/*
 * Starts the upload service when a broadcast arrives, the device is connected and a non-empty auth
 * token is stored. With no stored tokens it stops that service instead.
 */
package com.torlavel.synchronize;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torlavel.database.DatabaseManager;
import com.torlavel.home.model.Tokens;
import com.torlavel.utill.LogUtil;
import com.torlavel.utill.NetworkUtil;

public class AutoStart extends BroadcastReceiver {
    private static final String TAG = AutoStart.class.getCanonicalName();
    private Tokens authToken = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        String status = NetworkUtil.getConnectivityStatusString(context);
        authToken = DatabaseManager.getInstance().getAllTokens();

        if (authToken != null) {
            // The status string is matched without regard to case against NetworkUtil's
            // not-connected value, so any other status counts as online.
            if (!status.equalsIgnoreCase(NetworkUtil.TYPE_NOT_CONNECTED_STRING)) {
                // The stored key must be non-null and non-empty before an upload starts; otherwise
                // nothing happens.
                if (authToken.getAuthtokenKey() != null
                        && !authToken.getAuthtokenKey().equalsIgnoreCase("")
                        && !authToken.getAuthtokenKey().isEmpty()) {

                    Intent intent1 = new Intent(context, UploadDbRecordServer.class);
                    context.startService(intent1);
                    LogUtil.error(TAG, "Nothing to show");
                }
            }
        } else {
            // Stopping a service that isn't running does nothing, so this is harmless on a fresh
            // start.
            context.stopService(new Intent(context, UploadDbRecordServer.class));
            LogUtil.error(TAG, "Nothing to show");
        }
    }
}
