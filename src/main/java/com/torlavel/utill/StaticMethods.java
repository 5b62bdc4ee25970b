/*
 * Device helpers: reads the device id through TelephonyManager and draws a random integer between
 * min and max inclusive.
 */
package com.torlavel.utill;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Random;

public class StaticMethods {

    private static final String TAG = StaticMethods.class.getCanonicalName();
    private Random random;
    private int max = 1000;
    private int min = 100;
    private  int uid;
    public String getImeNumber(Context pContext) {
        String imeNo = "";
        try {
            TelephonyManager mngr = (TelephonyManager) pContext.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can throw a SecurityException without phone-state permission. Any
            // exception is logged and "" is returned.
            imeNo = mngr.getDeviceId();
        } catch (Exception ex) {
            LogUtil.error(TAG,"Error while get ime number and message = " + ex.getMessage());
        }

        return imeNo;
    }

    private Integer getRandomNumber(){
        this.random = new Random();
        // nextInt(max - min + 1) gives 0 to 900, and adding min gives 100 to 1000. For example, a
        // draw of 0 yields 100 and a draw of 900 yields 1000.
        this.uid = random.nextInt((max - min) + 1) + min;

        return this.uid;
    }


}
