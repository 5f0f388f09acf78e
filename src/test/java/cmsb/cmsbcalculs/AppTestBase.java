/*
 * Gives each test a freshly started LoginService and stops it afterwards, so no contact or reply
 * carries over from one test to the next. launch drives MainActivity through setup with
 * Robolectric and moves the paused main looper's clock past the splash. The other helpers read the
 * fragment in content_main, the action bar title, snackbars, views and shared preferences. Any
 * action that starts a background task is followed by waitFor, which keeps idling the main looper
 * so the task's onPostExecute can run.
 */
package cmsb.cmsbcalculs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cmsb.cmsbcalculs.utils.DialFragmentList;
import cmsb.cmsbcalculs.utils.SharedPrefsUtils;
import cmsb.cmsbcalculs.ws.WSCall;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import loginservice.LoginService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.PropertyInfo;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app from MainActivity against the web-service stand-in, and reads its screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected LoginService service;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startService() throws IOException {
        service = LoginService.start();
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** Launches MainActivity with this intent and lets the splash's 3 s pass. */
    protected MainActivity launch(Intent intent) {
        // setup creates, starts and resumes the activity and makes it visible. idleFor then runs
        // the main looper's delayed messages that fall due within 3000 ms.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        return controller.get();
    }

    protected MainActivity launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Only launch sets controller, so this method and every helper built on it need launch to have
     * run first.
     */
    protected MainActivity activity() {
        return controller.get();
    }

    protected Fragment screen() {
        // Idling first commits pending fragment transactions, so the fragment returned is the one
        // the last action put in place.
        shadowOf(Looper.getMainLooper()).idle();
        return activity().getFragmentManager().findFragmentById(R.id.content_main);
    }

    protected String title() {
        return activity().getActionBar().getTitle().toString();
    }

    protected String string(int res) {
        return activity().getString(res);
    }

    /** Runs the main looper until the condition holds, while the app's tasks run on their threads. */
    protected void waitFor(BooleanSupplier condition) {
        // Checks about every 20 ms for up to 10 s. The condition is read right after each idle, so
        // a result posted to the main thread is seen in the same round.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("Timed out waiting for the app");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the snack shown last, or null. */
    protected String snack() {
        ViewGroup content = activity().findViewById(android.R.id.content);
        // Walks from the last child back to the first, so the most recently added snackbar wins
        // when several are shown.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            TextView text = content.getChildAt(i).findViewById(android.support.design.R.id.snackbar_text);
            if (text != null)
                return text.getText().toString();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        return (T) activity().findViewById(id);
    }

    protected void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    protected void click(int id) {
        // Idling after the click runs whatever the click handler posted to the main looper.
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the web service through the app's WSCall with one "mail" parameter. */
    protected static String call(String method, String mail) {
        PropertyInfo param = new PropertyInfo();
        param.setName("mail");
        param.setValue(mail);
        param.setType(String.class);
        ArrayList<PropertyInfo> params = new ArrayList<>();
        params.add(param);
        // Goes through the app's own WSCall, so these checks also cover how it builds the request
        // and returns the reply.
        return WSCall.requete("http://ws.ropes.example:90/login.svc", "Ilogin", method, params).toString();
    }

    /** Opens the length dialog from the boat screen and picks the length at this position. */
    protected void pickLength(int position) {
        // The dialog is found by its tag and clicked at the given position with no row view;
        // screen() then idles so the pick is applied.
        click(R.id.llLongueur);
        DialFragmentList dialog = (DialFragmentList) activity().getFragmentManager().findFragmentByTag(DialFragmentList.TAG);
        ((ListView) dialog.getView()).performItemClick(null, position, position);
        screen();
    }

    protected static String pref(int key) {
        // Uses the application context, so tests can read and seed preferences before launch;
        // setPref is used the same way to pre-set values.
        Context context = RuntimeEnvironment.getApplication();
        return SharedPrefsUtils.getPref(context, context.getString(key));
    }

    protected static void setPref(int key, String value) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefsUtils.storePref(context, context.getString(key), value);
    }

    protected static void setOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, code that asks ConnectivityManager for the active network
        // gets null.
        shadowOf(cm).setActiveNetworkInfo(null);
    }
}
