/*
 * Edits the user's contact details and boat profile. onCreateView fills the text fields from
 * shared preferences in setViews and wires the listeners. Only then does it call setData, which
 * restores the boat type, navigation kind and length radio buttons from the same preferences. On
 * validate, when the device is online, every value is written back to preferences and an
 * UpdateProfilTask sends the contact fields. Its completion callback closes the progress dialog,
 * confirms with a snackbar and replaces this screen with SpecBateau. The length choice goes
 * through a DialFragmentList built on the six-entry longueurs list.
 */
package cmsb.cmsbcalculs.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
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
import cmsb.cmsbcalculs.asynctasks.UpdateProfilTask;
import cmsb.cmsbcalculs.utils.DialFragmentList;
import cmsb.cmsbcalculs.utils.Fonctions;
import cmsb.cmsbcalculs.utils.SharedPrefsUtils;

import java.util.ArrayList;

public class Profil extends Fragment {

    private MainActivity ma;
    private View layout;
    private Context context;

    /** Vues ***/
    private ProgressDialog pdial;
    /**
     * Each text field is prefilled in setViews from its own preference key and written back to
     * that key on validate.
     */
    private EditText etProfilName, etProfilFirstName, etProfilAddress, etProfilCP, etProfilVille, etProfilPays;
    private Button btnProfilValidate;
    private RadioButton rbVoilier, rbMoteur;
    private RadioButton rbCroisiere, rbCourse, rbRegate;
    private LinearLayout llvSpecBateauMoteur, llvSpecBateauVoilier, llLongueur;
    private RadioButton rbLongueur;

    /**
     * One dialog instance is reused every time it opens. longueurs holds its entries in resource
     * order, indexes 0 to 5.
     */
    private DialFragmentList dfLongueurs;
    private ArrayList<String> longueurs;

    /**
     * Created in setListeners and passed to UpdateProfilTask on each validate click.
     */
    private IStringResTaskCompleted taskCompleted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setVars();
        setViews(inflater, container);
        setListeners();

        // setData runs after setListeners, so its setChecked calls on the boat radio buttons can
        // also fire the visibility listener. setData sets the same visibility itself, so the
        // result matches either way.
        setData();

        return layout;
    }

    private void setVars(){
        ma = (MainActivity) getActivity();
        ma.setToolbarText(R.string.settings_monprofil);
        context = ma.getApplicationContext();

        dfLongueurs = new DialFragmentList();

        longueurs = new ArrayList<>();
        // The order of these adds fixes the positions the dialog reports back in onItemClick.
        longueurs.add(getString(R.string.spec_bateau_longueur_0));
        longueurs.add(getString(R.string.spec_bateau_longueur_1));
        longueurs.add(getString(R.string.spec_bateau_longueur_2));
        longueurs.add(getString(R.string.spec_bateau_longueur_3));
        longueurs.add(getString(R.string.spec_bateau_longueur_4));
        longueurs.add(getString(R.string.spec_bateau_longueur_5));
    }

    private void setViews(LayoutInflater inflater, ViewGroup container){
        layout = inflater.inflate(R.layout.fragment_profil, container, false);

        etProfilName = (EditText) layout.findViewById(R.id.etProfilName);
        etProfilName.setText(SharedPrefsUtils.getPref(context, getString(R.string.shared_contact_name)));

        etProfilFirstName = (EditText) layout.findViewById(R.id.etProfilFirstName);
        etProfilFirstName.setText(SharedPrefsUtils.getPref(context, getString(R.string.shared_contact_firstname)));

        etProfilAddress = (EditText) layout.findViewById(R.id.etProfilAddress);
        etProfilAddress.setText(SharedPrefsUtils.getPref(context, getString(R.string.shared_contact_address)));

        etProfilCP = (EditText) layout.findViewById(R.id.etProfilCP);
        etProfilCP.setText(SharedPrefsUtils.getPref(context, getString(R.string.shared_contact_cp)));

        etProfilVille = (EditText) layout.findViewById(R.id.etProfilVille);
        etProfilVille.setText(SharedPrefsUtils.getPref(context, getString(R.string.shared_contact_city)));

        etProfilPays = (EditText) layout.findViewById(R.id.etProfilPays);
        etProfilPays.setText(SharedPrefsUtils.getPref(context, getString(R.string.shared_contact_pays)));

        btnProfilValidate = (Button) layout.findViewById(R.id.btnProfilValidate);

        rbVoilier = (RadioButton) layout.findViewById(R.id.rbVoilier);
        rbMoteur = (RadioButton) layout.findViewById(R.id.rbMoteur);

        rbCroisiere = (RadioButton) layout.findViewById(R.id.rbCroisiere);
        rbCourse = (RadioButton) layout.findViewById(R.id.rbCourse);
        rbRegate = (RadioButton) layout.findViewById(R.id.rbRegate);

        llLongueur = (LinearLayout) layout.findViewById(R.id.llLongueur);
        rbLongueur = (RadioButton) layout.findViewById(R.id.rbLongueur);

        llvSpecBateauVoilier = (LinearLayout) layout.findViewById(R.id.llvSpecBateauVoilier);
        llvSpecBateauMoteur = (LinearLayout) layout.findViewById(R.id.llvSpecBateauMoteur);
    }

    private void setListeners(){

        // Only the sailing button drives the switch between the sail and motor sections. When it
        // becomes unchecked, the motor section is shown instead.
        rbVoilier.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    llvSpecBateauVoilier.setVisibility(View.VISIBLE);
                    llvSpecBateauMoteur.setVisibility(View.GONE);
                }else{
                    llvSpecBateauVoilier.setVisibility(View.GONE);
                    llvSpecBateauMoteur.setVisibility(View.VISIBLE);
                }
            }
        });

        // Tapping the length row reloads the list into the dialog before showing it under
        // DialFragmentList.TAG.
        llLongueur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dfLongueurs.setArgument(longueurs);
                dfLongueurs.show(getActivity().getFragmentManager(), DialFragmentList.TAG);
            }
        });

        // position indexes longueurs, so the chosen label is copied into rbLongueur's text, which
        // is the value validate later stores.
        dfLongueurs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                rbLongueur.setText(longueurs.get(position));
                dfLongueurs.dismiss();
            }
        });

        // The result string is not inspected: any completion closes the dialog, confirms, and
        // leaves for SpecBateau without a back-stack entry.
        taskCompleted = new IStringResTaskCompleted() {
            @Override
            public void onIStringResTaskCompleted(String res) {
                pdial.dismiss();

                Fonctions.displaySnack(layout, getString(R.string.profil_infos_ok), true);

                Fonctions.replaceFragmentNoBackStack(new SpecBateau(), ma);
            }
        };

        btnProfilValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, nothing is saved and only a snackbar is shown. Online, preferences are
                // written before the task starts, so they hold the new values while the upload is
                // pending.
                if(Fonctions.isOnline(ma)){
                    String name = etProfilName.getText().toString();
                    String firstname = etProfilFirstName.getText().toString();
                    String address = etProfilAddress.getText().toString();
                    String cp = etProfilCP.getText().toString();
                    String city = etProfilVille.getText().toString();
                    String pays = etProfilPays.getText().toString();

                    SharedPrefsUtils.storePref(context, getString(R.string.shared_contact_name), name);
                    SharedPrefsUtils.storePref(context, getString(R.string.shared_contact_firstname), firstname);
                    SharedPrefsUtils.storePref(context, getString(R.string.shared_contact_address), address);
                    SharedPrefsUtils.storePref(context, getString(R.string.shared_contact_cp), cp);
                    SharedPrefsUtils.storePref(context, getString(R.string.shared_contact_city), city);
                    SharedPrefsUtils.storePref(context, getString(R.string.shared_contact_pays), pays);

                    // Boat is stored as "0" for sail and "1" for motor. Navigation is "-1" for
                    // motor, otherwise "0" for croisière, "1" for course, and "2" when neither is
                    // checked. Length is the displayed label for motor and "0" for sail. Example:
                    // a motor boat with label X stores "1", "-1", X.
                    SharedPrefsUtils.storePref(context, getString(R.string.shared_bateau), rbVoilier.isChecked() ? "0" : "1");
                    SharedPrefsUtils.storePref(context, getString(R.string.shared_navigation), rbMoteur.isChecked() ? "-1" : rbCroisiere.isChecked() ? "0" : rbCourse.isChecked() ? "1" : "2");
                    SharedPrefsUtils.storePref(context, getString(R.string.shared_longueur), rbMoteur.isChecked() ? rbLongueur.getText().toString() : "0");

                    // The last two arguments make the dialog indeterminate and cancelable. It is
                    // closed in taskCompleted.
                    pdial = ProgressDialog.show(getActivity(), "", getString(R.string.login_inscription), true, true);

                    // Only the six contact fields go to the task; the boat settings stay in
                    // preferences.
                    new UpdateProfilTask(context, name, firstname, address, cp, city, pays, taskCompleted).execute();
                }else{
                    Fonctions.displaySnack(layout, getString(R.string.profil_noconnexion), false);
                }
            }
        });
    }

    private void setData(){
        // Only "0" and "1" are recognised. Any other stored value falls back to sail with its
        // section shown.
        switch (SharedPrefsUtils.getPref(context, getString(R.string.shared_bateau))){
            case "0":
                rbVoilier.setChecked(true);
                rbMoteur.setChecked(false);

                llvSpecBateauVoilier.setVisibility(View.VISIBLE);
                llvSpecBateauMoteur.setVisibility(View.GONE);
                break;
            case "1":
                rbVoilier.setChecked(false);
                rbMoteur.setChecked(true);

                llvSpecBateauVoilier.setVisibility(View.GONE);
                llvSpecBateauMoteur.setVisibility(View.VISIBLE);
                break;
            default:
                rbVoilier.setChecked(true);
                rbMoteur.setChecked(false);

                llvSpecBateauVoilier.setVisibility(View.VISIBLE);
                llvSpecBateauMoteur.setVisibility(View.GONE);
                break;
        }

        // "-1", saved for motor boats, has no case, so it shows croisière checked, the same as any
        // unknown value.
        switch (SharedPrefsUtils.getPref(context, getString(R.string.shared_navigation))){
            case "0": // Croisière
                rbCroisiere.setChecked(true );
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
                rbCroisiere.setChecked(true );
                rbCourse.setChecked(false);
                rbRegate.setChecked(false);
                break;
        }

        // The saved label is turned back into a string resource id, where 0 means no match and the
        // first length label is shown instead. A sail profile stores "0", so unless a label reads
        // exactly "0", it also lands on the first entry.
        int longueurInt = getStringResId(SharedPrefsUtils.getPref(context, getString(R.string.shared_longueur)));

        rbLongueur.setText((longueurInt != 0) ? longueurInt : R.string.spec_bateau_longueur_0);
    }

    /**
     * Compares the saved text with each length label as the current resources give it, in order 0
     * to 5, and returns the first matching id or 0. Text saved while other label strings were in
     * effect, such as under another language, finds no match.
     */
    private int getStringResId(String longueur){
        int longueurInt = 0;

        if(longueur.equals(getString(R.string.spec_bateau_longueur_0))){
            longueurInt = R.string.spec_bateau_longueur_0;
        }else if(longueur.equals(getString(R.string.spec_bateau_longueur_1))){
            longueurInt = R.string.spec_bateau_longueur_1;
        }else if(longueur.equals(getString(R.string.spec_bateau_longueur_2))){
            longueurInt = R.string.spec_bateau_longueur_2;
        }else if(longueur.equals(getString(R.string.spec_bateau_longueur_3))){
            longueurInt = R.string.spec_bateau_longueur_3;
        }else if(longueur.equals(getString(R.string.spec_bateau_longueur_4))){
            longueurInt = R.string.spec_bateau_longueur_4;
        }else if(longueur.equals(getString(R.string.spec_bateau_longueur_5))){
            longueurInt = R.string.spec_bateau_longueur_5;
        }

        return longueurInt;
    }
}
