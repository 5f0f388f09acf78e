/*
 * Static helpers shared by the fragments. They swap fragments into R.id.content_main, read an
 * asset file into one String in three ways, show coloured long snackbars, and check network state.
 * Both navigation methods commit with commitAllowingStateLoss, so a commit made after the activity
 * saved its state does not throw, but it may be lost if that state is restored.
 */
package cmsb.cmsbcalculs.utils;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import cmsb.cmsbcalculs.MainActivity;
import cmsb.cmsbcalculs.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Fonctions {

    /*region Variables */
    final static private String TAG = "**FCT**";
    /**
     * These are opaque background colours for snackbars, the first for success and the second for
     * errors.
     */
    final static int colorValid = Color.argb(255, 84, 183, 64);
    final static int colorError = Color.argb(255, 183, 64, 84);

    /*endregion */

    /*region Navigation */

    public static void replaceFragment(Fragment frg, MainActivity a) {
        // The transaction is added to the back stack, so Back restores the fragment that was
        // replaced.
        FragmentManager fragmentManager = a.getFragmentManager();
        fragmentManager
                .beginTransaction()
                .replace(R.id.content_main, frg, null)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public static void replaceFragmentNoBackStack(Fragment frg, MainActivity a) {
        FragmentManager fragmentManager = a.getFragmentManager();
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE empties the whole back stack, so
        // the new fragment becomes the root with no earlier entry to return to.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager
                .beginTransaction()
                .replace(R.id.content_main, frg)
                .commitAllowingStateLoss();
    }

    /*endregion */

    /*region Lectures Fichiers */

    public static String getStringFromAssetsFile(String fichier, MainActivity a) {
        // Lines are joined without separators, so "a\nb" becomes "ab"; on an IOException the text
        // read so far is returned, possibly "".
        String strFile="";
        // The reader buffer is 8 KiB.
        final int BUFFER_SIZE = 1024*8;

        // try-with-resources closes the reader and the stream even when reading fails.
        try (InputStream is = a.getAssets().open(fichier);
             BufferedReader br = new BufferedReader( new InputStreamReader(is, StandardCharsets.UTF_8), BUFFER_SIZE)) {
            String str;

            while(null != (str = br.readLine()))
                strFile+=str;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return strFile;
    }

    public static String getStringFromAssetsFile2(String fichier, MainActivity a) {
        BufferedReader reader = null;
        String strFile="";
        try {
            reader = new BufferedReader(
                    new InputStreamReader(a.getAssets().open(fichier), "UTF-8"));

            // do reading, usually loop until end of file reading
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                // Same joining without newlines; IOExceptions are only printed, so failure looks
                // like an empty or truncated file.
                strFile += mLine;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        return strFile;
    }

    public static String getStringFromAssetsFile3(String fichier, MainActivity a) {
        String tContents = "";

        try {
            InputStream stream = a.getAssets().open(fichier);

            // available() is used as the byte count, and the whole file goes into a single buffer.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();
            // new String(byte[]) decodes with the platform default charset, unlike the UTF-8
            // readers above, and it keeps line breaks.
            tContents = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return tContents;
    }

    /*endregion */

    /*region Snacks */

    public static void displaySnack(View layout, int msg, boolean isValid) {
        // This overload takes a string resource id, while the one below takes literal text; both
        // apply the same styling.
        Snackbar snackbar = Snackbar.make(layout, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        // The design library's snackbar text id is used to reach the message TextView and restyle
        // it.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        sbView.setBackgroundColor((isValid) ? colorValid : colorError);
        textView.setTextColor(Color.WHITE);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbar.show();
    }

    public static void displaySnack(View layout, String msg, boolean isValid) {
        Snackbar snackbar = Snackbar.make(layout, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        sbView.setBackgroundColor((isValid) ? colorValid : colorError);
        textView.setTextColor(Color.WHITE);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbar.show();
    }

    /*endregion */

    /*region Helpers */

    public static boolean isOnline(Activity ma) {
        ConnectivityManager cm = (ConnectivityManager) ma.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // There is no active network when getActiveNetworkInfo returns null, so the result is
        // false; a connection still being set up counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /*endregion */

}
