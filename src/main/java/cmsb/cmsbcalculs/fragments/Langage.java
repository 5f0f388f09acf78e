/*
 * Lets the user pick French or English: the radio buttons are pre-checked from the device's
 * default language, and a click on either asks MainActivity to switch locale. Both buttons are set
 * explicitly in each case so exactly one shows as checked.
 */
package cmsb.cmsbcalculs.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import cmsb.cmsbcalculs.MainActivity;
import cmsb.cmsbcalculs.R;

import java.util.Locale;

public class Langage extends Fragment {

    MainActivity ma;
    View layout;

    /**
     * Vues
     **/
    RadioButton rbFrancais, rbEnglish;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setVars();
        setViews(inflater, container);
        setListeners();

        return layout;
    }


    private void setVars() {
        ma = (MainActivity) getActivity();
        ma.setToolbarText(R.string.settings_langue);
    }


    private void setViews(LayoutInflater inflater, ViewGroup container) {
        layout = inflater.inflate(R.layout.fragment_langage, container, false);

        rbEnglish = (RadioButton) layout.findViewById(R.id.rbEnglish);
        rbFrancais = (RadioButton) layout.findViewById(R.id.rbFrancais);

        switch (Locale.getDefault().getLanguage()) {
            case "fr":
                rbFrancais.setChecked(true);
                rbEnglish.setChecked(false);
                break;
            case "en":
                rbFrancais.setChecked(false);
                rbEnglish.setChecked(true);
                break;
            // Languages other than French and English show French as selected.
            default:
                rbFrancais.setChecked(true);
                rbEnglish.setChecked(false);
                break;
        }
    }

    private void setListeners() {
        // The handlers pass the same two-letter codes the switch above tests. A click on an
        // already checked button still fires onClick and calls setLocale again.
        rbEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ma.setLocale("en");
            }
        });

        rbFrancais.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ma.setLocale("fr");
            }
        });
    }
}
