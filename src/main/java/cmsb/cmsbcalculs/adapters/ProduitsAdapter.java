/*
 * Fills each product row from scratch on every getView call and chooses French or English for each
 * row from the default locale, so a language change shows on the next redraw. The button listener
 * reads the callback field only when clicked, so setCallback may come after the list is shown.
 * With no callback set, clicks do nothing.
 */
package cmsb.cmsbcalculs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import cmsb.cmsbcalculs.R;
import cmsb.cmsbcalculs.classes.Produit;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One row a product: its name, diameter, working load and texts in the app's language, and a
 * Voir button that hands the product's URL to the callback.
 */
public class ProduitsAdapter extends ArrayAdapter<Produit> {

    public interface ProduitsAdapterCallback {
        void btnVoirClick(String url);
    }

    private ProduitsAdapterCallback callback;

    public ProduitsAdapter(Context context, ArrayList<Produit> produits) {
        super(context, R.layout.row_produit, produits);
    }

    public void setCallback(ProduitsAdapterCallback callback) {
        this.callback = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Every text and the click listener are set again
        // below, so none of the previous product's values stay on it.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.row_produit, parent, false);
        final Produit produit = getItem(position);
        // Only the language "fr" gives daN loads and the French texts; any other language, such as
        // "en" or "de", gives lbf and the English fields. For example, a diameter of 10 reads "Ø
        // 10 mm".
        boolean francais = Locale.getDefault().getLanguage().equals("fr");

        ((TextView) row.findViewById(R.id.tvNomProduit)).setText(produit.getNomDuProduit());
        ((TextView) row.findViewById(R.id.tvDiametre)).setText("Ø " + produit.getDiametre() + " mm");
        ((TextView) row.findViewById(R.id.tvCharge)).setText(francais
                ? produit.getChargeDeTravailDan() + " daN" : produit.getChargeDeTravailLbf() + " lbf");
        ((TextView) row.findViewById(R.id.tvUtilisation)).setText(francais ? produit.getUtilisationFR() : produit.getUtilisationEN());
        ((TextView) row.findViewById(R.id.tvCable)).setText(francais ? produit.getCableFR() : produit.getCableEN());
        ((TextView) row.findViewById(R.id.tvAme)).setText(francais ? produit.getAmeFR() : produit.getAmeEN());
        ((TextView) row.findViewById(R.id.tvGaine)).setText(francais ? produit.getGaineFR() : produit.getGaineEN());

        ((Button) row.findViewById(R.id.btnVoir)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.btnVoirClick(produit.getUrl());
            }
        });
        return row;
    }
}
