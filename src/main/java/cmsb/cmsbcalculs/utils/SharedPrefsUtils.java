/*
 * Wraps one private SharedPreferences file named after MainActivity's simple class name, used by
 * every method here. It stores and reads string values and can clear the file. Writes use apply(),
 * which updates the in-memory copy at once and writes to disk in the background.
 */
package cmsb.cmsbcalculs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cmsb.cmsbcalculs.MainActivity;

public class SharedPrefsUtils {
    final private static String TAG = "**SharedPrefsUtils**";

    public static void storePref(Context context, String WHERE, String value) {
        SharedPreferences prefs = getMainPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(WHERE, value);
        editor.apply();
    }

    public static String getPref(Context context, String WHERE) {
        // The "" default means callers cannot tell a missing key from a stored empty string.
        String value = getMainPreferences(context).getString(WHERE, "");
        if (value.isEmpty()) {
            Log.i(TAG, "Value not found.");
        }
        return value;
    }

    public static void removeAll(Context context) {
        SharedPreferences prefs = getMainPreferences(context);
        // This clears every key in the file, including the email-valid flag that Splash checks.
        prefs.edit().clear().apply();
    }

    private static SharedPreferences getMainPreferences(Context context) {
        return context.getSharedPreferences(MainActivity.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }
}
