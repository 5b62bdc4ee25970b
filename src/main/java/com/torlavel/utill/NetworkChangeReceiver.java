/*
 * On each broadcast, stores NetworkUtil's connectivity status string in a static field for other
 * code to read and shows it as a short toast.
 */
package com.torlavel.utill;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Starts as "" until the first broadcast arrives, and each broadcast overwrites it.
     */
    public static String internetStatus = "";

    @Override
    public void onReceive(Context context, Intent intent) {


        internetStatus = NetworkUtil.getConnectivityStatusString(context);
        Validation.showToastMsg(context, internetStatus);
    }

}
