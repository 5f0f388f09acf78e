/*
 * Collects a boat description and an email address: sailboat or motorboat, a sailing style for
 * sailboats and a length for motorboats. It saves the choices in shared preferences and then moves
 * on to TypeProduit. setData restores the previous choices and hides the email block once an email
 * has been marked valid. On Validate, offline users go straight to the next screen. Online users
 * with a well-formed address either go through LoginTask, whose string result loginListener turns
 * into stored contact data plus a SpecBateauTask upload, or go directly to SpecBateauTask when a
 * contact id is already stored.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import cmsb.cmsbcalculs.MainActivity;
import cmsb.cmsbcalculs.R;
import cmsb.cmsbcalculs.asynctasks.IStringResTaskCompleted;
import cmsb.cmsbcalculs.asynctasks.LoginTask;
import cmsb.cmsbcalculs.asynctasks.SpecBateauTask;
import cmsb.cmsbcalculs.utils.DialFragmentList;
import cmsb.cmsbcalculs.utils.Fonctions;
import cmsb.cmsbcalculs.utils.SharedPrefsUtils;

import java.util.ArrayList;

public class SpecBateau extends Fragment {
    MainActivity ma;
    RadioButton rbVoilier, rbMoteur;
    RadioButton rbCroisiere, rbCourse, rbRegate;
    RadioButton rbLongueur;
    LinearLayout llLongueur;
    LinearLayout llvSpecBateauVoilier, llvSpecBateauMoteur;
    View layout;
    EditText etMail;
    LinearLayout llvEmailAdress;
    Button btnValidate;
    IStringResTaskCompleted loginListener;
    Context context;
    /**
     * Created in the Validate handler just before a LoginTask or SpecBateauTask starts;
     * loginListener dismisses it, so it must exist whenever a LoginTask reports back.
     */
    private ProgressDialog pdial;
    private DialFragmentList dfLongueurs;
    /**
     * The six length labels in display order; a label's 1-based position is the length code sent
     * to SpecBateauTask.
     */
    ArrayList<String> longueurs;

    public SpecBateau() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // setVars must run first because setViews reads preferences through context; setData needs
        // the views and listeners, and its setChecked calls also fire rbVoilier's listener.
        setVars();
        setViews(inflater, container);
        setListeners();
        setData();

        return layout;
    }

    private void setVars() {
        ma = ((MainActivity)getActivity());
        ma.setToolbarVisible(true);
        ma.setToolbarText(R.string.spec_bateau_top_text);
        // Application context, used for every preference read and write and for both tasks.
        context = ma.getApplicationContext();
        dfLongueurs = new DialFragmentList();
        longueurs = new ArrayList<>();
        longueurs.add(getString(R.string.spec_bateau_longueur_0));
        longueurs.add(getString(R.string.spec_bateau_longueur_1));
        longueurs.add(getString(R.string.spec_bateau_longueur_2));
        longueurs.add(getString(R.string.spec_bateau_longueur_3));
        longueurs.add(getString(R.string.spec_bateau_longueur_4));
        longueurs.add(getString(R.string.spec_bateau_longueur_5));
    }

    private void setViews(LayoutInflater inflater, ViewGroup container) {
        layout = inflater.inflate(R.layout.fragment_spec_bateau, container, false);

        rbVoilier = (RadioButton)layout.findViewById(R.id.rbVoilier);
        rbMoteur = (RadioButton)layout.findViewById(R.id.rbMoteur);

        rbCroisiere = (RadioButton)layout.findViewById(R.id.rbCroisiere);
        rbCourse = (RadioButton)layout.findViewById(R.id.rbCourse);
        rbRegate = (RadioButton)layout.findViewById(R.id.rbRegate);

        llLongueur = (LinearLayout)layout.findViewById(R.id.llLongueur);
        rbLongueur = (RadioButton)layout.findViewById(R.id.rbLongueur);

        llvSpecBateauVoilier = (LinearLayout)layout.findViewById(R.id.llvSpecBateauVoilier);
        llvSpecBateauMoteur = (LinearLayout)layout.findViewById(R.id.llvSpecBateauMoteur);

        etMail = (EditText)layout.findViewById(R.id.etMail);
        // Pre-fills the field with the address last stored under shared_email, which the Validate
        // handler writes before a new login.
        etMail.setText(SharedPrefsUtils.getPref(context,
                getString(R.string.shared_email)));
        llvEmailAdress = (LinearLayout)layout.findViewById(R.id.llvEmailAdress);
        btnValidate = (Button)layout.findViewById(R.id.btnValidate);
    }

    private void setListeners() {
        rbVoilier.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Shows the panel for the checked kind: sailing styles for sailboats, the length
                // picker for motorboats. Only rbVoilier has a listener, so unchecking it is what
                // reveals the motorboat panel.
                if (isChecked) {
                    llvSpecBateauVoilier.setVisibility(LinearLayout.VISIBLE);
                    llvSpecBateauMoteur.setVisibility(LinearLayout.GONE);
                }
                else {
                    llvSpecBateauVoilier.setVisibility(LinearLayout.GONE);
                    llvSpecBateauMoteur.setVisibility(LinearLayout.VISIBLE);
                }
            }
        });

        llLongueur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is handed to the dialog on every click, before show.
                dfLongueurs.setArgument(longueurs);
                dfLongueurs.show(getActivity().getFragmentManager(), DialFragmentList.TAG);
            }
        });
        dfLongueurs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes longueurs, so the chosen label becomes rbLongueur's text; that
                // text is later matched back to a length code.
                rbLongueur.setText(longueurs.get(position));
                dfLongueurs.dismiss();
            }
        });

        loginListener = new IStringResTaskCompleted() {
            @Override
            public void onIStringResTaskCompleted(String res) {
                // Result codes: "0" and "1" show the same valid-mail snack, and "2" only stores
                // the typed email. Any text containing "error" or "erreur" is shown as an error,
                // and anything else is taken as the contact id.
                pdial.dismiss();

                switch (res) {
                    case "0":
                        Fonctions.displaySnack(layout,
                                R.string.login_valid_mail, true);
                        break;

                    case "1":
                        // On informe que l'email est déjà enregistré.
                        Fonctions.displaySnack(layout,
                                R.string.login_valid_mail, true);
                        break;

                    case "2":
                        SharedPrefsUtils.storePref(context,
                                getString(R.string.shared_email), etMail.getText().toString());
                        break;

                    default:
                        // The match ignores case, so "Error" or "ERREUR" also counts as an error
                        // message.
                        if (res.toLowerCase().contains("error") ||
                                res.toLowerCase().contains("erreur")) {
                            // Message d'erreur
                            Fonctions.displaySnack(layout, res, false);
                        } else {
                            // On a un id
                            SharedPrefsUtils.storePref(context,
                                    getString(R.string.shared_email_isvalid), "1");
                            SharedPrefsUtils.storePref(context,
                                    getString(R.string.shared_email), etMail.getText().toString());
                            SharedPrefsUtils.storePref(context,
                                    getString(R.string.shared_contact), res);
                            Fonctions.displaySnack(layout,
                                    getString(R.string.login_inscription_ok), true);

                            // Converts the chosen label back to a code: the label at index i gives
                            // i + 1, and no match keeps "0". Example: a motorboat with the
                            // spec_bateau_longueur_2 label gives "3".
                            String longBateau = rbLongueur.getText().toString();
                            String indLong = "0";
                            for (int i = 0; i < longueurs.size(); i++) {
                                if (longBateau.equals(longueurs.get(i))) {
                                    indLong = "" + (i + 1);
                                    break;
                                }
                            }
                            // Codes sent: boat "0" for a sailboat and "1" for a motorboat; style
                            // "0" for motorboats, otherwise "1" croisiere, "2" course, "3" regate;
                            // length "0" for sailboats, otherwise indLong. The task's outcome is
                            // not awaited.
                            SpecBateauTask task = new SpecBateauTask(context,
                                    rbVoilier.isChecked() ? "0" : "1",
                                    rbMoteur.isChecked() ? "0" :
                                            (rbCroisiere.isChecked() ? "1" :
                                                    rbCourse.isChecked() ? "2" : "3"),
                                    !rbMoteur.isChecked() ? "0" :
                                            indLong);
                            task.execute();
                        }
                        break;
                }
                // Every result, errors included, ends by moving to TypeProduit with the motorboat
                // flag.
                Fonctions.replaceFragment(TypeProduit.newInstance(rbMoteur.isChecked()), ma);
            }
        };

        btnValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible email block means no valid email yet, and only then are the main boat
                // keys rewritten. Here navigation uses "-1" for motorboats and 0-based "0" to "2"
                // for styles, unlike the 1-based codes sent to SpecBateauTask; the length key
                // holds the label text, or "0" for sailboats.
                if (llvEmailAdress.getVisibility() != LinearLayout.GONE) {
                    SharedPrefsUtils.storePref(context,
                            getString(R.string.shared_bateau),
                            rbVoilier.isChecked() ? "0":"1");
                    SharedPrefsUtils.storePref(context,
                            getString(R.string.shared_navigation),
                            rbMoteur.isChecked() ? "-1" :
                                    (rbCroisiere.isChecked() ? "0":
                                            (rbCourse.isChecked() ? "1" : "2")));
                    SharedPrefsUtils.storePref(context,
                            getString(R.string.shared_longueur),
                            rbMoteur.isChecked() ? rbLongueur.getText().toString() :
                                    "0");

                    // The "1" keys store the style and the length whatever the boat kind.
                    SharedPrefsUtils.storePref(context,
                            getString(R.string.shared_bateau1),
                            rbVoilier.isChecked() ? "0":"1");
                    SharedPrefsUtils.storePref(context,
                            getString(R.string.shared_navigation1),
                            (rbCroisiere.isChecked() ? "0":
                                    (rbCourse.isChecked() ? "1" : "2")));
                    SharedPrefsUtils.storePref(context,
                            getString(R.string.shared_longueur1),
                            rbLongueur.getText().toString());
                }
                else {
                    // With the email already valid, only the "1" keys change, so shared_bateau,
                    // shared_navigation and shared_longueur keep the values that setData restores
                    // next time.
                    SharedPrefsUtils.storePref(context,
                            getString(R.string.shared_bateau1),
                            rbVoilier.isChecked() ? "0":"1");
                    SharedPrefsUtils.storePref(context,
                            getString(R.string.shared_navigation1),
                            (rbCroisiere.isChecked() ? "0":
                                    (rbCourse.isChecked() ? "1" : "2")));
                    SharedPrefsUtils.storePref(context,
                            getString(R.string.shared_longueur1),
                            rbLongueur.getText().toString());
                }

                // Offline, no address is checked and no request is sent; the screen moves on at
                // once.
                if (Fonctions.isOnline(ma)) {
                    String email = etMail.getText().toString();
                    // A malformed address shows an error and stays on this screen, with the
                    // preferences above already saved.
                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        // On vérifie.
                        String storedEmail = SharedPrefsUtils.getPref(context,
                                getString(R.string.shared_email));
                        // Cancellable dialog, dismissed either by loginListener or by the direct
                        // branch below.
                        pdial = ProgressDialog.show(getActivity(), "", getString(R.string.login_inscription),
                                true, true);
                        // The same address is already validated: if no contact id is stored,
                        // LoginTask runs again to get one; otherwise the boat data is sent
                        // directly.
                        if (storedEmail.equals(email) &&
                                SharedPrefsUtils.getPref(context,
                                        getString(R.string.shared_email_isvalid))
                                        .equals("1")) {
                            // On a déjà entré l'email et tout est OK, on
                            // peut passer à la suite.
                            if (SharedPrefsUtils.getPref(context,
                                    getString(R.string.shared_contact))
                                    .equals("")) {
                                // On doit tout de même stocker l'email.
                                LoginTask task = new LoginTask(context, email, loginListener);
                                task.execute();
                            }
                            else {
                                // On peut tout enregistrer dans la BD et passer à la suite.

                                String longBateau = rbLongueur.getText().toString();
                                String indLong = "0";
                                for (int i = 0; i < longueurs.size(); i++) {
                                    if (longBateau.equals(longueurs.get(i))) {
                                        indLong = "" + (i + 1);
                                        break;
                                    }
                                }
                                SpecBateauTask task = new SpecBateauTask(context,
                                        rbVoilier.isChecked() ? "0" : "1",
                                        rbMoteur.isChecked() ? "0" :
                                                (rbCroisiere.isChecked() ? "1" :
                                                        rbCourse.isChecked() ? "2" : "3"),
                                        !rbMoteur.isChecked() ? "0" :
                                                indLong);
                                task.execute();
                                // The dialog closes and the screen changes right after execute,
                                // without waiting for the upload.
                                pdial.dismiss();
                                Fonctions.replaceFragment(TypeProduit.newInstance(rbMoteur.isChecked()), ma);
                            }
                        }
                        else {
                            // A new or unvalidated address is stored before the request, so the
                            // field shows it next time even if the login fails; loginListener
                            // handles the reply.
                            SharedPrefsUtils.storePref(context,
                                    getString(R.string.shared_email), email);
                            LoginTask task = new LoginTask(context, email, loginListener);
                            task.execute();
                        }
                    } else {
                        Fonctions.displaySnack(layout, R.string.login_error_mail, false);
                    }
                }
                else {
                    Fonctions.replaceFragment(TypeProduit.newInstance(rbMoteur.isChecked()), ma);
                }
            }
        });
    }

    private void setData() {
        // Hides the email block once shared_email_isvalid is "1", which loginListener sets when it
        // receives a contact id.
        if (SharedPrefsUtils.getPref(context,
                getString(R.string.shared_email_isvalid))
                .equals("1")) {
            llvEmailAdress.setVisibility(LinearLayout.GONE);
        }
        else {
            llvEmailAdress.setVisibility(LinearLayout.VISIBLE);
        }

        // An unknown or missing value falls back to the sailboat layout, the same as "0".
        switch (SharedPrefsUtils.getPref(context,
                getString(R.string.shared_bateau))) {
            case "0":
                rbVoilier.setChecked(true);
                rbMoteur.setChecked(false);
                llvSpecBateauVoilier.setVisibility(LinearLayout.VISIBLE);
                llvSpecBateauMoteur.setVisibility(LinearLayout.GONE);
                break;

            case "1":
                rbVoilier.setChecked(false);
                rbMoteur.setChecked(true);
                llvSpecBateauVoilier.setVisibility(LinearLayout.GONE);
                llvSpecBateauMoteur.setVisibility(LinearLayout.VISIBLE);
                break;

            default:
                rbVoilier.setChecked(true);
                rbMoteur.setChecked(false);
                llvSpecBateauVoilier.setVisibility(LinearLayout.VISIBLE);
                llvSpecBateauMoteur.setVisibility(LinearLayout.GONE);
                break;
        }

        // Values follow the 0-based style codes written by the Validate handler; the "-1" stored
        // for motorboats reaches default and checks croisiere.
        switch (SharedPrefsUtils.getPref(context,
                getString(R.string.shared_navigation))) {
            case "0":
                rbCroisiere.setChecked(true);
                rbCourse.setChecked(false);
                rbRegate.setChecked(false);
                break;

            case "1":
                rbCroisiere.setChecked(false);
                rbCourse.setChecked(true);
                rbRegate.setChecked(false);
                break;

            case "2":
                rbCroisiere.setChecked(false);
                rbCourse.setChecked(false);
                rbRegate.setChecked(true);
                break;

            default:
                rbCroisiere.setChecked(true);
                rbCourse.setChecked(false);
                rbRegate.setChecked(false);
                break;
        }

        // The stored length is label text; getStringResId maps it to its resource id, and 0 (no
        // match, such as the "0" stored for sailboats) shows the first label.
        int longueurInt = getStringResId(SharedPrefsUtils.getPref(context, getString(R.string.shared_longueur)));
        rbLongueur.setText(longueurInt == 0 ? R.string.spec_bateau_longueur_0 : longueurInt);
    }

    /**
     * Compares the text with the labels in the current locale, so text saved under another
     * language finds no match and returns 0.
     */
    private int getStringResId(String longueur) {
        int longueurInt = 0;
        if (longueur.equals(getString(R.string.spec_bateau_longueur_0)))
            longueurInt = R.string.spec_bateau_longueur_0;
        else if (longueur.equals(getString(R.string.spec_bateau_longueur_1)))
            longueurInt = R.string.spec_bateau_longueur_1;
        else if (longueur.equals(getString(R.string.spec_bateau_longueur_2)))
            longueurInt = R.string.spec_bateau_longueur_2;
        else if (longueur.equals(getString(R.string.spec_bateau_longueur_3)))
            longueurInt = R.string.spec_bateau_longueur_3;
        else if (longueur.equals(getString(R.string.spec_bateau_longueur_4)))
            longueurInt = R.string.spec_bateau_longueur_4;
        else if (longueur.equals(getString(R.string.spec_bateau_longueur_5)))
            longueurInt = R.string.spec_bateau_longueur_5;
        return longueurInt;
    }
}
