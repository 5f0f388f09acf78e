/*
 * Stand-in for the support design library's R (not served by a reachable registry): the id of
 * the Snackbar stand-in's text view.
 */
package android.support.design;

import android.view.View;

public final class R {

    public static final class id {
        public static int snackbar_text = View.generateViewId();
    }
}
