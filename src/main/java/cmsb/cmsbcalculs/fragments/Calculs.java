/*
 * Reads a surface and a speed as whole numbers, rejects bad or non-positive input with a snackbar,
 * and turns valid input into a rounded-up result that it hands to a new Resultats fragment.
 * onCreateView runs setVars, setViews, then setListeners, so the fields exist before the click
 * listener reads them.
 */
package cmsb.cmsbcalculs.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import cmsb.cmsbcalculs.MainActivity;
import cmsb.cmsbcalculs.R;
import cmsb.cmsbcalculs.utils.Fonctions;

import java.util.Locale;

public class Calculs extends Fragment {

    MainActivity ma;
    View layout;

    /** Views ***/
    EditText etSurface;
    EditText etVitesse;

    Button btnCalculer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setVars();
        setViews(inflater, container);
        setListeners();

        return layout;
    }

    private void setVars(){
        ma = (MainActivity) getActivity();
        ma.setToolbarText(R.string.calculs_top_text);
    }

    private void setViews(LayoutInflater inflater, ViewGroup container){
        layout = inflater.inflate(R.layout.fragment_calculs, container, false);

        etSurface = (EditText) layout.findViewById(R.id.etSurface);
        etVitesse = (EditText) layout.findViewById(R.id.etVitesse);

        btnCalculer = (Button) layout.findViewById(R.id.btnCalculer);

    }

    private void setListeners(){
        btnCalculer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int surface;
                int vitesse;

                // Any parse failure, including empty text or a value outside int range, shows the
                // surface error and stops. The speed field is checked only once the surface
                // parses.
                try {
                    surface = Integer.parseInt(etSurface.getText().toString());
                }catch (Exception e){
                    Fonctions.displaySnack(layout, R.string.calculs_error_surface, false);
                    return;
                }

                try {
                    vitesse = Integer.parseInt(etVitesse.getText().toString());
                }catch (Exception e){
                    Fonctions.displaySnack(layout, R.string.calculs_error_vitesse, false);
                    return;
                }

                // Zero or negative values are rejected only after both fields parse, so one
                // snackbar covers either field.
                if(surface <= 0 || vitesse <= 0){
                    Fonctions.displaySnack(layout, R.string.calculs_error_0, false);
                    return;
                }

                double calcul;

                // The coefficient depends on the device language
                switch (Locale.getDefault().getLanguage()){
                    // Example: speed 10 and surface 20 give 10*10*20 = 2000 (computed in int),
                    // times 0.021 = 42.0 here, or times 0.00431 = 8.62 for English or any other
                    // language.
                    case "fr":
                        calcul = vitesse * vitesse * surface * 0.021;
                        break;
                    case "en":
                        calcul = vitesse * vitesse * surface * 0.00431;
                        break;
                    default:
                        calcul = vitesse * vitesse * surface * 0.00431;
                        break;
                }

                // Rounds up to the next whole number, so 8.62 becomes 9 while an exact 42.0 stays
                // 42.
                int resultat = (int) Math.ceil(calcul);

                Fonctions.replaceFragment(Resultats.newInstance(resultat), ma);
            }
        });
    }
}
