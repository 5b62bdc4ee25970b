/*
 * Maps the active network reported by ConnectivityManager to one of four int codes, and those
 * codes to display strings. getConnectivityStatusString goes through getConnectivityStatus, so the
 * two always agree on what counts as connected.
 */
package com.torlavel.utill;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection, and of which kind.
 */
public class NetworkUtil {

    /**
     * Codes returned by getConnectivityStatus; 0 means no usable network, so a caller can test for
     * a connection with a single comparison against TYPE_NOT_CONNECTED.
     */
    public static final int TYPE_NOT_CONNECTED = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_OTHER = 3;

    public static final String TYPE_NOT_CONNECTED_STRING = "Not connected to Internet";

    /**
     * 0 when there is no connected network, else one value per connection type.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No default network gives null, and a network that exists but is still connecting or is
        // disconnected fails isConnected; both count as not connected.
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return TYPE_NOT_CONNECTED;
        }
        switch (activeNetwork.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return TYPE_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return TYPE_MOBILE;
            // Any other network type, such as Ethernet or Bluetooth, is reported as TYPE_OTHER.
            default:
                return TYPE_OTHER;
        }
    }

    public static String getConnectivityStatusString(Context context) {
        switch (getConnectivityStatus(context)) {
            case TYPE_WIFI:
                return "Wifi enabled";
            case TYPE_MOBILE:
                return "Mobile data enabled";
            case TYPE_OTHER:
                return "Connected to Internet";
            // Covers TYPE_NOT_CONNECTED and any int outside the three connected codes.
            default:
                return TYPE_NOT_CONNECTED_STRING;
        }
    }
}
