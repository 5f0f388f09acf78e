/*
 * Handles the e-mail sign-in screen: the field is prefilled from shared preferences, and a click
 * on start checks the address format. A device already marked valid goes straight to SpecBateau.
 * Otherwise the address is saved, a progress dialog opens and a LoginTask runs, and its result
 * arrives in loginListener. That listener closes the dialog and either shows a message or, on code
 * "2", marks the address valid and moves on to SpecBateau without a back-stack entry.
 */
package cmsb.cmsbcalculs.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import cmsb.cmsbcalculs.MainActivity;
import cmsb.cmsbcalculs.R;
import cmsb.cmsbcalculs.asynctasks.IStringResTaskCompleted;
import cmsb.cmsbcalculs.asynctasks.LoginTask;
import cmsb.cmsbcalculs.utils.Fonctions;
import cmsb.cmsbcalculs.utils.SharedPrefsUtils;

public class Login extends Fragment {

    MainActivity ma;
    View layout;
    Context context;

    /** Vues ***/
    Button btnStart;
    EditText etMail;

    /**
     * pdial and email are set in the click handler and read later by loginListener, so they carry
     * state between the request and its callback.
     */
    private ProgressDialog pdial;
    private String email;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setVars();
        setViews(inflater, container);
        setListeners();

        return layout;
    }

    private void setVars(){
        ma = (MainActivity) getActivity();
        ma.setToolbarText(R.string.login_top_text);
        ma.setToolbarVisible(true);

        context = ma.getApplicationContext();
    }

    private void setViews(LayoutInflater inflater, ViewGroup container){
        layout = inflater.inflate(R.layout.fragment_login, container, false);

        etMail = (EditText) layout.findViewById(R.id.etMail);
        etMail.setText(SharedPrefsUtils.getPref(context, getString(R.string.shared_email)));

        btnStart = (Button) layout.findViewById(R.id.btnStart);

    }

    private void setListeners(){
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                email = etMail.getText().toString();

                if(Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                    // The flag "1" is written by the code "2" branch below, so a confirmed address
                    // skips the network call on later visits.
                    if(SharedPrefsUtils.getPref(context, getString(R.string.shared_email_isvalid)).equals("1")){

                        Fonctions.replaceFragmentNoBackStack(new SpecBateau(), ma);
                    }else {
                        pdial = ProgressDialog.show(getActivity(), "", getString(R.string.login_inscription), true, true);

                        SharedPrefsUtils.storePref(context, getString(R.string.shared_email), email);

                        LoginTask task = new LoginTask(context, email, loginListener);
                        task.execute();
                    }
                }else{
                    Fonctions.displaySnack(layout, R.string.login_error_mail, false);
                }
            }
        });

        // Assigned after the click listener is installed. That order works because the click
        // handler reads loginListener only when the button is pressed.
        loginListener = new IStringResTaskCompleted() {
            @Override
            public void onIStringResTaskCompleted(String res) {
                pdial.dismiss();

                switch (res){
                    // Codes "0" and "1" leave the user on this screen with a message asking them
                    // to validate the address. Any unknown result is shown as text in an error
                    // snackbar.
                    case "0":
                    case "1":
                        Fonctions.displaySnack(layout, R.string.login_valid_mail, true);
                        break;
                    case "2":

                        SharedPrefsUtils.storePref(context, getString(R.string.shared_email_isvalid), "1");
                        SharedPrefsUtils.storePref(context, getString(R.string.shared_email), email);

                        Fonctions.replaceFragmentNoBackStack(new SpecBateau(), ma);
                        break;
                    default:
                        Fonctions.displaySnack(layout, res, false);
                        break;
                }
            }
        };
    }

    IStringResTaskCompleted loginListener;
    IStringResTaskCompleted validateListener;
}
