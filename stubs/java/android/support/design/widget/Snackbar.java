/*
 * Stand-in for android.support.design.widget.Snackbar: a bar holding the text, added at the
 * bottom of the window's content view by show() and removed when its duration has passed.
 */
package android.support.design.widget;

import android.os.Handler;
import android.os.Looper;
import android.support.design.R;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar {

    /**
     * Used here directly as a postDelayed delay in milliseconds; the library's LENGTH_LONG is the
     * flag 0, which it turns into 2750 ms.
     */
    public static final int LENGTH_LONG = 2750;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(parent.getContext());
        int padding = (int) (14 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        TextView textView = new TextView(parent.getContext());
        textView.setId(R.id.snackbar_text);
        textView.setText(text);
        view.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(findParent(view), text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    public View getView() {
        return view;
    }

    /**
     * The bar is added at once, with no animation or queue, unlike the library, which shows one
     * bar at a time.
     */
    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(view);
            }
        }, duration);
    }

    /** The window's content view, or the outermost group when the view is not in a window. */
    private static ViewGroup findParent(View view) {
        ViewGroup fallback = view instanceof ViewGroup ? (ViewGroup) view : null;
        for (View current = view; current != null;
             current = current.getParent() instanceof View ? (View) current.getParent() : null) {
            if (current.getId() == android.R.id.content)
                return (ViewGroup) current;
            if (current instanceof ViewGroup)
                fallback = (ViewGroup) current;
        }
        return fallback;
    }
}
