/*
 * Lets the user pick a product type, storing a code under the shared_type_prod preference and then
 * navigating on. DRISSE and ECOUTE lead to Calculs, while AMARRE and MOUILLAGE lead to Resultats,
 * each pushed on the back stack so Back returns here. A motor flag passed through newInstance
 * hides the Drisses and Ecoutes buttons. Built with the no-arg constructor, the fragment has no
 * arguments, the flag stays false, and all four buttons show.
 */
package cmsb.cmsbcalculs.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cmsb.cmsbcalculs.MainActivity;
import cmsb.cmsbcalculs.R;
import cmsb.cmsbcalculs.utils.Fonctions;
import cmsb.cmsbcalculs.utils.SharedPrefsUtils;

public class TypeProduit extends Fragment {
    /**
     * This is the key for the motor flag in the arguments bundle.
     */
    private static final String IsMoteur = "IsMoteur";

    /*region Variables */

    Button btnDrisses, btnEcoutes, btnAmarres, btnMouillages;
    private boolean isMoteur;
    View layout;
    MainActivity ma;
    Context context;

    /*endregion */

    public TypeProduit() {
    }

    public static TypeProduit newInstance(boolean isMoteur) {
        TypeProduit fragment = new TypeProduit();
        Bundle args = new Bundle();
        args.putBoolean(IsMoteur, isMoteur);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // onCreate runs before onCreateView, so the flag is already set when setViews reads
            // it.
            isMoteur = getArguments().getBoolean(IsMoteur);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setVars();
        setViews(inflater, container);
        setListeners();
        return layout;
    }

    /*region Setters */

    private void setVars() {
        ma = (MainActivity) getActivity();
        ma.setToolbarText(R.string.type_produit_top_text);
        context = ma.getApplicationContext();
    }

    private void setViews(LayoutInflater inflater, ViewGroup container) {
        layout = inflater.inflate(R.layout.fragment_type_produit, container, false);
        btnDrisses = (Button) layout.findViewById(R.id.btnDrisses);
        btnEcoutes = (Button) layout.findViewById(R.id.btnEcoutes);
        btnAmarres = (Button) layout.findViewById(R.id.btnAmarres);
        btnMouillages = (Button) layout.findViewById(R.id.btnMouillages);

        // Both lines use the same condition written two ways: when isMoteur is true, Drisses and
        // Ecoutes are both GONE and only Amarres and Mouillages remain.
        btnDrisses.setVisibility((isMoteur) ? View.GONE : View.VISIBLE);
        btnEcoutes.setVisibility((!isMoteur) ? View.VISIBLE : View.GONE);
        btnAmarres.setVisibility(View.VISIBLE);
        btnMouillages.setVisibility(View.VISIBLE);
    }

    private void setListeners() {
        btnDrisses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click overwrites any earlier choice under the same key before navigating.
                SharedPrefsUtils.storePref(context, getString(R.string.shared_type_prod), "DRISSE");
                Fonctions.replaceFragment(new Calculs(), ma);
            }
        });

        btnEcoutes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPrefsUtils.storePref(context, getString(R.string.shared_type_prod), "ECOUTE");
                Fonctions.replaceFragment(new Calculs(), ma);
            }
        });

        btnAmarres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPrefsUtils.storePref(context, getString(R.string.shared_type_prod), "AMARRE");
                // Amarre and Mouillage go straight to Resultats and skip the Calculs screen.
                Fonctions.replaceFragment(new Resultats(), ma);
            }
        });

        btnMouillages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPrefsUtils.storePref(context, getString(R.string.shared_type_prod), "MOUILLAGE");
                Fonctions.replaceFragment(new Resultats(), ma);
            }
        });
    }

    /*endregion */
}
