/*
 * Shows the about screen: onCreateView sets the toolbar title through the host MainActivity,
 * inflates the layout, then fills its one TextView with HTML read from an assets file. setVars
 * must run before setViews, because the asset read is given the activity stored in ma.
 */
package cmsb.cmsbcalculs.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cmsb.cmsbcalculs.MainActivity;
import cmsb.cmsbcalculs.R;
import cmsb.cmsbcalculs.utils.Fonctions;

public class APropos extends Fragment {

    MainActivity ma;
    View layout;

    /** Views ***/
    TextView tvApropos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setVars();
        setViews(inflater, container);
        setListeners();

        return layout;
    }

    private void setVars(){
        ma = (MainActivity) getActivity();
        ma.setToolbarText(R.string.settings_apropos);
    }

    private void setViews(LayoutInflater inflater, ViewGroup container){
        layout = inflater.inflate(R.layout.fragment_apropos, container, false);

        tvApropos = (TextView) layout.findViewById(R.id.tvApropos);

        // The assets file name comes from a string resource, and its text is rendered as HTML
        // markup rather than shown raw.
        tvApropos.setText(Html.fromHtml(Fonctions.getStringFromAssetsFile3(getString(R.string.settings_apropos_file), ma)));
    }

    private void setListeners(){

    }

}
