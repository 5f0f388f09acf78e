/*
 * Shows a splash layout for a fixed delay and then always ends on SpecBateau, replacing it without
 * a back stack. When the delay ends, a stored flag equal to "1" sends the user there at once.
 * Otherwise CheckURI reads an "id" query parameter from the launching intent's data URI. If there
 * is one, ValidateLoginTask runs behind a progress dialog, and a "true" result stores the flag so
 * later launches skip that check. setVars must run first in onCreateView, because the delayed
 * runnable and CheckURI both use ma.
 */
package cmsb.cmsbcalculs.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cmsb.cmsbcalculs.MainActivity;
import cmsb.cmsbcalculs.R;
import cmsb.cmsbcalculs.asynctasks.IStringResTaskCompleted;
import cmsb.cmsbcalculs.asynctasks.ValidateLoginTask;
import cmsb.cmsbcalculs.utils.Fonctions;
import cmsb.cmsbcalculs.utils.SharedPrefsUtils;

public class Splash extends Fragment {

    /*region Variables */

    View layout;
    MainActivity ma;
    private Context context;
    /**
     * The delay is in milliseconds, so 3000 gives three seconds before routing.
     */
    private final int SPLASH_DURATION = 3000;
    private ProgressDialog pdial;
    /**
     * This is overwritten by CheckURI and can become null when the URI has no "id" parameter.
     */
    String idConf = "";
    /**
     * Only the delayed runnable sets this, parking itself here when it fires while the fragment is
     * not resumed.
     */
    private Runnable runOnResume;

    /*endregion */

    /*region Overrides */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setVars();
        setViews(inflater, container);
        setListeners();
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The delayed run uses ma and getString: while the screen is not resumed it waits for
        // onResume, and it never runs once the fragment is gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isResumed()) {
                    runOnResume = this;
                    return;
                }
                // getPref returns "" rather than null for a missing key, so equals never meets
                // null, and a first launch falls through to CheckURI.
                String isValid = SharedPrefsUtils.getPref(ma.getApplicationContext(), getString(R.string.shared_email_isvalid));

                if (isValid.equals("1"))
                    Fonctions.replaceFragmentNoBackStack(new SpecBateau(), ma);
                else
                    CheckURI();
            }
        }, SPLASH_DURATION);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (runOnResume != null) {
            // The field is cleared before running so that a runnable parking itself again during
            // run() is not wiped out afterwards.
            Runnable run = runOnResume;
            runOnResume = null;
            run.run();
        }
    }

    /*endregion */

    public void CheckURI() {
        Intent i = ma.getIntent();
        if (i != null) {
            Uri data = i.getData();
            if (data != null && !data.toString().isEmpty()) {
                // For a URI such as "...?id=abc" this gives "abc", and it gives null when the
                // parameter is absent.
                idConf = data.getQueryParameter("id");
                if (idConf == null || idConf.isEmpty())
                    Fonctions.replaceFragmentNoBackStack(new SpecBateau(), ma);
                else {
                    // The two final true arguments make the dialog indeterminate and cancelable.
                    pdial = ProgressDialog.show(ma, "", getString(R.string.login_inscription), true, true);
                    ValidateLoginTask task = new ValidateLoginTask(context, idConf, new IStringResTaskCompleted() {
                        @Override
                        public void onIStringResTaskCompleted(String res) {
                            pdial.dismiss();
                            // The check ignores case, so "True" also passes; any other result
                            // still goes to SpecBateau but shows an error snackbar on the splash
                            // layout.
                            if (res.toLowerCase().equals("true")) {
                                SharedPrefsUtils.storePref(context, getString(R.string.shared_email_isvalid), "1");
                                Fonctions.replaceFragmentNoBackStack(new SpecBateau(), ma);
                            } else {
                                Fonctions.replaceFragmentNoBackStack(new SpecBateau(), ma);
                                Fonctions.displaySnack(layout, getString(R.string.login_inscription_error), false);
                            }
                        }
                    });
                    task.execute();
                }
            } else
                Fonctions.replaceFragmentNoBackStack(new SpecBateau(), ma);
        } else
            Fonctions.replaceFragmentNoBackStack(new SpecBateau(), ma);
    }

    /*region Setters */

    private void setVars() {
        // The cast assumes the host activity is a MainActivity.
        ma = (MainActivity) getActivity();
        ma.setToolbarVisible(false);
        context = ma.getApplicationContext();
    }

    private void setViews(LayoutInflater inflater, ViewGroup container) {
        layout = inflater.inflate(R.layout.fragment_splash, container, false);
    }

    private void setListeners() {

    }

    /*endregion */
}
