/*
 * Static helpers: detect null or empty strings, test email addresses against Android's
 * Patterns.EMAIL_ADDRESS, and show short toasts.
 */
package com.torlavel.utill;

import android.content.Context;
import android.util.Patterns;
import android.widget.Toast;

public class Validation {

    public static boolean isNullOrEmptyString(String string) {

        // A string of length zero counts as empty; whitespace-only strings do not.
        return (string == null || string.length() < 1);
    }

    public static boolean isInValideEmailAddress(String emailAddress) {

        // Null and empty inputs are rejected first, so the matcher never receives null.
        return isNullOrEmptyString(emailAddress) ||
                !Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches();
    }

    public static void showToastMsg(Context pContext, String pMsg) {
        Toast.makeText(pContext, pMsg, Toast.LENGTH_SHORT).show();
    }
}
